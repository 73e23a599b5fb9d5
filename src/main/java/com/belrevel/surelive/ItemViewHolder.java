/*
 * Gives BaseRecyclerAdapter one row holder that only keeps the inflated item layout.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of a BaseRecyclerAdapter: the inflated item layout.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates without attaching to parent, so the RecyclerView adds the row itself; parent only
     * supplies layout params.
     */
    public static ItemViewHolder create(Context context, ViewGroup parent, int layoutId) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
