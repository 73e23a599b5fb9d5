/*
 * Binds guard team members to rows of rank, name, level, intimacy and round avatar. Its static
 * bindMember fills one row and is shared with GuardRankingListAdapter and GuardianAdapter, each of
 * which passes its own rank.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;

/**
 * 守护我的: the members of the user's guard team after the top one, with their rank (the top one
 * is 1), level and intimacy.
 */
public class GuardingMeAdapter extends BaseQuickAdapter<GuardianProto.GuardRankingItem, BaseViewHolder> {

    public GuardingMeAdapter(Context context) {
        super(R.layout.item_guard_member);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianProto.GuardRankingItem item) {
        // Plus 2 rather than 1 because the top member is not in this list: with no header, the
        // first row, at position 0, is ranked 2.
        bindMember(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount() + 2);
    }

    static void bindMember(BaseViewHolder helper, GuardianProto.GuardRankingItem item, int rank) {
        helper.setText(R.id.tv_rank, String.valueOf(rank))
                .setText(R.id.tv_nickname, StringUtils.toDisplayText(item.getBase().getNickName()))
                .setText(R.id.tv_guard_level, String.valueOf(item.getLevel()))
                .setText(R.id.tv_intimacy, String.valueOf(item.getIntimacy()));
        // The context comes from the row view itself, so this static method needs no adapter
        // context.
        ImageUrls.loadCircleLogo(helper.itemView.getContext(), helper.getView(R.id.iv_avatar), item.getBase());
    }
}
