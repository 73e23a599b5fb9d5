/*
 * Draws a rounded rectangle whose place is worked out from the pager's scroll callbacks and the
 * titles' positions. Position data, scrolling and resizing all lead to update(). It blends the
 * colour, interpolates the line's edges between the current and the next title, calls the
 * onLineChanged hook and invalidates; onDraw only paints lineRect. Nothing is drawn until position
 * data arrives. The setters only store values, which take effect at the next update.
 */
package com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.belrevel.common.widget.magicindicator.buildins.commonnavigator.model.PositionData;
import com.belrevel.surelive.IndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line (or block) under the selected title that slides to the next one as the pager
 * scrolls. Its width follows the mode: the whole title, the title's text, or lineWidth.
 */
public class LinePagerIndicator extends View implements IndicatorView {
    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Only the three MODE_ constants are accepted; setMode rejects any other value.
     */
    private int mode = MODE_MATCH_EDGE;
    /**
     * The left edge follows startInterpolator and the right edge follows endInterpolator, so
     * giving them different curves makes the line stretch and then shrink while it moves.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Gap between the line's bottom and the view's bottom.
     */
    private float yOffset;
    private float lineHeight;
    /**
     * Inset from both sides of the title (or its text) in the match-edge and wrap-content modes;
     * MODE_EXACTLY ignores it.
     */
    private float xOffset;
    private float lineWidth;
    private float roundRadius;
    /**
     * Protected so a subclass can change it (for example, set a shader) in onLineChanged before
     * the redraw.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty means update never touches the paint's colour.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Replaced with a copy of the caller's list on each onPositionDataProvide; the PositionData
     * objects themselves are shared with the caller.
     */
    private List<PositionData> positions = new ArrayList<>();
    /**
     * Reused on every update and handed to onLineChanged.
     */
    protected final RectF lineRect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private int position;
    private float positionOffset;
    /**
     * Tracked so that onPageSelected can tell a direct jump from a swipe.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults: 3dp high and 10dp wide (the width is used by MODE_EXACTLY only).
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without positions, lineRect has never been computed.
        if (positions.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        update();
    }

    @Override
    public void onPageSelected(int position) {
        // During a scroll, onPageScrolled already moves the line. Only a selection made while idle
        // snaps the line straight to the page, with offset 0.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Data can arrive before or after a scroll, so the line is placed again at once.
        positions = new ArrayList<>(dataList);
        update();
    }

    /** Places the line between the current title and the next one, positionOffset of the way. */
    private void update() {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the list. With 3 titles and position 2, next is min(3, 2) =
        // 2, so the line stays on the last title. A negative position clamps to 0.
        int last = positions.size() - 1;
        PositionData current = positions.get(Math.max(Math.min(position, last), 0));
        PositionData next = positions.get(Math.max(Math.min(position + 1, last), 0));
        if (colors.size() > 0) {
            // Colours cycle by page. With 2 colours and position 3, the colour blends from
            // colors[1] (3 % 2) to colors[0] (4 % 2).
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argb.evaluate(positionOffset, from, to));
        }
        float curLeft = leftOf(current);
        float curRight = rightOf(current);
        float nextLeft = leftOf(next);
        float nextRight = rightOf(next);
        // Example: current left 0, next left 100, offset 0.5 with a linear curve gives left = 50.
        lineRect.left = curLeft + (nextLeft - curLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = curRight + (nextRight - curRight) * endInterpolator.getInterpolation(positionOffset);
        // Measured from the view's height, which is 0 before layout; onSizeChanged runs update
        // again once the real height is known.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        // The hook runs before invalidate so that a subclass's paint change is used in the coming
        // draw.
        onLineChanged(lineRect);
        invalidate();
    }

    /** A subclass's hook to paint the line again where it now lies. */
    protected void onLineChanged(RectF rect) {
    }

    private float leftOf(PositionData data) {
        if (mode == MODE_EXACTLY) {
            // Centres lineWidth under the title. Example: left 100, width 80, lineWidth 20 gives
            // 100 + 30 = 130, and rightOf gives 150.
            return data.left + (data.width() - lineWidth) / 2;
        }
        // Wrap mode uses the text's bounds; match-edge mode uses the whole title's bounds.
        return (mode == MODE_WRAP_CONTENT ? data.contentLeft : data.left) + xOffset;
    }

    private float rightOf(PositionData data) {
        if (mode == MODE_EXACTLY) {
            return data.left + (data.width() + lineWidth) / 2;
        }
        return (mode == MODE_WRAP_CONTENT ? data.contentRight : data.right) - xOffset;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bottom edge depends on the height, so the line is placed again after a resize.
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null argument falls back to linear, so update never calls getInterpolation on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** One colour, or one per page that blends into the next as the pager scrolls. */
    public void setColors(Integer... colors) {
        // With a single colour, from and to are the same, so the line keeps that colour. With no
        // colours, the list is empty and the paint's colour is left alone.
        this.colors = Arrays.asList(colors);
    }
}
