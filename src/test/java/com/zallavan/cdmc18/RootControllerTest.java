/*
 * Checks what the home screen does at launch, depending on connectivity and on whether the
 * Singleton holds a user. setUp clears the shared user, team list and online flag, so each test
 * starts from a known state. Online, the test waits for the "Equipe" preference and then checks
 * that the Singleton and the saved Gson JSON both hold 32 teams in id order and that the login
 * screen was started. Offline with a user set, it checks that the online flag is FALSE, the saved
 * teams are left untouched and no screen is started.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.zallavan.cdmc18.equipe.Equipe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, as SlidingActivity shows it at start. */
@RunWith(RobolectricTestRunner.class)
public class RootControllerTest {

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setEquipe(new ArrayList<Equipe>());
        // Null is neither TRUE nor FALSE, so the later checks prove that the launch itself set the
        // flag.
        Singleton.getInstance().setisOnline(null);
    }

    /**
     * Reads app_pref from the application context, so the tests see the same file the activity
     * writes.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    private static SlidingActivity start() {
        return Robolectric.buildActivity(SlidingActivity.class).setup().get();
    }

    @Test
    public void onlineLoadsAndSavesTheTeamsAndOpensLogin() throws Exception {
        SlidingActivity activity = start();
        // Polls for the "Equipe" key, which the online load writes, before reading teams or the
        // online flag.
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return prefs().contains("Equipe");
            }
        });
        assertEquals(Boolean.TRUE, Singleton.getInstance().getisOnline());
        ArrayList<Equipe> teams = Singleton.getInstance().getEquipe();
        assertEquals(32, teams.size());
        // The ids must run "1" to "32" in list order, with no gap or duplicate.
        for (int i = 0; i < 32; i++) {
            assertEquals(String.valueOf(i + 1), teams.get(i).getequipe_id());
        }
        assertEquals("Russie", teams.get(0).getnom());
        Equipe[] saved = new Gson().fromJson(prefs().getString("Equipe", ""), Equipe[].class);
        assertEquals(32, saved.length);
        assertEquals("Russie", saved[0].getnom());
        assertEquals("32", saved[31].getequipe_id());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginViewController.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineKeepsWhatIsSavedAndLoggedInUserSkipsLogin() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // A one-team list, unlike the 32 teams the service returns, so any overwrite would be
        // caught by the check below.
        prefs().edit().putString("Equipe", "[{\"equipe_id\":\"9\",\"nom\":\"France\"}]").commit();
        // A non-null user means no login screen is expected.
        Singleton.getInstance().setUtilisateur(new Utilisateur());

        SlidingActivity activity = start();
        // Nothing signals that no request was sent, so the test waits a fixed second of wall-clock
        // time before checking.
        final long end = System.currentTimeMillis() + 1000;   // time for a request, were one sent, to land
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
        assertEquals(Boolean.FALSE, Singleton.getInstance().getisOnline());
        assertEquals("[{\"equipe_id\":\"9\",\"nom\":\"France\"}]", prefs().getString("Equipe", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
