/*
 * Binds each test subject to a row that shows only its title.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;

/**
 * The personality tests on offer, one title a row.
 */
public class MoreTestAdapter extends BaseQuickAdapter<TestSubject, BaseViewHolder> {

    /**
     * Every row uses the item_test_subject layout, whose tv_title view receives the subject's
     * title in convert.
     */
    public MoreTestAdapter() {
        super(R.layout.item_test_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestSubject item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
