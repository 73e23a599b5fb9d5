/*
 * Binds hourly room-ranking rows: a rank badge derived from the row's position, the room name, the
 * score, a live indicator with animation, and the room logo loaded as a rounded image.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;
import com.belrevel.surelive.ImageUrls;

import java.util.ArrayList;

public class RoomHourRankListAdapter extends BaseQuickAdapter<RankRoomInfoEntity, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, RankRoomInfoEntity item) {
        bindRank(helper, item);
    }

    public RoomHourRankListAdapter(Context mContext) {
        super(R.layout.item_hour_rank, new ArrayList());
        // Overwrites the inherited mContext after super, so logo loading in bindRank uses this
        // context.
        this.mContext = mContext;
    }

    //绑定小时榜
    protected void bindRank(BaseViewHolder holder, RankRoomInfoEntity rank) {
        TextView tvRank = holder.getView(R.id.tv_rank);
        // The rank comes from layout position, not from the data, so the list must already be in
        // rank order. Positions 0 to 2 show medal images with no text, and later ones show
        // position plus one, so position 4 shows "5".
        if (holder.getLayoutPosition() == 0) {
            tvRank.setText("");
            tvRank.setBackgroundResource(R.mipmap.icon_room_hour_rank1);
        } else if (holder.getLayoutPosition() == 1) {
            tvRank.setBackgroundResource(R.mipmap.icon_room_hour_rank2);
            tvRank.setText("");
        } else if (holder.getLayoutPosition() == 2) {
            tvRank.setBackgroundResource(R.mipmap.icon_room_hour_rank3);
            tvRank.setText("");
        } else {
            tvRank.setText(String.valueOf(holder.getLayoutPosition() + 1));
            // Resource 0 removes any medal left on a recycled row from the top three.
            tvRank.setBackgroundResource(0);
        }

        holder.setText(R.id.tv_room_name, StringUtils.displayText(rank.getRoomName()));
        // The score is turned into a string before formatScore is applied.
        holder.setText(R.id.tv_rank_value, StringUtils.formatScore(String.valueOf(rank.getScore())));
        ImageView ivLiving = holder.getView(R.id.iv_living);
        LinearLayout layout = holder.getView(R.id.ll_living);
        // The live image's background must be an AnimationDrawable; it is stopped when not live so
        // a reused row does not keep animating.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLiving.getBackground();
        if (rank.isLive()) {
            layout.setVisibility(View.VISIBLE);
            animationDrawable.start();
        } else {
            layout.setVisibility(View.GONE);
            animationDrawable.stop();
        }
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        // The logo URL is built from the logo time, base and room id.
        String logoPath = ImageUrls.roomLogoUrl(rank.getLogoTime(), rank.getBase(), rank.getRoomId());
        GlideManager.loaderRound(mContext, ivAvatar, logoPath);
    }
}
