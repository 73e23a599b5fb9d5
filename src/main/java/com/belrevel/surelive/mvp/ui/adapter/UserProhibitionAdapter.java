/*
 * Lists users, showing each one's circular avatar and nickname. When a row is recycled, its avatar
 * is cleared through GlideManager so the next user bound to that view starts from a blank image
 * view. The constructor's context serves both the loading and the clearing.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

/**
 * 封禁用户列表adapter
 *
 */

public class UserProhibitionAdapter extends BaseQuickAdapter<UserProto.UserInfo2, BaseViewHolder> {

    private Context context;
    private List<TIMMessage> messages;
    public UserProhibitionAdapter( Context context) {
        super(R.layout.item_prohibition);
        this.context = context;
    }

    public void setMessages(List<TIMMessage> messages) {
        this.messages = messages;
    }

    @Override
    public void convert(BaseViewHolder helper, UserProto.UserInfo2 item) {
        bindUser(helper, item);
    }

    /**
     * 绑定用户头像和昵称
     */
    protected void bindUser(BaseViewHolder helper, UserProto.UserInfo2 user) {
        ImageView ivHeader = helper.getView(R.id.iv_avatar);
        // The avatar URL comes from ImageUrls.resolveLogoUrl for this user, and the default head
        // icon resource is passed along to the circle loader.
        GlideManager.loaderCircle(context, ivHeader, ImageUrls.resolveLogoUrl(user), R.mipmap.default_head_icon);
        helper.setText(R.id.tv_name,user.getNickName());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because the adapter is typed to BaseViewHolder.
        clearAvatar((BaseViewHolder) holder);
    }

    /**
     * It expects the holder's layout to contain iv_avatar, as item_prohibition rows do.
     */
    public void clearAvatar(@NonNull BaseViewHolder helper) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideManager.clearImageView(context, ivAvatar);
    }
}
