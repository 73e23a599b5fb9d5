/*
 * Shows the message-center tab entries, where each item is an R.id value that picks an image and a
 * label for the row.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;

/**
 * @Description 消息Tab
 */

public class MessageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        bindTab(helper, item);
    }

    public MessageTabAdapter() {
        super(R.layout.item_message_tab);
    }

    /**
     * Items are resource ids used as keys. An id not listed leaves the row's image and text
     * untouched, and a null item would throw when it is unboxed for the switch.
     */
    protected void bindTab(BaseViewHolder holder, Integer tab) {
        switch (tab) {
            case R.id.message_tab_voice:
                holder.setImageResource(R.id.iv_type, R.mipmap.bg_voice)
                        .setText(R.id.tv_type, "声音漂流瓶");
                break;
            case R.id.message_tab_dynamic:
                holder.setImageResource(R.id.iv_type, R.mipmap.bg_dynamic)
                        .setText(R.id.tv_type, "动态广场");
                break;
            case R.id.message_tab_online:
                holder.setImageResource(R.id.iv_type, R.mipmap.bg_online)
                        .setText(R.id.tv_type, "在线的人");
                break;
            case R.id.message_tab_test:
                holder.setImageResource(R.id.iv_type, R.mipmap.bg_test)
                        .setText(R.id.tv_type, "性格测试");
                break;
        }
    }
}
