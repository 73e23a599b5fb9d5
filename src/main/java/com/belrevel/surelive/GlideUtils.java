package com.belrevel.surelive;

import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    private GlideUtils() {
    }

    /** Cancels the view's load (also after its activity is destroyed). */
    public static void clear(View view) {
        if (view != null) {
            Glide.with(view.getContext().getApplicationContext()).clear(view);
        }
    }
}
