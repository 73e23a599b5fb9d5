package com.belrevel.surelive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ImageSpan;

/**
 * A level badge set into a line of text: the icon drawn at the given size (in pixels), on the
 * text's baseline.
 */
public class BadgeDrawable extends ImageSpan {

    public BadgeDrawable(Context context, int resId, float width, float height) {
        super(sized(ContextCompat.getDrawable(context, resId), width, height), ALIGN_BASELINE);
    }

    private static Drawable sized(Drawable drawable, float width, float height) {
        drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        return drawable;
    }
}
