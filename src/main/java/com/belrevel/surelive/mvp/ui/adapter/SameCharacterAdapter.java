/*
 * Shows users as rows with a nickname and a circular avatar, casting every data item to UserInfo2
 * and loading the avatar with the base adapter's mContext, since this class stores no context of
 * its own.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

public class SameCharacterAdapter extends BaseQuickAdapter {

    public SameCharacterAdapter() {
        super(R.layout.item_same_character);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem(baseViewHolder, (UserProto.UserInfo2) item);
    }

    protected void bindItem(BaseViewHolder holder, UserProto.UserInfo2 item) {
        holder.setText(R.id.tv_nickName, StringUtils.safeText(item.getNickName()));
        ImageView imageView = holder.getView(R.id.iv_avatar);
        ImageUrls.loadCircleLogo(mContext, imageView, item);
    }

}
