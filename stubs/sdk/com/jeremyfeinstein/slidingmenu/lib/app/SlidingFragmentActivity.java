/*
 * Stand-in for the unserved SlidingMenu library's SlidingFragmentActivity: the window content is
 * a SlidingMenu that holds the content view (setContentView) above the menu view
 * (setBehindContentView), so findViewById finds views of both.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu slidingMenu;

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null)
            slidingMenu = new SlidingMenu(this);
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
    }

    @Override
    public void setContentView(View view) {
        getSlidingMenu().setContent(view);
        attachSlidingMenu();
    }

    /** Inflates the menu layout behind the content; it is in the window when this returns. */
    public void setBehindContentView(int layoutResID) {
        getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutResID, getSlidingMenu(), false));
        attachSlidingMenu();
    }

    /** Opens a closed menu, closes an open one. */
    public void toggle() {
        getSlidingMenu().toggle();
    }

    public void showMenu() {
        getSlidingMenu().showMenu();
    }

    private void attachSlidingMenu() {
        if (slidingMenu.getParent() == null)
            super.setContentView(slidingMenu);
    }
}
