package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;

/**
 * A list whose content is its header: its one row shows nothing.
 */
public class NullAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NullAdapter() {
        super(R.layout.item_null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
