/*
 * Binds car entries to a dress-up item layout showing the name, image, an animation badge, a
 * selection mark and a price line. The adapter holds the selected position, and
 * setSelectedPosition updates it and redraws every item so the mark moves. The price line shows
 * the remaining time for cars with a positive count and time left. Otherwise it shows 活动获取 for
 * gift type 2, or the yearly coin price for any other type.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

import java.util.ArrayList;

public class DressCarAdapter extends BaseQuickAdapter<CarList, BaseViewHolder> {
    /**
     * NO_POSITION is -1 and never matches a layout position, so no item starts marked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DressCarAdapter() {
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
    protected void convert(BaseViewHolder helper, CarList item) {
        convertCar(helper, item);
    }

    protected void convertCar(BaseViewHolder helper, CarList item) {
        RelativeLayout rootView = helper.getView(R.id.rl_dress);
        helper.setText(R.id.goods_name, item.getCarname());
        // Both branches set visibility, so a reused holder never keeps the badge from an earlier
        // car.
        if (item.getPictype()==2) {
            helper.setVisible(R.id.iv_anim, true);
        }else {
            helper.setVisible(R.id.iv_anim, false);
        }
        String imageUrl = ImageUrls.carUrl(item.getCarid(), item.getAlterdatetime());
        ImageView imageView = helper.getView(R.id.image);
        GlideManager.loader(mContext, imageView, imageUrl);
        ImageView imageSelect = helper.getView(R.id.iv_select);
        if (selectedPosition == helper.getLayoutPosition()) {
            imageSelect.setImageResource(R.mipmap.bg_dress_select_big);
        } else {
            // Resource id 0 clears the image, which removes a selection mark left on a reused
            // holder.
            imageSelect.setImageResource(0);
        }
        // Both values must be positive. For example, num 1 with remainTime 0 falls to the price
        // branch and hides goods_select.
        if (item.getNum() > 0 && item.getRemainTime()>0 ){
            helper.setVisible(R.id.goods_select, true);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.txt_common));
            helper.setText(R.id.tv_price, Html.fromHtml(mContext.getString(R.string.buy_goods_remain_time) + AppUtils.formatRemainTime(item.getRemainTime())));
        }else {
            helper.setVisible(R.id.goods_select, false);
            // Gift type 2 shows the fixed label instead of formatting getCoinyear into the price
            // string.
            if (item.getGifttype() == 2) {
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_FF5D7E));
                helper.setText(R.id.tv_price, "活动获取");
            } else {
                helper.setText(R.id.tv_price, mContext.getString(R.string.buy_goods_price, item.getCoinyear()));
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_FF5D7E));
            }
        }
        // Even positions (0, 2, 4) get 6dp left and 3dp right margins, and odd positions get the
        // mirror, so the narrow gaps alternate sides.
        int position = helper.getLayoutPosition() % 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        if (position == 0) {
            layoutParams.setMargins(DensityUtils.dp2px(6.0F), 0, DensityUtils.dp2px(3.0F), 0);
        } else {
            layoutParams.setMargins(DensityUtils.dp2px(3.0F), 0, DensityUtils.dp2px(6.0F), 0);
        }
        rootView.setLayoutParams(layoutParams);
    }
    /**
     * Calls notifyItemChanged for each index from 0 to size minus 1, rebinding every item one at a
     * time.
     */
    public void notifyItems(CarList item){
        for (int i=0;i<getData().size();i++){
            notifyItemChanged(i);
        }
    }
}
