package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;

/**
 * Rows of the follow, fan and followed-room lists: the user and a line under the name, the
 * signature, or in the followed-room list (type 4) that the user is in a room.
 */
public class FollowAndFansAdapter extends BaseQuickAdapter<UserProto.UserInfo3, BaseViewHolder> {
    private final Context context;
    private final int type;

    public FollowAndFansAdapter(Context context, int type) {
        super(R.layout.item_follow_fans);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProto.UserInfo3 item) {
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getNickName()))
                .setText(R.id.tv_sign, type == 4 ? context.getString(R.string.txt_in_room) : StringUtils.nullToEmpty(item.getSlogan()))
                .setGone(R.id.ll_is_living, item.getRoomStatus() > 0);
        ImageUrls.loadCircleLogo(context, (ImageView) helper.getView(R.id.iv_avatar), item);
    }
}
