package com.belrevel.surelive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ImageSpan;

/**
 * A level badge inside a line of text: the badge image at the given size, on the text's baseline.
 */
public class BadgeDrawable extends ImageSpan {

    public BadgeDrawable(Context context, int resourceId, int width, int height) {
        super(sized(ContextCompat.getDrawable(context, resourceId), width, height), ALIGN_BASELINE);
    }

    private static Drawable sized(Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
