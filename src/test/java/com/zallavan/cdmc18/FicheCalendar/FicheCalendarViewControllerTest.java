/*
 * Robolectric tests of the match sheet for unplayed group matches, run against the local web
 * service. setUp loads the 64-match calendar through the list screen, because the sheet reads its
 * match from it. The helpers follow a user's steps. login creates an account and makes it current,
 * and open starts the sheet for a match id and waits for its vote totals. submit types a score,
 * presses the button and waits for a new alert, and pronos reads back what the service stored for
 * a user. Tests cover a saved and locked prediction, empty scores, refused replies and the vote
 * percentages.
 */
package com.zallavan.cdmc18.FicheCalendar;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.Calendar.ListCalendarViewController;
import com.zallavan.cdmc18.LocalWebService;
import com.zallavan.cdmc18.Prono.Match_prono;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.SlidingActivity;
import com.zallavan.cdmc18.UserProno.UserProno;
import com.zallavan.cdmc18.Utilisateur;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match sheet of an unplayed group match: the prediction form, its error replies and the vote split. */
@RunWith(RobolectricTestRunner.class)
public class FicheCalendarViewControllerTest {

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        // Clearing the user, the predictions and the calendar keeps Singleton state from one test
        // out of the next.
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setUserProno(new ArrayList<UserProno>());
        Singleton.getInstance().setCalendar(new ArrayList<CalendarMatch>());
        // The sheet reads the match from the calendar the list screen loaded.
        SlidingActivity home = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        home.transactionFragments(ListCalendarViewController.newInstance(""), R.id.container);
        // The list screen's load starts after a one-second delay, so the clock is moved forward
        // before waiting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getCalendar().size() == 64;
            }
        });
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void predictionIsSavedLocksTheFormAndShowsLockedOnReopening() throws Exception {
        Utilisateur user = login();
        Activity sheet = open(18);   // Portugal - Maroc, not played
        assertEquals("Portugal", text(sheet, R.id.equipe_name));
        assertEquals("Maroc", text(sheet, R.id.equipe_name2));
        assertEquals("Moscou (Loujniki)", text(sheet, R.id.place));

        submit(sheet, "2", "1");
        assertEquals(msg(R.string.createpronoSuccess), lastAlert());
        assertFalse(field(sheet, R.id.prono1).isEnabled());
        assertFalse(field(sheet, R.id.prono2).isEnabled());
        assertFalse(sheet.findViewById(R.id.layout_btn).isEnabled());

        // The stand-in has it, with Portugal (5) as the winner.
        JSONObject saved = pronos(user).getJSONObject(0);
        assertEquals("18", saved.getString("match_id"));
        assertEquals("2", saved.getString("prono_value1_id"));
        assertEquals("1", saved.getString("prono_value2_id"));
        // With a decisive 2-1 score only winner_id names a team, and winner2_id stays "0".
        assertEquals("5", saved.getString("winner_id"));
        assertEquals("0", saved.getString("winner2_id"));

        // Reopening shows the saved prediction: its fields come prefilled and locked.
        Activity again = open(18);
        assertEquals("2", field(again, R.id.prono1).getText().toString());
        assertEquals("1", field(again, R.id.prono2).getText().toString());
        assertFalse(field(again, R.id.prono1).isEnabled());
        assertFalse(again.findViewById(R.id.layout_btn).isEnabled());
    }

    @Test
    public void emptyScoreIsRefusedAndNothingIsSent() throws Exception {
        Utilisateur user = login();
        Activity sheet = open(19);

        // With both fields empty, the first field gets the error and the alert appears without any
        // request.
        sheet.findViewById(R.id.layout_btn).performClick();
        assertEquals(msg(R.string.needValueprono), lastAlert());
        assertNotNull(field(sheet, R.id.prono1).getError());

        // With only the first field filled, the error moves to the second.
        field(sheet, R.id.prono1).setText("1");
        sheet.findViewById(R.id.layout_btn).performClick();
        assertEquals(msg(R.string.needValueprono), lastAlert());
        assertNotNull(field(sheet, R.id.prono2).getError());

        // Gives any stray request time to finish before checking that the service stored nothing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, pronos(user).length());
        assertTrue(field(sheet, R.id.prono1).isEnabled());
    }

    @Test
    public void refusedRepliesShowCreatepronoFailAndLeaveTheFormOpen() throws Exception {
        Utilisateur user = login();
        // The first prediction on match 20, 0-0, succeeds.
        submit(open(20), "0", "0");

        // Already predicted (409): the user's predictions were not loaded, so the form is open again.
        Singleton.getInstance().setUserProno(new ArrayList<UserProno>());
        Activity twice = open(20);
        submit(twice, "3", "0");
        assertEquals(msg(R.string.createpronoFail), lastAlert());
        assertTrue(field(twice, R.id.prono1).isEnabled());
        assertTrue(twice.findViewById(R.id.layout_btn).isEnabled());
        // The service kept the first score of 0, not the 3 sent second.
        assertEquals("0", pronos(user).getJSONObject(0).getString("prono_value1_id"));

        // Account deleted meanwhile (404).
        LocalWebService.post("delete_account.php", "User_id", user.getUser_id());
        Activity deleted = open(21);
        submit(deleted, "1", "2");
        assertEquals(msg(R.string.createpronoFail), lastAlert());
        assertTrue(field(deleted, R.id.prono2).isEnabled());
    }

    /** TOTAL1/TOTAL2 count the winners (a draw counts both); the larger side is truncated, the other gets the rest. */
    @Test
    public void voteSplitRoundsTheLargerSideDown() throws Exception {
        assertEquals("0% 0%", split(45));   // no prediction yet: nothing starts

        predict(46, "1", "0");
        predict(46, "3", "1");
        predict(46, "2", "2");   // a draw counts for both sides: 3 to 1
        // 3 of 4 and 1 of 4 are exact, so truncation changes nothing: 75 and 25.
        assertEquals("75% 25%", split(46));

        predict(47, "2", "1");
        predict(47, "1", "1");
        // Match 47: 2-1 counts for side 1 and 1-1 for both, so 2 to 1. 2/3 is 66.66…%, truncated
        // to 66, and side 2 gets 100-66=34.
        assertEquals("66% 34%", split(47));

        predict(48, "0", "2");
        predict(48, "1", "1");
        // Match 48 is the mirror case: side 2 is the larger with 2 of 3 and is truncated to 66,
        // and side 1 gets 34.
        assertEquals("34% 66%", split(48));
    }

    // ---------------------------------------------------------------- helpers

    /** A fresh account created on the stand-in and set as the logged-in user, as the login screen leaves it. */
    private static Utilisateur login() throws Exception {
        Utilisateur user = LocalWebService.newAccount();
        Singleton.getInstance().setUtilisateur(user);
        // Empty local predictions, as for a user who has just logged in, so the sheet shows an
        // open form.
        Singleton.getInstance().setUserProno(new ArrayList<UserProno>());
        return user;
    }

    /** Starts the sheet with the extras the calendar row sets, and waits for the vote totals. */
    private static Activity open(int match) throws Exception {
        // Emptied first, so the wait below ends only when this sheet's own totals arrive and not a
        // previous sheet's.
        Singleton.getInstance().setMatchProno(new ArrayList<Match_prono>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FicheCalendarViewController.class)
                .putExtra("setIdObject", String.valueOf(match));
        Activity sheet = Robolectric.buildActivity(FicheCalendarViewController.class, intent).setup().get();
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Singleton.getInstance().getMatchProno().size() > 0;
            }
        });
        return sheet;
    }

    private static void submit(final Activity sheet, String score1, String score2) throws Exception {
        field(sheet, R.id.prono1).setText(score1);
        field(sheet, R.id.prono2).setText(score2);
        // Remembers the latest alert, so the wait ends once a new dialog appears, whether it
        // reports success or failure.
        final android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        sheet.findViewById(R.id.layout_btn).performClick();
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != before;
            }
        });
    }

    /** One more fresh user predicts this score on that match through its sheet. */
    private static void predict(int match, String score1, String score2) throws Exception {
        // A new account on each call, so each prediction is a separate voter on that match.
        login();
        submit(open(match), score1, score2);
        assertEquals(msg(R.string.createpronoSuccess), lastAlert());
    }

    private static String split(int match) throws Exception {
        Activity sheet = open(match);
        // Six seconds of clock lets the counters reach their final values before they are read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);   // the counters' animation
        return text(sheet, R.id.allprono1) + " " + text(sheet, R.id.allprono2);
    }

    private static JSONArray pronos(Utilisateur user) throws Exception {
        // Reads straight from the service, so it shows what was stored whatever the app holds
        // locally.
        return LocalWebService.post("get_user_prono.php", "user_id", user.getUser_id()).getJSONArray("data");
    }

    private static String lastAlert() {
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog has been shown yet.
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    private static String msg(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static EditText field(Activity sheet, int id) {
        return (EditText) sheet.findViewById(id);
    }

    private static String text(Activity sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
