package com.belrevel.common.pictureselector.tools;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads the picker's style attributes from the current theme. */
public class AttrsUtils {

    /** The theme's boolean for attr, false when the theme sets none. */
    public static boolean getTypeValueBoolean(Context context, int attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }
}
