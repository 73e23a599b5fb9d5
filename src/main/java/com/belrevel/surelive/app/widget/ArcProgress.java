/*
 * Draws a circular progress indicator. A faint full ring is the track, and a purple arc over it
 * starts at the top and sweeps clockwise in proportion to progress. setProgress clamps the value
 * to 0..100 and asks for a redraw, and onDraw recomputes the bounds from the current size on every
 * pass.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with progress from 0 to 100 (a download, a song's position).
 */
public class ArcProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always within 0..100 because setProgress clamps it.
     */
    private float progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints use a 3dp stroke; for example, a density of 2 gives 6 px.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#33FFFFFF"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.parseColor("#7E2AFF"));
    }

    public void setProgress(float progress) {
        // Out-of-range input is pinned to the ends: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view; without it, half
        // the line would be clipped at the edges.
        float inset = arc.getStrokeWidth() / 2;
        // The bounds follow the view's width and height, so a non-square view draws an ellipse
        // rather than a circle.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, track);
        // An angle of -90 degrees is 12 o'clock. The sweep is 360 × progress / 100, so a progress
        // of 25 sweeps 90 degrees and ends at 3 o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, arc);
    }
}
