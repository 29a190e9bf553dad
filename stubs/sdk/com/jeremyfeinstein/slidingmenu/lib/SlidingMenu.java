/*
 * Stand-in for the unserved SlidingMenu library: a FrameLayout holding the menu (behind view)
 * under the content (above view). Opening shifts the content right so that the menu shows,
 * leaving "behind offset" pixels of the content in sight; there is no dragging and no animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int TOUCHMODE_MARGIN = 0;

    private View menu;
    private View content;
    private boolean menuShowing;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private int touchModeAbove = TOUCHMODE_MARGIN;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Puts v above the menu, in place of any previous content. */
    public void setContent(View v) {
        if (content != null)
            removeView(content);
        content = v;
        addView(v);
        applyState();
    }

    /** Puts v behind the content, in place of any previous menu; it shows only while open. */
    public void setMenu(View v) {
        if (menu != null)
            removeView(menu);
        menu = v;
        addView(v, 0);
        updateMenuMargin();
        applyState();
    }

    public void toggle() {
        menuShowing = !menuShowing;
        applyState();
    }

    public void showMenu() {
        menuShowing = true;
        applyState();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    /** The width of content left in sight beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        updateMenuMargin();
        applyState();
    }

    /** Stored only: the content is never half open, so there is nothing to fade. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Stored only: the menu is not dragged open. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    private void showContent() {
        menuShowing = false;
        applyState();
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void updateMenuMargin() {
        if (menu == null)
            return;
        LayoutParams lp = (LayoutParams) menu.getLayoutParams();
        if (lp.rightMargin != behindOffset) {
            lp.rightMargin = behindOffset;
            menu.setLayoutParams(lp);
        }
    }

    private void applyState() {
        if (menu != null)
            menu.setVisibility(menuShowing ? View.VISIBLE : View.INVISIBLE);
        if (content != null)
            content.setTranslationX(menuShowing ? menuWidth() : 0);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width is known only now, so the open position is set again here.
        applyState();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (menuShowing && content != null && shadowDrawable != null && shadowWidth > 0) {
            int edge = (int) (content.getLeft() + content.getTranslationX());
            shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
            shadowDrawable.draw(canvas);
        }
    }

    /** While the menu is open, touches on the content in sight go to this view, not the content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isOnOpenContent(ev) || super.onInterceptTouchEvent(ev);
    }

    /** A tap on the content in sight closes the menu. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!menuShowing)
            return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isOnOpenContent(ev))
            showContent();
        return true;
    }

    private boolean isOnOpenContent(MotionEvent ev) {
        return menuShowing && content != null
                && ev.getX() >= content.getLeft() + content.getTranslationX();
    }
}
