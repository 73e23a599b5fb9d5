/*
 * Shows user search results for sharing, with avatar, gender icon, slogan or a placeholder,
 * position and nickname.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.ImageUrls;

/**
 * @description: 分享搜索结果
 */

public class ShareSearchAdapter extends BaseQuickAdapter<UserInfoProto.SearchUser, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, UserInfoProto.SearchUser item) {
        bindSearchResult(helper, item);
    }

    public ShareSearchAdapter() {
        super(R.layout.item_friend_list);
    }

    protected void bindSearchResult(BaseViewHolder holder, UserInfoProto.SearchUser item) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageUrls.loadCircleLogo(mContext, ivAvatar, item.getBase());
        // Only sex 1 gets the male icon; every other value gets the female one.
        if (item.getBase().getSex() == 1) {
            holder.setImageResource(R.id.iv_gender, R.mipmap.ic_male2);
        } else {
            holder.setImageResource(R.id.iv_gender, R.mipmap.women);
        }
        // A null or empty slogan is replaced by fixed placeholder text.
        if (StringUtils.isEmpty(item.getSlogan())) {
            holder.setText(R.id.tv_message, "这个人很神秘，没有留下丝毫线索");
        } else {
            holder.setText(R.id.tv_message, StringUtils.displayText(item.getSlogan()));
        }
        // The position is set as given, while the nickname goes through displayText.
        holder.setText(R.id.tv_address, item.getPosition())
                .setText(R.id.tv_name, StringUtils.displayText(item.getBase().getNickName()));
    }
}
