/*
 * Drives SlidingActivity through its lifecycle controller and its slide menu the way a user would:
 * the menu opens only through the shown fragment's btn_close button, and rows are clicked with
 * performItemClick. State is read from three places: the fragment in R.id.container, the
 * visibility of R.id.menu_slide, and the "currentController" key in app_pref. Each test calls
 * start() itself, so preferences or the Singleton user can be set before launch. The tests cover
 * the back button and close dialog, session reset at launch, each row's screen and saved key, and
 * menu toggling.
 */
package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.zallavan.cdmc18.Calendar.ListCalendarViewController;
import com.zallavan.cdmc18.Resultat.ListResultatViewController;
import com.zallavan.cdmc18.equipe.Equipe;
import com.zallavan.cdmc18.equipe.listEquipeViewController;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start of the app (home, menu, back) and the menu's navigation. */
@RunWith(RobolectricTestRunner.class)
public class SlidingActivityTest {

    /**
     * Kept so that the resume check can pause and resume the same activity.
     */
    private ActivityController<SlidingActivity> controller;
    private SlidingActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setEquipe(new ArrayList<Equipe>());
    }

    private void start() {
        controller = Robolectric.buildActivity(SlidingActivity.class).setup();
        activity = controller.get();
        // Idles after setup so pending fragment transactions are applied before any check.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    private ListView menuList() {
        return (ListView) activity.findViewById(R.id.menu_slide).findViewById(R.id.list);
    }

    /**
     * Reads the laid-out children rather than the adapter, so it reports the names as displayed.
     */
    private List<String> menuRows() {
        ListView list = menuList();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private boolean menuShowing() {
        return activity.findViewById(R.id.menu_slide).getVisibility() == View.VISIBLE;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void clickRow(int position) {
        ListView list = menuList();
        // Passes the child view, its position and its adapter id as a real tap would, then idles
        // so the resulting transaction is applied.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Opens the menu as the user does, with the shown screen's menu button. */
    private void openMenu() {
        // Assumes every screen's layout holds R.id.btn_close; the assert fails if the click did
        // not show the menu.
        shown().getView().findViewById(R.id.btn_close).performClick();
        assertTrue(menuShowing());
    }

    @Test
    public void startShowsHomeAndMenuAndBackOnHomeClosesTheApp() {
        start();
        assertTrue(shown() instanceof RootController);
        assertFalse(menuShowing());        // closed at launch
        openMenu();
        // Row 0 is a blank header, so each screen row sits at its menu position from 1 to 5.
        assertEquals(Arrays.asList("", "Accueil", "Mon compte", "Équipes", "Calendrier", "Résultats"), menuRows());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.closeapp), shadowOf(dialog).getMessage().toString());
        // Confirming the close question must leave the activity finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRules() {
        start();
        // "No" on the close question keeps the app open.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // Away from the home, back does not ask to close: it returns to the home, where it asks again.
        ShadowAlertDialog.reset();
        openMenu();
        // Row 3 opens the team list, a screen other than the home.
        clickRow(3);
        activity.onBackPressed();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shown() instanceof RootController);
        assertEquals("controller_root", prefs().getString("currentController", null));
        activity.onBackPressed();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchResetsTheSessionAndRestoresTheSavedUser() {
        // Values a previous session can leave behind: a non-home screen key, the disconnected flag
        // and a saved user JSON.
        prefs().edit().putString("currentController", "controller_bdd").putBoolean("isDisconnected", true)
                .putString("UserData", "{\"User_id\":\"7\",\"Email\":\"a@b.c\"}").commit();
        start();
        assertEquals("controller_root", prefs().getString("currentController", null));
        assertFalse(prefs().getBoolean("isDisconnected", true));
        assertEquals("a@b.c", Singleton.getInstance().getUtilisateur().getEmail());
        // With the user restored from UserData, start opens no login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());   // logged in: no login screen
        activity.onBackPressed();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());   // at the home again

        // An empty saved user leaves the one in memory.
        Utilisateur user = Singleton.getInstance().getUtilisateur();
        prefs().edit().putString("UserData", "").commit();
        // The second launch reuses the same preferences and Singleton; assertSame requires the
        // very same user object, not an equal copy.
        start();
        assertSame(user, Singleton.getInstance().getUtilisateur());
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        List<NameValuePair> login = new ArrayList<NameValuePair>();
        login.add(new BasicNameValuePair("Email", "joueur@cdmc18.test"));
        login.add(new BasicNameValuePair("Mdp", "motdepasse"));
        // Logs in through JSONParser against the local service to get a real user JSON, which
        // LoganSquare parses into the Singleton before launch so the account screen has an email
        // to show.
        String data = new JSONParser().makeHttpRequest(AdresseServeur.AUTHENTIFICATE, "POST", login)
                .getJSONObject("data").toString();
        Singleton.getInstance().setUtilisateur(LoganSquare.parse(data, Utilisateur.class));
        start();
        openMenu();

        // Each row holds the menu position, the expected fragment class and the key saved in
        // currentController. The home comes last so that it is clicked from another screen, not
        // while already shown.
        Object[][] rows = {
                {2, ViewAccountViewController.class, "controller_planning"},
                {3, listEquipeViewController.class, "controller_bdd"},
                {4, ListCalendarViewController.class, "controller_search"},
                {5, ListResultatViewController.class, "controller_critique"},
                {1, RootController.class, "controller_root"},
        };
        for (Object[] row : rows) {
            clickRow((Integer) row[0]);
            assertEquals(row[1], shown().getClass());
            assertEquals(row[2], prefs().getString("currentController", null));
            assertFalse(menuShowing());
            // Only the account screen is checked for content: its email field must show the
            // logged-in address.
            if ((Integer) row[0] == 2) {
                assertEquals("joueur@cdmc18.test",
                        ((TextView) shown().getView().findViewById(R.id.et_mail)).getText().toString());
            }
            // Each click that opens a screen also closes the menu, so it is reopened before the
            // next row.
            openMenu();
        }
    }

    @Test
    public void shownRowOnlyTogglesTheMenuAndHeaderRowDoesNothing() {
        start();
        Fragment home = shown();
        openMenu();
        clickRow(1);                       // the home is already shown
        assertSame(home, shown());
        // Clicking the row of the screen already shown keeps the same fragment and only closes the
        // menu; a second click opens it again.
        assertFalse(menuShowing());
        clickRow(1);
        assertTrue(menuShowing());

        clickRow(0);                       // blank header row
        assertSame(home, shown());
        assertTrue(menuShowing());
        // The header row changes neither the shown screen nor the saved key.
        assertEquals("controller_root", prefs().getString("currentController", null));

        clickRow(3);
        Fragment teams = shown();
        openMenu();
        clickRow(3);
        assertSame(teams, shown());
        assertFalse(menuShowing());

        // Rebuilt on resume without doubling its rows.
        controller.pause().resume();
        idle();
        // Six entries after pause and resume; a rebuild that appended to the old list would give
        // twelve.
        assertEquals(6, menuList().getAdapter().getCount());
        assertEquals("Résultats", ((SlidingMenuItem) menuList().getItemAtPosition(5)).getMenuItemName());
    }
}
