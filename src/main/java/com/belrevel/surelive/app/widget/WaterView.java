/*
 * Draws a filled circle that grows from the centre while fading out, repeating endlessly. setType
 * creates and starts a two-second ValueAnimator whose value, from 0 to 1, sets both the radius and
 * the alpha in onDraw. Calling setType again cancels the previous animator first, and detaching
 * from the window cancels the current one.
 */
package com.belrevel.surelive.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple behind the random match button: a ring that grows and fades, over and over. Type 0
 * starts at once, type 1 half a turn later, so that two of them ripple in turn.
 */
public class WaterView extends View {
    /**
     * Length of one ripple in milliseconds; type 1 waits half of it (1000 ms) before starting.
     */
    private static final long DURATION = 2000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs from 0 to 1 within each cycle; it is 0 until the animator starts.
     */
    private float fraction;
    private ValueAnimator animator;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF9B7BFF"));
    }

    public void setType(int type) {
        // Cancelling first keeps a second setType call from leaving two animators redrawing the
        // view.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Only type 1 is delayed; 0 and every other value start at once.
        animator.setStartDelay(type == 1 ? DURATION / 2 : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing restarts the animation on re-attach; a view attached again stays still until
        // setType is called again.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Alpha falls from 127 to 0: fraction 0 gives 127, 0.5 gives 63, and 1 gives 0. This
        // replaces the opaque alpha of the paint colour.
        paint.setAlpha((int) (255 * (1 - fraction) * 0.5f));
        // The radius grows from 0 to half the shorter side; in a 200×160 view it ends at 80.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * fraction, paint);
    }
}
