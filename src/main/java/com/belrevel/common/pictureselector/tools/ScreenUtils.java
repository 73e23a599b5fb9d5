/*
 * Converts density-independent pixels to pixels, rounding to the nearest integer.
 */
package com.belrevel.common.pictureselector.tools;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
