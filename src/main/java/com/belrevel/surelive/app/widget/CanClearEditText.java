package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The password fields' name for the edit text with a clear button.
 */
public class CanClearEditText extends ClearEditText {
    public CanClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
