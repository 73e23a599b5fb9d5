/*
 * Keeps its own list of items and binds each row through convert: getView inflates the layout once
 * per recycled row, keeps a ViewHolder in the row's tag, and reuses it for later positions.
 * setData replaces the whole list and redraws.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for the room's grids and lists: one layout per item, bound by convert through a ViewHolder that keeps
 * the looked-up views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    private final int layoutId;
    /**
     * Owned by the adapter: setData copies into it, so later changes to the caller's list don't
     * show here.
     */
    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Each id is looked up in the row once and then read from the cache; an id the row lacks
         * caches null, so it is searched for again on each call.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getItems() {
        return items;
    }

    public void setData(List<T> data) {
        items.clear();
        // A null list just empties the adapter.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row only when none is recycled; a recycled row already carries its holder as its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
