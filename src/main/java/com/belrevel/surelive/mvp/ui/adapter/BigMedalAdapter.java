/*
 * Binds Medal entries to grid cells showing the name, HTML-formatted expiry text, the new and
 * selected markers, and an overlay shown when remaining time is zero. It then loads the medal
 * image through GlideManager. When the RecyclerView recycles a holder, its pending image load is
 * cleared.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;

/**
 * 勋章大图adapter
 */
public class BigMedalAdapter extends BaseQuickAdapter<Medal, BaseViewHolder> {

    public BigMedalAdapter() {
        super(R.layout.item_big_medal);
    }

    @Override
    public void convert(BaseViewHolder helper, Medal medal) {
        convertMedal(helper, medal);
    }

    public void recycleImage(@NonNull BaseViewHolder helper) {
        ImageView imageView = helper.getView(R.id.image);
        GlideManager.clearImageView(mContext, imageView);
    }

    /**
     * Casts to BaseViewHolder, the holder type this adapter is declared with, so recycleImage can
     * look up the image view by id.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleImage((BaseViewHolder) holder);
    }

    protected void convertMedal(BaseViewHolder helper, Medal medal) {
        helper.setText(R.id.tv_medal_name, medal.getMedalname())
                .setText(R.id.tv_count_down, Html.fromHtml(medal.getOverTime()))
                .setVisible(R.id.newPoint, medal.isNew())
                .setVisible(R.id.iv_select, medal.isSelect())
                .setVisible(R.id.view_layout, medal.getRemainTime() == 0);
        // The URL is built from both the medal id and its update date, so a changed update date
        // yields a different URL for the same medal.
        String medalUrl = ImageUrls.medalUrl(medal.getMedalid(), medal.getUpdatedate());
        ImageView imageView = helper.getView(R.id.image);
        GlideManager.loader(mContext, imageView, medalUrl);
        RelativeLayout rootView = helper.getView(R.id.root_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        // Position modulo 3 picks the margins. Positions 0, 3 and 6 get 6dp left and 3dp right,
        // and every other position gets 3dp left and 6dp right. The params object is changed in
        // place.
        if (helper.getLayoutPosition() % 3 == 0) {
            layoutParams.setMargins(DensityUtils.dp2px(6.0F), 0, DensityUtils.dp2px(3.0F), 0);
        } else {
            layoutParams.setMargins(DensityUtils.dp2px(3.0F), 0, DensityUtils.dp2px(6.0F), 0);
        }
    }
}
