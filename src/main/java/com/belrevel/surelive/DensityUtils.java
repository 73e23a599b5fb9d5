package com.belrevel.surelive;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.belrevel.common.base.BaseApplication;

/**
 * Sizes on screen: density-independent pixels to pixels (rounded), and the screen's and the
 * system bars' sizes. The forms without a context use the app's resources.
 */
public final class DensityUtils {
    /**
     * The screen's size in pixels, read when the class is first used.
     */
    public static int screenWidth = metrics().widthPixels;
    public static int screenHeight = metrics().heightPixels;
    /**
     * Where a ticker enters: the right edge of the screen.
     */
    public static int baseMargin = screenWidth;

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int toPixels(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return dp2px((double) dp);
    }

    public static int dp2px(double dp) {
        return (int) (dp * metrics().density + 0.5);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    public static int dp(double dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
