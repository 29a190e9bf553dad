/*
 * Robolectric tests of the match result sheet, fed from a two-match calendar placed in the
 * Singleton. setUp marks the app online and stores matches built by match(), which share every
 * value but teams, scores and timeline. open builds the sheet with a one-based setIdObject extra,
 * so "1" picks the first calendar entry and "2" the second, then idles the main looper once.
 * assertSide checks one timeline row: the player and minute show on one side, while the other
 * side's text, team image and minute stay INVISIBLE.
 */
package com.zallavan.cdmc18.FicheResultat;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.LocalWebService;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The result sheet: the match picked by the one-based extra, its score and its timeline's side rule. */
@RunWith(RobolectricTestRunner.class)
public class FicheResultatViewControllerTest {

    /**
     * ARGB colours expected on the losing and winning scores, compared exactly with
     * getCurrentTextColor.
     */
    private static final int GREEN = 0xFF2E7D32, RED = 0xFFC62828;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setisOnline(true);
        // Entry 1 is a 1-1 draw with an empty timeline; entry 2 scores 1-2 and holds three
        // semicolon-separated events, each as side, type, minute, player and an optional fifth
        // field.
        Singleton.getInstance().setCalendar(new ArrayList<>(Arrays.asList(
                match("13", "14", "1", "1", ""),
                match("9", "10", "1", "2", "2,but,10,Griezmann;1,but,20,Jedinak,pen.;,jaune,30,Leckie"))));
    }

    @Test
    public void sheetShowsTheMatchOfTheExtraWithColouredScoreAndTimelineSides() {
        // Extra "2" selects the second calendar entry, teams 9 and 10.
        FicheResultatViewController sheet = open("2");

        assertEquals("France", text(sheet.getWindow().getDecorView(), R.id.equipe_name));
        assertEquals("Australie", text(sheet.getWindow().getDecorView(), R.id.equipe_name2));
        assertEquals("Kazan", text(sheet.getWindow().getDecorView(), R.id.place));
        TextView score1 = (TextView) sheet.findViewById(R.id.score1), score2 = (TextView) sheet.findViewById(R.id.score2);
        // Text and colour go into one string so a failure shows both scores at once; the first
        // team on 1 must be red, the second on 2 green.
        assertEquals("1 red, 2 green", score1.getText() + (score1.getCurrentTextColor() == RED ? " red, " : " ?, ")
                + score2.getText() + (score2.getCurrentTextColor() == GREEN ? " green" : " ?"));

        RecyclerView timeline = (RecyclerView) sheet.findViewById(R.id.my_recycler_view_collection);
        // One row per timeline event, so three events give three rows.
        assertEquals(3, timeline.getAdapter().getItemCount());
        // side "2": the first team's column (left)
        assertSide(timeline.getChildAt(0), true, "GRIEZMANN", "10'");
        // side "1" (with a fifth field on a second line) and an empty side: the second team's column
        assertSide(timeline.getChildAt(1), false, "JEDINAK\nPEN.", "20'");
        // As in the rows above, the player is upper-cased and the minute gains an apostrophe, 30
        // becoming "30'".
        assertSide(timeline.getChildAt(2), false, "LECKIE", "30'");
    }

    @Test
    public void drawKeepsTheLayoutColoursAndAnEmptyTimelineShowsNoRows() {
        // Extra "1" selects the 1-1 draw.
        FicheResultatViewController sheet = open("1");

        TextView score1 = (TextView) sheet.findViewById(R.id.score1), score2 = (TextView) sheet.findViewById(R.id.score2);
        assertEquals("Argentine", text(sheet.getWindow().getDecorView(), R.id.equipe_name));
        assertEquals("1", score1.getText().toString());
        // A freshly inflated layout gives the score colour before the sheet sets any, so a draw
        // must leave both scores at that colour.
        int layoutColour = ((TextView) sheet.getLayoutInflater()
                .inflate(R.layout.activity_fiche_resultat_view_controller, null).findViewById(R.id.score1)).getCurrentTextColor();
        assertEquals(layoutColour, score1.getCurrentTextColor());
        assertEquals(layoutColour, score2.getCurrentTextColor());
        // An empty timeline leaves the list with no adapter at all, not an empty one.
        assertNull(((RecyclerView) sheet.findViewById(R.id.my_recycler_view_collection)).getAdapter());
    }

    @Test
    public void theMinuteRefreshStopsItsRequestQueue() throws Exception {
        open("2");
        // Counts Volley dispatcher threads once the sheet has started its own queue.
        final int before = LocalWebService.volleyThreads();
        // Advances fake time by a minute so the sheet's periodic refresh runs.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Waits for the threads of stopped queues to end; the assert then requires the refresh to
        // leave no more live threads than before it ran.
        LocalWebService.idleUntil(() -> LocalWebService.volleyThreads() <= before);
        assertEquals(before, LocalWebService.volleyThreads());
    }

    private static FicheResultatViewController open(String setIdObject) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FicheResultatViewController.class)
                .putExtra("setIdObject", setIdObject);
        FicheResultatViewController sheet = Robolectric.buildActivity(FicheResultatViewController.class, intent).setup().get();
        // One idle runs the work the sheet posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static CalendarMatch match(String equipe1, String equipe2, String resultat1, String resultat2, String timeline) {
        // Every built match shares the other constructor values, including the city Kazan that the
        // sheet shows.
        return new CalendarMatch("5", equipe1, equipe2, resultat1, resultat2, "C", "C", "1529143200", "Kazan", "", "", timeline);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertSide(View row, boolean first, String player, String minute) {
        // first puts text_1, time1 and img_equipe1 on the shown side and the text_2 side on the
        // hidden one; false swaps them.
        int shown = first ? R.id.text_1 : R.id.text_2, hidden = first ? R.id.text_2 : R.id.text_1;
        assertEquals(player, text(row, shown));
        assertEquals(minute, text(row, first ? R.id.time1 : R.id.time2));
        assertEquals(View.VISIBLE, row.findViewById(shown).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(hidden).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(first ? R.id.img_equipe1 : R.id.img_equipe2).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(first ? R.id.img_equipe2 : R.id.img_equipe1).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(first ? R.id.time2 : R.id.time1).getVisibility());
    }
}
