/*
 * Binds each topic config to a row showing its content, passed through TopicTextFormatter, and its
 * moment count, with the count worded by a string resource.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TopicTextFormatter;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;

/**
 * The topics over the moment feed: each one's name and how many moments it holds.
 */
public class DynamicTopicAdapter extends BaseQuickAdapter<TopicConfig, BaseViewHolder> {

    public DynamicTopicAdapter(Context context) {
        super(R.layout.item_dynamic_topic);
        // Stored in the base adapter's mContext, which convert reads to fetch the count's string
        // resource.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicConfig item) {
        // The moment count is the argument of topic_moment_count, so a topic holding 12 moments
        // gets 12 formatted into that text.
        helper.setText(R.id.tv_topic_name, TopicTextFormatter.format(item.getContent()))
                .setText(R.id.tv_topic_count, mContext.getString(R.string.topic_moment_count, item.getMomentCount()));
    }
}
