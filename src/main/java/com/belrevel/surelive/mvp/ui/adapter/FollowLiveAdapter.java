/*
 * Binds each live user to a row holding the user's name and a round avatar, which ImageUrls loads
 * from the user's info.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.res.AssetManager;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

/**
 * The users live in their rooms now, side by side over the square: face and name.
 */
public class FollowLiveAdapter extends BaseQuickAdapter<UserProto.UserInfo3, BaseViewHolder> {

    public FollowLiveAdapter(AssetManager assets) {
        super(R.layout.item_follow_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProto.UserInfo3 item) {
        helper.setText(R.id.tv_name, StringUtils.safeText(item.getNickName()));
        // The whole user info goes to loadCircleLogo, which works out the picture from it; only
        // the target view is given here, not an address.
        ImageUrls.loadCircleLogo(mContext, (ImageView) helper.getView(R.id.iv_avatar), item);
    }
}
