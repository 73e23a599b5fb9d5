package com.belrevel.surelive.app;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The lists' layout: a linear list, vertical unless told otherwise.
 */
public class CustomManager extends LinearLayoutManager {
    public CustomManager(Context context) {
        super(context);
    }

    public CustomManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
