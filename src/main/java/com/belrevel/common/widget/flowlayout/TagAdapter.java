package com.belrevel.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Gives a TagFlowLayout its tags: one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    /** The item at position. */
    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
