/*
 * Paints the base indicator's line with a left-to-right gradient. The gradient is rebuilt each
 * time the base class moves the line, so the two colours always sit at the line's current edges.
 */
package com.belrevel.common.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/** A LinePagerIndicator whose line runs from startColor on its left to endColor on its right. */
public class GradLinePagerIndicator extends LinePagerIndicator {
    /**
     * Both colours can be changed by the setters; a change shows only when the line next moves and
     * onLineChanged rebuilds the shader.
     */
    private int startColor = 0xFFFF5D7E;
    private int endColor = 0xFFFF9A5D;

    public GradLinePagerIndicator(Context context) {
        super(context);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    @Override
    protected void onLineChanged(RectF rect) {
        // The gradient runs along x only (y is 0 at both ends) and spans exactly the line's edges;
        // CLAMP keeps the end colours beyond them.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
