/*
 * Binds room-manager entries to rows with avatar, nickname, sex icon and slogan, and forwards taps
 * on the avatar and on the remove button to a ManagerListener. A tap does nothing while no
 * listener is set.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.view.View;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.app.widget.HeaderImageView;

public class RoomManagerAdapter extends BaseQuickAdapter {
    public RoomManagerAdapter() {
        super(R.layout.item_room_manager);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every data item is cast to RoomManagerItem, so an item of any other type throws at bind
        // time.
        bindItem(baseViewHolder, (RoomProto.RoomManagerItem) item);
    }

    protected void bindItem(BaseViewHolder holder, final RoomProto.RoomManagerItem item) {
        HeaderImageView imageView = (HeaderImageView) holder.getView(R.id.iv_avatar);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onAvatarClick(item);
                }
            }
        });
        imageView.setAvatarUrl(item.getBase());
        holder.setText(R.id.tv_name, AppUtils.safeText(item.getBase().getNickName()));
        // Sex code 1 selects the men icon; any other value, 0 included, selects the women icon.
        holder.setBackgroundRes(R.id.iv_sex, item.getBase().getSex() == 1 ? R.mipmap.icon_men : R.mipmap.icon_women);
        holder.setText(R.id.tv_message, AppUtils.safeText(item.getBase().getSlogan()));
        View view = holder.getView(R.id.iv_remove_manager);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemoveClick(item);
                }
            }
        });
    }

    public static interface ManagerListener {
        void onAvatarClick(RoomProto.RoomManagerItem item);

        void onRemoveClick(RoomProto.RoomManagerItem item);
    }

    private ManagerListener listener;

    public void setListener(ManagerListener listener) {
        this.listener = listener;
    }
}
