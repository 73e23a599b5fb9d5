/*
 * Binds VIP-rank entries into a list with three row kinds: type 0 shows a ranked user with avatar,
 * nickname, rich-level icon and weekly and total contribution, type 1 shows a divider text, and
 * type 2 uses the empty layout and binds nothing. Taps on a user's avatar go to a
 * RoomStateListener that can be supplied through setListener.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseMultiItemQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.CardTypeUtil;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;
import com.belrevel.surelive.ImageUrls;

import java.util.ArrayList;

public class LiveRoomVipRankListAdapter extends BaseMultiItemQuickAdapter<VIPRankVo, BaseViewHolder> {

    /**
     * Null until setListener is called; avatar taps are ignored while it is null.
     */
    private RoomStateListener listener;

    @Override
    public void convert(BaseViewHolder helper, VIPRankVo item) {
        bindVipRank(helper, item);
    }

    public LiveRoomVipRankListAdapter() {
        super(new ArrayList<>());
        // The integers 0, 1 and 2 registered here must match the case labels in bindVipRank, or
        // rows get a layout whose views are never filled.
        addItemType(0, R.layout.item_live_room_vip_rank_list);
        addItemType(1, R.layout.item_live_room_vip_rank_division);
        addItemType(2, R.layout.item_live_room_vip_rank_empty);
    }

    //绑定尊贵榜
    protected void bindVipRank(BaseViewHolder holder, final VIPRankVo vip) {
        // Type 2 has no case, so empty rows keep whatever their layout defines.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView iv_user_icon = holder.getView(R.id.iv_user_icon);
                holder.setText(R.id.tv_user_name, StringUtils.displayText(vip.getUserBase().getNickName()));
                ImageUrls.loadCircleLogo(mContext, iv_user_icon, vip.getUserBase());
                iv_user_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read at click time, so a listener set after binding still
                        // receives taps on rows already shown.
                        if (listener != null) {
                            listener.onUserClick(vip.getUserId(), true);
                        }
                    }
                });
                holder.setImageResource(R.id.tv_rich_level, CardTypeUtil.getRichLevelIcon(vip.getUserBase().getContributeLv()));
                // Both values pass through formatNumber before being placed into the labels.
                holder.setText(R.id.tv_week_value, StringUtils.format("本周贡献值:%s", StringUtils.formatNumber(vip.getWeekContribute())))
                        .setText(R.id.tv_total_value, StringUtils.format("累计贡献值:%s", StringUtils.formatNumber(vip.getTotalContribute())));
                break;
            case 1:
                holder.setText(R.id.tv_des, vip.getDes());
                break;
        }
    }

    public void setListener(RoomStateListener listener) {
        this.listener = listener;
    }
}
