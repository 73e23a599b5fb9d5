/*
 * Adapts a list of T to a RecyclerView that uses a single item layout. onCreateViewHolder goes
 * through createItemHolder, which builds an ItemViewHolder from the stored context and layout id.
 * onBindViewHolder casts the holder and goes through bindItemHolder, which fetches the item at
 * that position and passes it to the subclass's bindItem. The list is stored by reference, so a
 * caller that changes it must notify the adapter itself.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<T> items;
    private int itemLayoutId;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while onCreateViewHolder produces ItemViewHolder instances, which
        // createItemHolder does.
        this.bindItemHolder((ItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context, int itemLayoutId, List<T> datas) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.items = datas;
        this.inflater = LayoutInflater.from(context);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(this.context, parent, this.itemLayoutId);
    }

    public void bindItemHolder(ItemViewHolder itemHolder, int position) {
        this.bindItem(itemHolder, this.items.get(position));
    }

    public abstract void bindItem(ItemViewHolder holder, T item);

    public int getItemCount() {
        return this.items.size();
    }
}
