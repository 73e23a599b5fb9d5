/*
 * Declares a FrameLayout subclass whose constructors only pass their context and attributes on to
 * FrameLayout, adding no behaviour.
 */
package com.belrevel.surelive.mvp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 爱心铃铛动画
 */
public class LoveBellAnimView extends FrameLayout {

    public LoveBellAnimView(@NonNull Context context) {
        super(context);
    }

    public LoveBellAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
