package com.zallavan.cdmc18.equipe;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.cdmc18.FicheEquipe.FicheEquipeViewController;
import com.zallavan.cdmc18.LocalWebService;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.SlidingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The teams screen: the grid of 32 teams opened from the menu, its cells and its spacing. */
@RunWith(RobolectricTestRunner.class)
public class EquipeTest {

    private ActivityController<SlidingActivity> controller;
    private SlidingActivity activity;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        Singleton.getInstance().setUtilisateur(null);
        controller = Robolectric.buildActivity(SlidingActivity.class).setup();
        activity = controller.get();
    }

    /** Opens the teams screen through the menu's third row and waits for the grid's one-second timer. */
    private RecyclerView openGrid() {
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (RecyclerView) activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void menuShowsTheGridOf32TeamsAndACellOpensItsSheet() {
        RecyclerView grid = openGrid();

        assertEquals(32, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Russie", name(grid, 0));
        assertEquals(activity.getString(R.string.equipe32), name(grid, 31));
        assertEquals("France", name(grid, 8));

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home opens the login screen first: not this job
        }
        grid.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FicheEquipeViewController.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("setIdObject"));
    }

    @Test
    public void leavingBeforeTheTimerEndsLoadsOnlyOnReturn() {
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(3);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        controller.pause().resume();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        assertNull(grid.getAdapter());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(32, grid.getAdapter().getItemCount());
    }

    /** A cell whose item cannot be shown is left empty and untagged, fresh or recycled, and a tap opens nothing. */
    @Test
    public void cellThatCannotBeShownIsEmptyAndOpensNothing() {
        RecyclerAdapterGrilleEquipe adapter = new RecyclerAdapterGrilleEquipe(activity, new ArrayList<>(Arrays.asList("9", "99")), false);
        FrameLayout parent = new FrameLayout(activity);
        RecyclerAdapterGrilleEquipe.MyViewHolder fresh = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(fresh, 1);
        fresh.itemView.performClick();

        RecyclerAdapterGrilleEquipe.MyViewHolder recycled = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(recycled, 0);
        assertEquals("France", recycled.name.getText().toString());
        adapter.onBindViewHolder(recycled, 1);
        assertEquals("", recycled.name.getText().toString());
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home opens the login screen first
        }
        recycled.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchRecordTitleKeepsItsCommas() {
        String record = "{\"id\":\"5\",\"titre\":\"Bosnie, Herzégovine\",\"a\":\"\",\"b\":\"\",\"c\":\"\",\"d\":\"\",\"e\":\"\",\"image\":\"x\",\"adulte\":\"0\"}";
        RecyclerAdapterGrilleEquipe adapter = new RecyclerAdapterGrilleEquipe(activity, new ArrayList<>(Arrays.asList(record)), true);
        RecyclerAdapterGrilleEquipe.MyViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(cell, 0);
        assertEquals("Bosnie, Herzégovine", cell.name.getText().toString());
        assertEquals("5", cell.name.getTag());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGridHasFiveColumns() {
        assertEquals(5, ((GridLayoutManager) openGrid().getLayoutManager()).getSpanCount());
    }

    @Test
    public void spacingSharesTheGutterByColumn() {
        RecyclerView grid = openGrid();
        EquipeGrilleFragment fragment = (EquipeGrilleFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.equipe_container);

        // With edges: every cell has the outer spacing, first row also on top; gaps between cells stay 8.
        EquipeGrilleFragment.GridSpacingItemDecoration edge = fragment.new GridSpacingItemDecoration(3, 8, true);
        assertEquals("8,8,2,8", offsets(edge, grid, 0));
        assertEquals("6,8,5,8", offsets(edge, grid, 1));
        assertEquals("3,8,8,8", offsets(edge, grid, 2));
        assertEquals("8,0,2,8", offsets(edge, grid, 3));
        assertEquals("3,0,8,8", offsets(edge, grid, 5));

        // Without edges: outer sides stay flush and only rows after the first get a top gap.
        EquipeGrilleFragment.GridSpacingItemDecoration inner = fragment.new GridSpacingItemDecoration(3, 8, false);
        assertEquals("0,0,6,0", offsets(inner, grid, 0));
        assertEquals("2,0,3,0", offsets(inner, grid, 1));
        assertEquals("5,0,0,0", offsets(inner, grid, 2));
        assertEquals("0,8,6,0", offsets(inner, grid, 3));
        assertEquals("5,8,0,0", offsets(inner, grid, 5));
    }

    private static String name(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name))
                .getText().toString();
    }

    /** left,top,right,bottom of the cell at that position. */
    private static String offsets(RecyclerView.ItemDecoration decoration, RecyclerView grid, int position) {
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, cell, grid, null);
        return rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
    }
}
