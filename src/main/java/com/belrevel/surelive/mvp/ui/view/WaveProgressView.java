/*
 * Draws a pale full circle and then the same circle in the fill colour, clipped so that only its
 * lower part shows; current sets how high that part reaches. setCurrent clamps the value, redraws,
 * and calls the listener when the value lands on MAX.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled from the bottom to the current value (0 to 100). Reaching 100 tells the
 * listener the progress is complete, unless the wave was stopped.
 */
public class WaveProgressView extends View {
    public static final int MAX = 100;

    public interface WaveProgressListener {
        void onComplete();
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    /**
     * Only reported by isWaving; onDraw does not read it.
     */
    private boolean waving;
    private WaveProgressListener listener;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.parseColor("#FF5D7E"));
        ring.setColor(Color.parseColor("#FFD6E0"));
    }

    public void startWave() {
        waving = true;
        invalidate();
    }

    /**
     * Stops the wave for good: the listener is dropped, so a later setCurrent completes nothing.
     */
    public void stopWave() {
        waving = false;
        listener = null;
        invalidate();
    }

    public boolean isWaving() {
        return waving;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        // Clamps to 0..MAX, so 150 becomes 100 and -5 becomes 0.
        this.current = Math.max(0, Math.min(MAX, current));
        invalidate();
        // Runs on every call that lands on MAX, so repeated calls with 100 or more call onComplete
        // again.
        if (this.current == MAX && listener != null) {
            listener.onComplete();
        }
    }

    public void setOnWaveProgressListener(WaveProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, ring);
        canvas.save();
        // The clip's top rises from the circle's bottom by current percent of the diameter: a
        // 200-pixel square with current 25 clips from 150 down, filling the lowest quarter.
        canvas.clipRect(0, cy + radius - 2 * radius * current / MAX, getWidth(), getHeight());
        canvas.drawCircle(cx, cy, radius, fill);
        canvas.restore();
    }
}
