/*
 * Deprecated adapter for horizontal header items cast to MomentProto2.TopicStats. Binding reads
 * none of the item's data and only toggles a left margin so that the first item is set off from
 * the edge.
 */
package com.belrevel.surelive.app.view;

import android.view.View;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.MomentProto2;

@Deprecated
public class  DynamicHeaderAdapter extends BaseQuickAdapter {

    public DynamicHeaderAdapter() {
        super(R.layout.item_view_dynamic_header);
    }


    protected void bindHeaderItem(BaseViewHolder holder, MomentProto2.TopicStats headerItem) {

        // Position 0 shows the margin and every other position hides it. Both branches are needed
        // because recycled holders keep their last visibility.
        if ( holder.getLayoutPosition() == 0 ) {
            holder.getView(R.id.left_margin).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.left_margin).setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindHeaderItem(baseViewHolder,(MomentProto2.TopicStats)o);
    }
}
