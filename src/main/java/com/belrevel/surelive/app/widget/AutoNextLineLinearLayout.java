package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belrevel.common.widget.flowlayout.FlowLayout;

/**
 * A row of views that goes on in a new line when the line is full (the topic tags).
 */
public class AutoNextLineLinearLayout extends FlowLayout {
    public AutoNextLineLinearLayout(Context context) {
        super(context);
    }

    public AutoNextLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
