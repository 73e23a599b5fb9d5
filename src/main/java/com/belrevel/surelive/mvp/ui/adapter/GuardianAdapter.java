package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.R;

/**
 * A user's guard team in a room, below its header: each member with rank, level, intimacy and
 * the team's name.
 */
public class GuardianAdapter extends BaseQuickAdapter<GuardianProto.GuardRankingItem, BaseViewHolder> {
    private String guardianName = "";

    public GuardianAdapter() {
        super(R.layout.item_guard_member);
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName == null ? "" : guardianName;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianProto.GuardRankingItem item) {
        GuardingMeAdapter.bindMember(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount() + 1);
        helper.setText(R.id.tv_guardian_name, guardianName);
    }
}
