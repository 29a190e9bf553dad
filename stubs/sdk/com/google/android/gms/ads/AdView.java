/*
 * Stand-in for the unserved Google Mobile Ads SDK's AdView: a plain light grey banner strip,
 * 50dp high (and at most 320dp wide) unless the layout sets its size; it shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private static final int WIDTH_DP = 320;
    private static final int HEIGHT_DP = 50;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null)
            setBackgroundColor(0xFFE0E0E0);
    }

    /** Loads nothing: there is no ad service here. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }
}
