/*
 * Binds SeenUser entries to rows with nickname, formatted log time, circular avatar and a
 * notification dot. The dot depends on the row's layout position compared with the count given to
 * setNotifyCount, and the avatar load is cleared when a row is recycled.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

public class SeenAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * The number of leading rows that show the dot; 0 hides it on every row.
     */
    private int notifyCount = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every data item is cast to SeenUser, so an item of any other type throws at bind time.
        bindItem(baseViewHolder, (UserProto.SeenUser) item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        releaseImage(baseViewHolder);
    }

    public SeenAdapter(Context context) {
        super(R.layout.item_seen);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder holder, UserProto.SeenUser item) {

        holder.setText(R.id.tv_official_message, StringUtils.safeText(item.getBase().getNickName()));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_official);
        holder.setText(R.id.tv_official_time, AppUtils.formatTime(item.getLogTime(), 2));
        // Positions 0 through notifyCount - 1 show the dot. For example, notifyCount 2 shows it at
        // positions 0 and 1.
        holder.getView(R.id.iv_seen_notify).setVisibility(holder.getLayoutPosition() < notifyCount ? View.VISIBLE : View.GONE);
        GlideManager.loaderCircle(context, imageView, ImageUrls.resolveLogoUrl(item.getBase()));
        ImageUrls.loadCircleLogo(context, imageView, item.getBase());
    }

    public void releaseImage(@NonNull BaseViewHolder holder) {
        ImageView imageView = holder.getView(R.id.iv_official);
        GlideManager.clearImageView(context, imageView);
    }

    /**
     * Rows use the new count only when next bound, so the dots change after the adapter is
     * notified.
     */
    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }
}
