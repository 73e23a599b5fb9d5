/*
 * Binds one row per room with the owner's nickname, a circular avatar and a category label chosen
 * by room type.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ImageUrls;

public class DatingDynamicAdapter extends BaseQuickAdapter<RoomProto.RoomInfo2, BaseViewHolder> {

    private final String[] categoryLabels = new String[]{"你关注的人", "你可能感兴趣的人", "期待你上麦"};

    public DatingDynamicAdapter() {
        super(R.layout.item_dating_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomProto.RoomInfo2 item) {
        // Room type is one-based: 1, 2 and 3 select the three labels, and any other value throws
        // ArrayIndexOutOfBoundsException during binding.
        helper.setText(R.id.tv_nickName, StringUtils.nullToEmpty(item.getBase().getNickName())).setText(R.id.tv_category, categoryLabels[item.getRoomType() - 1]);
        ImageView ivHead = helper.getView(R.id.iv_header);
        // The avatar URL is built from the owner's user ID, logo time and third-party icon URL.
        String avatarUrl = ImageUrls.resolveLogoUrlWithTime(item.getBase().getUserId(), item.getBase().getLogoTime(), item.getBase().getThirdIconurl());
        GlideManager.loaderCircle(mContext, ivHead, avatarUrl);
    }

}
