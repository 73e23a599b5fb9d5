/*
 * Tints a drawable with one solid color: it wraps the drawable through DrawableCompat, applies a
 * single-color ColorStateList, and returns the wrapped drawable for callers to use in place of the
 * original.
 */
package com.belrevel.surelive;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableTinter {
    private static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        final ColorStateList colorStateList = ColorStateList.valueOf(color);
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }


}
