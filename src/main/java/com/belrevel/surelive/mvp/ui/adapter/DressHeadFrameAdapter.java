package com.belrevel.surelive.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;

import java.util.ArrayList;

/**
 * The avatar frames of the dress shop: name, picture, price or time left, the selected one marked.
 */
public class DressHeadFrameAdapter extends BaseQuickAdapter<AvatarBox, BaseViewHolder> {
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DressHeadFrameAdapter() {
        super(R.layout.item_dress_goods, new ArrayList<>());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarBox item) {
        helper.setText(R.id.goods_name, item.getName());
        helper.setVisible(R.id.iv_anim, false);
        GlideManager.loader(mContext, (ImageView) helper.getView(R.id.image), ImageUrls.avatarBoxUrl(item.getAvatarboxid(), item.getUpdatetime()));
        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(selectedPosition == helper.getLayoutPosition() ? R.mipmap.bg_dress_select_big : 0);
        boolean owned = item.getNum() > 0 && item.getRemainTime() > 0;
        helper.setVisible(R.id.goods_select, owned);
        helper.setText(R.id.tv_price, owned ? mContext.getString(R.string.buy_goods_remain_time) + AppUtils.formatRemainTime(item.getRemainTime())
                : item.getGifttype() == 2 ? "活动获取" : mContext.getString(R.string.buy_goods_price, item.getPrice()));
    }
}
