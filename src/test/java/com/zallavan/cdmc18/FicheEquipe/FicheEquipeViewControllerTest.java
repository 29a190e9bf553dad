/*
 * Robolectric tests of the team sheet activity, run against the local web service that
 * LocalWebService starts. setUp clears the shared Singleton state, builds the home SlidingActivity
 * and polls until 32 teams sit in the Singleton, so every sheet opens with statistics in memory.
 * open builds the sheet from the same extra a grid cell uses, waits until the played-matches list
 * has an adapter, then lets a little more main-looper time pass before the text and visibility
 * helpers read views by id. The offline test relies on its first, online visit having saved the
 * matches before connectivity is removed.
 */
package com.zallavan.cdmc18.FicheEquipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.cdmc18.LocalWebService;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.SlidingActivity;
import com.zallavan.cdmc18.equipe.Equipe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The team sheet: name, founded/coach line, ranking, statistics, honours and played matches. */
@RunWith(RobolectricTestRunner.class)
public class FicheEquipeViewControllerTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built; it sets the server address property only while it
        // is unset, so every setUp after the first reuses the same server.
        LocalWebService.start();
        // The team list is emptied so that a count of 32 can only come from a fresh load by the
        // home, not from data left by an earlier test.
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setEquipe(new ArrayList<Equipe>());
        Singleton.getInstance().setResultatEquipe(new ArrayList<EquipeMatch>());
        // The home loads the team statistics (and saves them under "Equipe"), as at every start.
        Robolectric.buildActivity(SlidingActivity.class).setup();
        // Polls up to 250 times about 20 ms apart, roughly five seconds; if the count never
        // reaches 32 the loop simply ends and the asserts fail instead.
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getEquipe().size() == 32;
            }
        });
    }

    /** Starts the sheet with the intent a grid cell builds, and waits for its played matches. */
    private static Activity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FicheEquipeViewController.class)
                .putExtra("setIdObject", id);
        // setup runs create, start and resume, so the sheet has begun its work before the wait
        // below.
        final Activity sheet = Robolectric.buildActivity(FicheEquipeViewController.class, intent).setup().get();
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A non-null adapter is the sign that the played-matches reply has been handled.
                return matches(sheet).getAdapter() != null;
            }
        });
        // Runs main-looper work posted within the next 100 ms of fake time before the sheet is
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return sheet;
    }

    private static RecyclerView matches(Activity sheet) {
        return (RecyclerView) sheet.findViewById(R.id.my_recycler_view_collection);
    }

    private static String text(Activity sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity sheet, int id) {
        return sheet.findViewById(id).getVisibility();
    }

    @Test
    public void sheetShowsTheTeamItsStatisticsHonoursAndPlayedMatches() throws Exception {
        // Id 31 is the team the assertions below identify as Colombie.
        Activity sheet = open("31");

        assertEquals("Colombie", text(sheet, R.id.equipe_name));
        assertEquals("Fondée en 1924 | Sélectionneur : José Pékerman", text(sheet, R.id.equipe_info));
        assertEquals("16e", text(sheet, R.id.place));
        // Colombia lost 1-2 to Japan with a red card (stand-in's statistics of the played matches).
        assertEquals("1", text(sheet, R.id.number_stat_1));
        assertEquals("2", text(sheet, R.id.number_stat_2));
        assertEquals("0", text(sheet, R.id.number_stat_3));
        assertEquals("1", text(sheet, R.id.number_stat_4));

        // With one honour only the first row shows; later rows and the no-honours text are
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, visibility(sheet, R.id.palmares1));
        assertEquals("Copa América", text(sheet, R.id.type_1));
        assertEquals("2001", text(sheet, R.id.annee_1));
        assertEquals("1", text(sheet, R.id.number_1));
        assertEquals(View.INVISIBLE, visibility(sheet, R.id.palmares2));
        assertEquals(View.INVISIBLE, visibility(sheet, R.id.nopalmares));

        RecyclerView list = matches(sheet);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row title joins the two scores with " - ".
        assertEquals("1 - 2", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.INVISIBLE, visibility(sheet, R.id.nomatch));
        // Glide has loaded the team's image.
        assertNotNull(((ImageView) sheet.findViewById(R.id.img_equipe)).getDrawable());
    }

    @Test
    public void honoursRowsFollowTheTeamsCount() throws Exception {
        // Iceland has none: only the "no honours" text shows.
        Activity iceland = open("14");
        assertEquals(View.VISIBLE, visibility(iceland, R.id.nopalmares));
        // Rows and the empty text trade visibility: with zero honours row 1 stays INVISIBLE.
        assertEquals(View.INVISIBLE, visibility(iceland, R.id.palmares1));

        // Argentina has two rows; the long list of years is shrunk to font_size_11, the short one is not.
        Activity argentina = open("13");
        assertEquals(View.VISIBLE, visibility(argentina, R.id.palmares2));
        assertEquals(View.INVISIBLE, visibility(argentina, R.id.palmares3));
        assertEquals("Copa América", text(argentina, R.id.type_2));
        // Sizes are compared as truncated pixels so small float differences between the dimension
        // and the view's size do not fail the check.
        float small = argentina.getResources().getDimension(R.dimen.font_size_11);
        assertEquals((int) small, (int) ((TextView) argentina.findViewById(R.id.annee_2)).getTextSize());
        // The first row keeps its layout size, showing the shrink depends on each row's years and
        // is not applied to every row.
        assertNotEquals((int) small, (int) ((TextView) argentina.findViewById(R.id.annee_1)).getTextSize());
    }

    @Test
    public void offlineSheetUsesTheSavedStatisticsAndMatches() throws Exception {
        open("9");   // online visit: saves France's played matches
        // Offline after a restart: no statistics in memory, only the copies saved by the home and the sheet.
        Singleton.getInstance().setEquipe(new ArrayList<Equipe>());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow report no connection, so the second visit takes
        // the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity sheet = open("9");
        // With the in-memory list emptied, France's statistics can only come from the copy the
        // home saved under "Equipe" during setUp.
        assertEquals("2", text(sheet, R.id.number_stat_1));
        assertEquals("1", text(sheet, R.id.number_stat_2));
        RecyclerView list = matches(sheet);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single match comes from the copy saved during the first, online visit to id 9.
        assertEquals("2 - 1", ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.INVISIBLE, visibility(sheet, R.id.nomatch));
    }
}
