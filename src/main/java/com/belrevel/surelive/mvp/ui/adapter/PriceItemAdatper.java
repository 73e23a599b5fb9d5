/*
 * Shows purchase price options, hiding any option without a positive price and tinting the chosen
 * one.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.BuyPriceEntity;

public class PriceItemAdatper extends BaseQuickAdapter<BuyPriceEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, BuyPriceEntity item) {
            bindPrice(helper, item);
    }

    public PriceItemAdatper() {
        super(R.layout.item_price_item);
    }

    protected void bindPrice(BaseViewHolder helper, BuyPriceEntity item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        // A price of 0 or below clears the text and uses GONE, so the option takes no space.
        tvPrice.setText(item.getPrice() > 0 ? item.getDes() : "");
        tvPrice.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);
        // Both branches set a background, so a recycled view never keeps an earlier selection.
        tvPrice.setBackgroundResource(item.isChoose() ? R.color.color_f5d9fc : R.color.white);
    }

}
