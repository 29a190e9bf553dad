/*
 * Robolectric tests that drive components directly instead of through app screens. They cover the
 * news row adapter with its nested horizontal strips, the InApp_cell list adapter, the EquipeCard
 * and RecyclerAdapterEquipe team adapters, and two activities that only show a layout. layOut
 * measures and lays out views by hand, so a RecyclerView creates its children without being
 * attached to an activity. The local web service is started before each test.
 */
package com.zallavan.cdmc18;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.cdmc18.FicheEquipe.FicheEquipeViewController;
import com.zallavan.cdmc18.equipe.EquipeCard;
import com.zallavan.cdmc18.equipe.RecyclerAdapterEquipe;
import com.zallavan.cdmc18.utils.News_content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The components nothing in the app calls yet. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
    }

    @Test
    public void newsRowStripStartsAtItsOwnOffsetAndCardsPastTheEndHide() {
        SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).create().get();
        String[] titles = {"Un", "Deux", "Trois"};
        ArrayList<News_content> news = new ArrayList<>();
        for (String title : titles) {
            // Only the title differs between items; the other eight fields stay empty.
            news.add(new News_content(title, "", "", "", "", "", "", "", ""));
        }
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(new RecyclerViewDataAdapterNews(activity, news, 0, "Actualités"));
        // A height of 2000 pixels is tall enough for all three rows to be laid out at once, which
        // the child count below relies on.
        layOut(rows, 320, 2000);

        assertEquals(3, rows.getChildCount());
        for (int row = 0; row < 3; row++) {
            RecyclerView strip = (RecyclerView) rows.getChildAt(row).findViewById(R.id.recycler_view_list);
            TextView first = (TextView) strip.getChildAt(0).findViewById(R.id.tvTitle);
            assertEquals(titles[row], first.getText().toString());
            // Row r's strip starts at item r, and its first card's title is tagged with r, so row
            // 2 shows "Trois" with tag 2.
            assertEquals(row, first.getTag());
        }

        // row 1's strip: cards 0 and 1 show items 1 and 2, card 2 is past the end and hides; a reused card shows again
        RecyclerView.Adapter strip = ((RecyclerView) rows.getChildAt(1).findViewById(R.id.recycler_view_list)).getAdapter();
        // Binding by hand reaches positions the laid-out strip may not show. At offset 1, position
        // 2 maps to item 3, which is past the three-item list, so the card is hidden.
        RecyclerView.ViewHolder card = strip.createViewHolder(new FrameLayout(activity), 0);
        strip.bindViewHolder(card, 2);
        assertEquals(View.INVISIBLE, card.itemView.getVisibility());
        // Rebinding the same holder to an in-range position has to make it visible again, because
        // a hidden card can be reused.
        strip.bindViewHolder(card, 1);
        assertEquals(View.VISIBLE, card.itemView.getVisibility());
        assertEquals("Trois", ((TextView) card.itemView.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void inAppRowHasItsLayoutHeightAndIsReused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InApp_cell cells = new InApp_cell(activity, Arrays.asList(
                new InApp("Sans publicité", "0,99 €", R.mipmap.logo_inapp), new InApp("Soutien", "1,99 €", R.mipmap.placeolder)));
        ListView parent = new ListView(activity);

        View row = cells.getView(0, null, parent);
        // 64dp converted to pixels with the test device's display density.
        int minHeight = Math.round(64 * activity.getResources().getDisplayMetrics().density);
        assertTrue("height " + row.getLayoutParams().height, row.getLayoutParams().height >= minHeight);
        // The adapter copies the measured height into the layout params, so the two match.
        assertEquals(row.getMeasuredHeight(), row.getLayoutParams().height);
        assertEquals("Sans publicité", ((TextView) row.findViewById(R.id.level_name)).getText().toString());
        assertEquals("0,99 €", ((TextView) row.findViewById(R.id.level_price)).getText().toString());

        // Passing the row back as convertView must return the same view, refilled with item 1's
        // text.
        assertSame(row, cells.getView(1, row, parent));
        assertEquals("Soutien", ((TextView) row.findViewById(R.id.level_name)).getText().toString());
        assertTrue(row.getLayoutParams().height >= minHeight);
    }

    @Test
    public void teamCardsTakeTheUniverseColourAndARecyclerCardOpensTheTeamSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int universe = activity.getResources().getColor(R.color.colorPrimaryUnivers);

        ArrayList<String> teams = new ArrayList<>(Arrays.asList("9", "10"));
        EquipeCard cards = new EquipeCard(activity, teams, "");
        View card = cards.getView(0, null, new ListView(activity));
        assertEquals(universe, ((TextView) card.findViewById(R.id.text_type)).getCurrentTextColor());
        assertSame(card, cards.getView(1, card, new ListView(activity)));
        // addItem writes into the list given to the constructor, so both the adapter count and
        // teams grow to 3.
        cards.addItem("11");
        assertEquals(3, cards.getCount());
        assertEquals(3, teams.size());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Uses the same teams list, which now has three entries, so three cards are expected.
        list.setAdapter(new RecyclerAdapterEquipe(teams));
        layOut(list, 320, 2000);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals(universe, ((TextView) first.findViewById(R.id.text_type)).getCurrentTextColor());
        first.findViewById(R.id.img_action).performClick(); // its action does nothing yet
        // Nothing started from the action icon, so the queue is empty before the card click below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        first.performClick();
        assertEquals(FicheEquipeViewController.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cellContentAndGridItemShowTheirLayouts() {
        // Cell_content and grid_item are activities, and each is started here on its own.
        Cell_content cell = Robolectric.buildActivity(Cell_content.class).setup().get();
        assertTrue(cell.findViewById(R.id.recycler_view_list) instanceof RecyclerView);
        assertTrue(cell.findViewById(R.id.recycler_view_list).isShown());

        grid_item grid = Robolectric.buildActivity(grid_item.class).setup().get();
        // android.R.id.content wraps the inflated layout; the layout's second child is the name
        // TextView.
        ViewGroup content = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        TextView name = (TextView) content.getChildAt(1);
        assertEquals(grid.getString(R.string.app_name), name.getText().toString());
        assertTrue(name.isShown());
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
