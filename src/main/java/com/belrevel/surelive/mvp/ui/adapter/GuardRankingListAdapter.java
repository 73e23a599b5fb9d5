/*
 * Shows a room owner's guard ranking through GuardingMeAdapter's shared row binder, numbering the
 * rows from 1.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.R;

/**
 * The guard ranking of a room's owner: members by intimacy, the first ranked 1.
 */
public class GuardRankingListAdapter extends BaseQuickAdapter<GuardianProto.GuardRankingItem, BaseViewHolder> {

    public GuardRankingListAdapter() {
        super(R.layout.item_guard_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianProto.GuardRankingItem item) {
        // Subtracting the header count makes the first data row rank 1: with one header, layout
        // position 1 gives 1 - 1 + 1 = 1.
        GuardingMeAdapter.bindMember(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount() + 1);
    }
}
