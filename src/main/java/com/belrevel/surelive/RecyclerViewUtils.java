package com.belrevel.surelive;

import android.support.v7.widget.RecyclerView;

/**
 * Settings the app's lists share: no change animations, a view cache of the given size, and
 * scrolling to a position.
 */
public class RecyclerViewUtils {

    public static void init(RecyclerView recyclerView, int cacheSize) {
        configure(recyclerView, cacheSize);
    }

    public static void configure(RecyclerView recyclerView, int cacheSize) {
        recyclerView.setItemAnimator(null);
        setCacheSize(recyclerView, cacheSize);
    }

    public static void setCacheSize(RecyclerView recyclerView, int cacheSize) {
        recyclerView.setItemViewCacheSize(cacheSize);
    }

    public static void scrollTo(RecyclerView recyclerView, int position) {
        if (recyclerView.getAdapter() != null && position < recyclerView.getAdapter().getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }
}
