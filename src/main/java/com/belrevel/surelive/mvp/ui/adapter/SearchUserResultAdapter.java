/*
 * Binds user search results to rows with a circular avatar, nickname, age, gender styling and a
 * live-room indicator, and clears the avatar load when a row is recycled. Whether the indicator
 * shows depends on the user's room status and on a stored "follow" preference that defaults to
 * true.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.download.SPDownloadUtil;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

public class SearchUserResultAdapter extends BaseQuickAdapter {
    private Context context;

    public SearchUserResultAdapter(Context context) {
        super(R.layout.layout_search_result_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (UserProto.OnlineUserProto) item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        releaseImage(baseViewHolder);
    }

    protected void bindItem(BaseViewHolder holder, UserProto.OnlineUserProto item) {
        ImageView imageView = holder.getView(R.id.iv_user_icon);
        ImageUrls.loadCircleLogo(context, imageView, item.getBase());
        holder.setText(R.id.tv_user_name, StringUtils.safeText(item.getBase().getNickName()))
                .setText(R.id.tv_age, "" + item.getBase().getAge());

        // Sex 1 gets the men icon with a blue age badge and the man text color; any other value
        // gets the pink styling.
        if (item.getBase().getSex() == 1) {
            holder.setImageResource(R.id.iv_gender, R.mipmap.men)
                    .setBackgroundRes(R.id.ll_age, R.drawable.bg_empty_r50_blue)
                    .setTextColor(R.id.tv_age, context.getResources().getColor(R.color.color_man));
        } else {
            holder.setImageResource(R.id.iv_gender, R.mipmap.women)
                    .setBackgroundRes(R.id.ll_age, R.drawable.bg_empty_r50_pink)
                    .setTextColor(R.id.tv_age, context.getResources().getColor(R.color.color_pink));
        }

        LinearLayout isLiving = holder.getView(R.id.ll_is_living);
        Logger.e("----------------------->" + item.getRoomStatus());
        // The indicator shows only for a positive room status while the "follow" setting is on,
        // which is also the case when it was never stored. INVISIBLE, unlike GONE, keeps the
        // indicator's space in the row.
        if (item.getRoomStatus() > 0 && SPDownloadUtil.getInstance().get("follow", true)) {
            isLiving.setVisibility(View.VISIBLE);
            // Status 2 passes true to setGone for the lock icon; every other status, and the
            // hidden case below, passes false.
            if (item.getRoomStatus() == 2) {
                holder.setGone(R.id.iv_is_lock, true);
            } else {
                holder.setGone(R.id.iv_is_lock, false);
            }
        } else {
            isLiving.setVisibility(View.INVISIBLE);
            holder.setGone(R.id.iv_is_lock, false);
        }

    }

    public void releaseImage(@NonNull BaseViewHolder holder) {
        ImageView imageView = holder.getView(R.id.iv_user_icon);
        GlideManager.clearImageView(context, imageView);
    }

}
