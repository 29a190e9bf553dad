/*
 * Stand-in for the unserved AVLoadingIndicatorView library: three grey dots that pulse in turn
 * while the view is shown; show and hide it with setVisibility.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;
    private static final int SIZE_DP = 48;
    private static final long PERIOD_MS = 900;
    private static final long DOT_DELAY_MS = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF9E9E9E);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0)
            return;

        float step = w / (float) DOTS;
        float maxRadius = Math.min(step, h) * 0.4f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs the same pulse, a little later than the one on its left.
            float phase = ((now + PERIOD_MS * DOTS - i * DOT_DELAY_MS) % PERIOD_MS) / (float) PERIOD_MS;
            float scale = 0.3f + 0.7f * (float) Math.sin(Math.PI * phase);
            canvas.drawCircle(getPaddingLeft() + step * (i + 0.5f), getPaddingTop() + h / 2f,
                    maxRadius * scale, paint);
        }

        // Next frame only while on screen; hiding the view stops the animation.
        if (isShown())
            postInvalidateOnAnimation();
    }
}
