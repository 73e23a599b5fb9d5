/*
 * Image view that always measures as a square: it takes only the size from the width spec, ignores
 * that spec's mode and the whole height spec, and uses that size for both sides.
 */
package com.belrevel.surelive.app.imagereview.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
