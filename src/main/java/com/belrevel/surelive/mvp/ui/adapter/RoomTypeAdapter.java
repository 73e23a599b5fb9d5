/*
 * Shows room cards for a paged list: name, owner nickname, online count, lock icon, logo,
 * room-type name and a label icon. Type names come from the list given to setRoomTypes.
 * appendRooms adds only rooms not already present and turns off load-more when a page brings
 * nothing new. The label icon comes either from a server label id or from an asynchronous
 * ConfigRepository lookup, and a per-view tag token drops late results for a view that has been
 * rebound. Avatar and label loads are cleared when a view is recycled.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeAdapter extends BaseQuickAdapter {
    private List<RoomType> roomTypes;

    private Context context;

    /**
     * When true, the content layout of the row at adapter position 1 is kept as headerView.
     */
    private boolean withHeader = false;

    private View headerView;

    public RoomTypeAdapter(Context context) {
        super(R.layout.item_room_type, new ArrayList());
        this.context = context;
    }

    public RoomTypeAdapter(Context context, boolean withHeader) {
        super(R.layout.item_room_type, new ArrayList());
        this.context = context;
        this.withHeader = withHeader;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (RoomInfoEntity) item);
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        releaseImages(baseViewHolder);
    }

    public void setRoomTypes(List<RoomType> roomTypes) {
        this.roomTypes = roomTypes;
    }

    /**
     * Duplicates are found with contains, so RoomInfoEntity equality decides what counts as
     * present. For example, a page of 10 rooms that are all present gives mark 10 and disables
     * load-more, while 9 duplicates leave it enabled. An empty list gives 0 == 0 and also disables
     * load-more.
     */
    public void appendRooms(List<RoomInfoEntity> list) {
        int mark = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!getData().contains(list.get(i))) {
                super.addData(list.get(i));
            } else {
                ++mark;
            }
        }
        loadMoreComplete();
        if (mark == list.size())
            setEnableLoadMore(false);
    }

    public View getHeaderView() {
        return headerView;
    }

    protected void bindItem(BaseViewHolder holder, final RoomInfoEntity item) {
        holder.setText(R.id.tv_room_name, StringUtils.safeText(item.getRoomName()))
                .setText(R.id.tv_nick_name, StringUtils.safeText(item.getBase().getNickName()))
                .setText(R.id.tv_online_num, item.getOnlineNum() + "人");

        holder.getView(R.id.tv_room_name).setSelected(true);

        // The live indicator's background has to be an AnimationDrawable or the cast fails; it is
        // started on every bind.
        AnimationDrawable drawable = (AnimationDrawable) ((ImageView) holder.getView(R.id.iv_is_living)).getBackground();
        drawable.start();
        holder.setGone(R.id.iv_small_lock, item.isPassword());
        ImageView imageView = holder.getView(R.id.iv_avatar);
        GlideManager.loader(
                context,
                imageView,
                ImageUrls.roomLogoUrl(item.getLogoTime(), item.getBase(), item.getRoomId()));
        // Only with withHeader set; the row last bound at position 1 is the one kept.
        if (withHeader && holder.getAdapterPosition() == 1)
            headerView = holder.getView(R.id.layout_content);
        holder.setText(R.id.tv_room_type, getRoomTypeName(item.getRoomType()));
        final ImageView iconView = holder.getView(R.id.iv_label);
        // Resets the icon before a source is chosen: it is hidden, and the token tag is cleared so
        // a pending lookup from an earlier bind of this view cannot apply its result.
        iconView.setVisibility(View.GONE);
        iconView.setTag(R.id.iv_label, null);
        // A positive label id loads the server label image directly; otherwise the owner's icon
        // URL is looked up.
        if (item.getLableId() > 0) {
            Glide.with(context)
                    .load(ServerConfig2.getRoomLabelUrl(item.getLableId(), ""))
                    .into(iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            loadIconInto(iconView, item.getBase().getUserId());
        }
    }

    public void releaseImages(@NonNull BaseViewHolder holder) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        GlideManager.clearImageView(context, imageView);
        ImageView iconView = holder.getView(R.id.iv_label);
        GlideManager.clearImageView(context, iconView);
    }

    /**
     * Each call stores a fresh token under the iv_label tag key, and the result is applied only if
     * the view still holds that same token, since a rebind replaces or clears it. An empty URL
     * hides the icon.
     */
    private void loadIconInto(final ImageView icon, String targetUserId) {
        final Object token = new Object();
        icon.setTag(R.id.iv_label, token);
        ConfigRepository.getUserIconUrl(targetUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String url) {
                        if (icon != null && icon.getTag(R.id.iv_label) == token) {
                            if (!TextUtils.isEmpty(url)) {
                                Glide.with(context).load(url).into(icon);
                                icon.setVisibility(View.VISIBLE);
                            } else {
                                icon.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Linear search by id; it returns "..." both before any types are set and when no id matches.
     */
    private String getRoomTypeName(int roomType) {
        if (roomTypes == null)
            return "...";
        int size = roomTypes.size();
        for (int i = 0; i < size; ++i) {
            if (roomType == roomTypes.get(i).getId()) {
                return roomTypes.get(i).getType();
            }
        }
        return "...";
    }
}
