/*
 * Checks the results screen in three ways: through the app's menu with results from the local web
 * service, offline from results saved under "Resultat" in app_pref, and on
 * RecyclerListResultatViewDataAdapter bound by hand. setUp clears the shared Singleton calendar
 * and user so that earlier tests leave no data behind. shownList does the waiting: it idles the
 * main looper, advances it one second, then polls until the list has an adapter and laid-out rows.
 * row, text and assertScores read the result, and scores are compared together with their text
 * colours in one string, so a failure shows both sides at once.
 */
package com.zallavan.cdmc18.Resultat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.FicheResultat.FicheResultatViewController;
import com.zallavan.cdmc18.LocalWebService;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.SlidingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The results list (menu row 5), its colour rule, and the result sheet or alert a row opens. */
@RunWith(RobolectricTestRunner.class)
public class ListResultatViewControllerTest {

    /**
     * Opaque ARGB values matched against getCurrentTextColor of the score views; assertScores
     * prints them with Integer.toHexString, e.g. BLACK as "ff000000".
     */
    private static final int GREEN = 0xFF2E7D32, RED = 0xFFC62828, BLACK = 0xFF000000;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        // Singleton outlives each test within one JVM, so the calendar and user are reset here
        // before every test.
        Singleton.getInstance().setCalendar(new ArrayList<CalendarMatch>());
        Singleton.getInstance().setUtilisateur(null);
    }

    @Test
    public void menuOpensColouredResultsAndRowsOpenTheSheetOrTheAlert() throws Exception {
        SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 5, 5);
        // Position 5 in the menu list is the Résultats row; shownList returns only once the
        // fragment's list has laid out rows.
        RecyclerView list = shownList(activity);

        assertEquals(64, list.getAdapter().getItemCount());
        // Green marks the higher score and red the lower, whichever side it is on, as rows 0 and 1
        // show in turn.
        assertScores(row(list, 0), "5", GREEN, "0", RED);   // Russie 5-0 Arabie saoudite
        assertScores(row(list, 1), "0", RED, "1", GREEN);   // Égypte 0-1 Uruguay
        assertScores(row(list, 3), "3", BLACK, "3", BLACK); // Portugal 3-3 Espagne
        assertEquals("Russie - Arabie saoudite", text(row(list, 0), R.id.text_title));

        // Drains every intent recorded so far, so that the next getNextStartedActivity returns the
        // one started by the row click.
        while (shadowOf(activity).getNextStartedActivity() != null) { } // the login screen RootController opens
        row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FicheResultatViewController.class.getName(), intent.getComponent().getClassName());
        // The sheet gets the match id as the string extra "setIdObject"; row 0 carries id "1".
        assertEquals("1", intent.getStringExtra("setIdObject"));
        // Built from the very intent the click produced, so the sheet reads the same extras the
        // app passes.
        FicheResultatViewController sheet = Robolectric.buildActivity(FicheResultatViewController.class, intent).setup().get();
        // Idling lets work posted to the main looper run before the sheet's scores and timeline
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", text(sheet.getWindow().getDecorView(), R.id.score1));
        assertEquals("0", text(sheet.getWindow().getDecorView(), R.id.score2));
        RecyclerView timeline = (RecyclerView) sheet.findViewById(R.id.my_recycler_view_collection);
        // The timeline lists the match events; its first child shows a player name and a minute.
        assertEquals(5, timeline.getAdapter().getItemCount());
        assertEquals("GAZINSKY", text(timeline.getChildAt(0), R.id.text_1));
        assertEquals("12'", text(timeline.getChildAt(0), R.id.time1));

        // Scrolling first makes the adapter bind position 16. Without it
        // findViewHolderForAdapterPosition returns null and row throws NullPointerException.
        list.scrollToPosition(16); // first match not played yet
        shadowOf(Looper.getMainLooper()).idle();
        View unplayed = row(list, 16);
        String noscore = activity.getString(R.string.noscore);
        // An unplayed match shows R.string.noscore in black on both sides.
        assertScores(unplayed, noscore, BLACK, noscore, BLACK);
        unplayed.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.NoResultatFound), shadowOf(alert).getMessage().toString());
        // Null confirms that the unplayed row only showed the alert and started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineListComesFromTheResultsSavedInThePreferences() throws Exception {
        // Clearing the active network before the activity is built makes the whole launch run
        // offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        // One match with team ids 9 and 10 and a 2-1 score, serialised with Gson under the key the
        // screen reads while offline.
        ArrayList<CalendarMatch> saved = new ArrayList<>(Arrays.asList(match("9", "10", "2", "1", "")));
        activity.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
                .putString("Resultat", new Gson().toJson(saved)).commit();

        // The fragment is shown directly, after the preference is committed, so its load sees the
        // saved list.
        activity.transactionFragments(ListResultatViewController.newInstance(""), R.id.container);
        RecyclerView list = shownList(activity);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("France - Australie", text(row(list, 0), R.id.text_title));
        assertScores(row(list, 0), "2", GREEN, "1", RED);
    }

    @Test
    public void aReplyOtherThan200ShowsTheNoResultText() throws Exception {
        // System properties are JVM-wide, so the value is set before the screen loads and cleared
        // in finally to keep it out of later tests.
        System.setProperty("stub.calendar.code", "500");
        try {
            SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
            activity.transactionFragments(ListResultatViewController.newInstance(""), R.id.container);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            final View noResult = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getView().findViewById(R.id.txt_noBook);
            // The no-result text must end fully opaque and visible; polling alpha until 1f waits
            // out any change toward it.
            LocalWebService.idleUntil(() -> noResult.getAlpha() == 1f);
            assertEquals(1f, noResult.getAlpha(), 0f);
            assertEquals(View.VISIBLE, noResult.getVisibility());
        } finally {
            System.clearProperty("stub.calendar.code");
        }
    }

    /** The rule of RecyclerListResultatViewDataAdapter, on one recycled row: winner green, loser red, draw black. */
    @Test
    public void colourRuleWinLossDrawAndUnplayedOnARecycledRow() {
        // Only create() runs; the activity serves as the adapter's Context while the test calls
        // the bind methods itself.
        SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).create().get();
        Singleton.getInstance().setisOnline(true);
        // Five cases: a home win 2-1, an away win 0-3, an unplayed match at -1/-1, a 1-1 draw, and
        // a knockout with codes V61/V62 and the label "finale".
        ArrayList<CalendarMatch> matches = new ArrayList<>(Arrays.asList(
                match("1", "2", "2", "1", ""), match("3", "4", "0", "3", ""), match("5", "6", "-1", "-1", ""),
                match("7", "8", "1", "1", ""), match("V61", "V62", "4", "2", "finale")));
        RecyclerListResultatViewDataAdapter adapter = new RecyclerListResultatViewDataAdapter(activity, matches);
        // One holder is reused for every bind, so each bind must reset every colour and visibility
        // the previous one set. For example, the knockout bind must show the name that the draw
        // bind hid.
        RecyclerListResultatViewDataAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(holder, 0);
        assertScores(holder.itemView, "2", GREEN, "1", RED);
        adapter.onBindViewHolder(holder, 1);
        assertScores(holder.itemView, "0", RED, "3", GREEN);
        adapter.onBindViewHolder(holder, 2);
        String noscore = activity.getString(R.string.noscore);
        // -1 on both sides displays R.string.noscore in black rather than a number.
        assertScores(holder.itemView, noscore, BLACK, noscore, BLACK);
        adapter.onBindViewHolder(holder, 3);
        assertScores(holder.itemView, "1", BLACK, "1", BLACK);
        // Group matches show the flag image and hide the team name text; the knockout bind below
        // swaps the two.
        assertEquals(View.VISIBLE, holder.img_equipe1.getVisibility());
        assertEquals(View.INVISIBLE, holder.equipe_name1.getVisibility());

        adapter.onBindViewHolder(holder, 4); // knockout match: codes as text, title from its label
        assertScores(holder.itemView, "4", GREEN, "2", RED);
        assertEquals(activity.getString(R.string._finale), holder.text_title.getText().toString());
        assertEquals("V61", holder.equipe_name1.getText().toString());
        assertEquals(View.VISIBLE, holder.equipe_name1.getVisibility());
        assertEquals(View.INVISIBLE, holder.img_equipe1.getVisibility());
    }

    /**
     * Builds a match with id "1" and a fixed date and venue; only the teams, scores and label vary
     * between calls.
     */
    static CalendarMatch match(String equipe1, String equipe2, String resultat1, String resultat2, String label) {
        return new CalendarMatch("1", equipe1, equipe2, resultat1, resultat2, "", "", "1529143200", "Kazan", "", label, "");
    }

    /**
     * Fails unless the list is VISIBLE once rows are present; the cast assumes the container
     * fragment's view holds my_recycler_view_collection.
     */
    private static RecyclerView shownList(SlidingActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getView().findViewById(R.id.my_recycler_view_collection);
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getChildCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, list.getVisibility());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Works only for positions currently laid out; any other position gives a null holder and
        // a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds one "score colour - score colour" string for expected and for actual, e.g. "1
     * ff000000 - 1 ff000000" for a black draw, then also requires both score views to be visible.
     */
    private static void assertScores(View row, String score1, int colour1, String score2, int colour2) {
        TextView s1 = (TextView) row.findViewById(R.id.text_score1), s2 = (TextView) row.findViewById(R.id.text_score2);
        assertEquals(score1 + " " + Integer.toHexString(colour1) + " - " + score2 + " " + Integer.toHexString(colour2),
                s1.getText() + " " + Integer.toHexString(s1.getCurrentTextColor()) + " - "
                        + s2.getText() + " " + Integer.toHexString(s2.getCurrentTextColor()));
        assertEquals(View.VISIBLE, s1.getVisibility());
        assertEquals(View.VISIBLE, s2.getVisibility());
    }
}
