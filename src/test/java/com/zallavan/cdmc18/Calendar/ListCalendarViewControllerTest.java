/*
 * Robolectric tests of the match calendar list. Each test starts the local web service, clears the
 * logged-in user and the in-memory calendar, and builds a SlidingActivity. list() waits for the
 * calendar's one-second timer and the server reply until the RecyclerView holds 64 rows. row()
 * scrolls to a position so its view holder exists before a title is read or a row is clicked.
 * Tests reach the calendar either through the menu or by a direct fragment transaction, and one
 * restarts with no network to check the saved copy.
 */
package com.zallavan.cdmc18.Calendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.cdmc18.FicheCalendar.FicheCalendarViewController;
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
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The calendar: the 64 matches online and offline, reload, and what a row opens. */
@RunWith(RobolectricTestRunner.class)
public class ListCalendarViewControllerTest {

    private SlidingActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        // A null user makes the home screen start the login activity, which is why tests drain the
        // started intents before checking the one a row opens.
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setCalendar(new ArrayList<CalendarMatch>());
        activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
    }

    /** The calendar's list once its one-second timer has run and it holds 64 rows. */
    private RecyclerView list() throws Exception {
        // Moves the main looper's clock forward so the calendar's delayed load fires before
        // polling starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.my_recycler_view_collection);
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 64;
            }
        });
        // Lets the adapter change be laid out, so the visibility check below sees the final state.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(64, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first matters for far rows such as 63: RecyclerView only keeps holders for
        // laid-out positions, so findViewHolderForAdapterPosition would otherwise return null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_title)).getText().toString();
    }

    @Test
    public void menuShowsThe64MatchesAndARowOpensItsSheet() throws Exception {
        // Item 4 of the sliding menu list is the calendar entry.
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(4);
        RecyclerView list = list();

        assertEquals("Russie - Arabie saoudite", title(list, 0));
        assertEquals("Finale", title(list, 63));
        assertEquals(64, Singleton.getInstance().getCalendar().size());

        // Empties the queue of started intents, including the login screen opened by the home, so
        // the next intent read comes from the row click.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home opens the login screen first: not this job
        }
        row(list, 17).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FicheCalendarViewController.class.getName(), intent.getComponent().getClassName());
        // The id travels as a String extra: adapter position 17 opens the sheet with "18".
        assertEquals("18", intent.getStringExtra("setIdObject"));
    }

    @Test
    public void labelledMatchNotYetPlayedShowsNoResultAlert() throws Exception {
        activity.transactionFragments(ListCalendarViewController.newInstance(""), R.id.container);
        RecyclerView list = list();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home opens the login screen first
        }

        row(list, 48).performClick();   // first round of 16, not played
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.NoResultatFound), shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineAfterRestartShowsTheSavedCopyAndReloadRefillsIt() throws Exception {
        activity.transactionFragments(ListCalendarViewController.newInstance(""), R.id.container);
        RecyclerView list = list();

        // Reload online: the list is emptied and filled again, once.
        activity.findViewById(R.id.btn_reload).performClick();
        // Reload empties the adapter at once, before the new fetch, so the count is 0 straight
        // after the click.
        assertEquals(0, list.getAdapter().getItemCount());
        list();

        // Restart offline: nothing in memory, only the copy saved under "Calendar".
        Singleton.getInstance().setCalendar(new ArrayList<CalendarMatch>());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check report offline for the rebuilt
        // activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        activity.transactionFragments(ListCalendarViewController.newInstance(""), R.id.container);
        list = list();
        assertEquals("Russie - Arabie saoudite", title(list, 0));

        // Reload offline refills it from the same copy.
        activity.findViewById(R.id.btn_reload).performClick();
        list = list();
        assertEquals("Finale", title(list, 63));
    }
}
