/*
 * Lists topics as "#content" rows and marks the one whose id matches the stored selection.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

/**
 * The topics to choose from; the current one shows selected.
 */
public class SelectedTopicPopListAdapter extends BaseQuickAdapter<TopicConfig, BaseViewHolder> {
    private String selectedTopicId;

    public SelectedTopicPopListAdapter() {
        super(R.layout.item_selected_topic);
    }

    public void setSelectedTopicId(String selectedTopicId) {
        this.selectedTopicId = selectedTopicId;
        // Rebinds all rows so the mark moves to the new topic; null marks none.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, TopicConfig item) {
        // Content "travel" shows as "#travel".
        helper.setText(R.id.tv_topic, "#" + item.getContent());
        // equals is called on the item's own id, so each topic needs a non-null topicid.
        helper.getView(R.id.btn_select).setSelected(item.getTopicid().equals(selectedTopicId));
    }
}
