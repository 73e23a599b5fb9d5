/*
 * A LinearLayout subclass whose three constructors only pass their arguments to the superclass. It
 * adds no behaviour of its own and works as a plain container.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IDView extends LinearLayout {

    public IDView(Context context) {
        super(context);
    }

    public IDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
