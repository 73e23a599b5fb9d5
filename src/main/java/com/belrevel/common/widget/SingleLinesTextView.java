/*
 * A text view that always measures its width with no limit from the parent, so each line is
 * measured at its full text width.
 */
package com.belrevel.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SingleLinesTextView extends AppCompatTextView {
    public SingleLinesTextView(Context context) {
        this(context, null);
    }

    public SingleLinesTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getMode(0) is 0, which as a spec means UNSPECIFIED with size 0.
        widthMeasureSpec = MeasureSpec.getMode(0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
