/*
 * A SwitchCompat that has only the code and layout-inflation constructors and adds no behaviour of
 * its own.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * An on/off switch of the settings rows.
 */
public class SwitchButtonView extends SwitchCompat {
    public SwitchButtonView(Context context) {
        super(context);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
