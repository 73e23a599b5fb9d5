/*
 * Binds AvatarBox items to item_dress_goods cells. The adapter holds the one selected index;
 * setSelectedPosition redraws every cell so the old highlight clears and the new one appears.
 * convert loads the frame image by id and update time, then picks the price line: time left for an
 * owned frame, a fixed label for gift type 2, and the price otherwise.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
 * The avatar frame grid of the dress-up screen, drawn like DressCarAdapter's cars: the frame, its
 * name, its price or time left, and the highlight on the chosen cell.
 */
public class DressHeadFrameAdapter extends BaseQuickAdapter<AvatarBox, BaseViewHolder> {
    /**
     * NO_POSITION (-1) matches no layout position, so nothing is highlighted until a selection is
     * set.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DressHeadFrameAdapter() {
        super(R.layout.item_dress_goods, new ArrayList<>());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes the whole set, because both the previously selected cell and the new one
        // change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarBox item) {
        helper.setText(R.id.goods_name, item.getName());
        // The shared layout's animation view is always hidden for frames.
        helper.setVisible(R.id.iv_anim, false);
        GlideManager.loader(mContext, (ImageView) helper.getView(R.id.image),
                ImageUrls.avatarBoxUrl(item.getAvatarboxid(), item.getUpdatetime()));
        ImageView imageSelect = helper.getView(R.id.iv_select);
        // Compared with the layout position, so selectedPosition must be given in those terms;
        // resource 0 clears the highlight on a recycled cell.
        imageSelect.setImageResource(selectedPosition == helper.getLayoutPosition() ? R.mipmap.bg_dress_select_big : 0);
        // Owned needs at least one held and time left. For example, num 1 with remainTime 0 counts
        // as not owned and shows the price in the alert colour.
        boolean owned = item.getNum() > 0 && item.getRemainTime() > 0;
        helper.setVisible(R.id.goods_select, owned);
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(owned ? R.color.txt_common : R.color.color_FF5D7E));
        if (owned) {
            // Html.fromHtml lets the label string carry markup ahead of the formatted time.
            helper.setText(R.id.tv_price, Html.fromHtml(mContext.getString(R.string.buy_goods_remain_time) + AppUtils.formatRemainTime(item.getRemainTime())));
        } else if (item.getGifttype() == 2) {
            helper.setText(R.id.tv_price, "活动获取");
        } else {
            helper.setText(R.id.tv_price, mContext.getString(R.string.buy_goods_price, item.getPrice()));
        }
    }
}
