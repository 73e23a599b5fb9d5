/*
 * Binds one exchange option per Recharge item, showing its gold shell description and its price
 * between a ¥ prefix and a 元 suffix, so a price of 6 shows as ¥6元.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

public class ConvertAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    public ConvertAdapter() {
        super(R.layout.item_convert_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvDesc.setText(item.getGoldShell());
        tvPrice.setText("¥" + item.getPrice() + "元");
    }
}
