package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

/**
 * The guard's tiers to buy: each tier's name and price, the chosen one marked.
 */
public class GuardRechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private int selected;

    public GuardRechargeAdapter() {
        super(R.layout.item_guard_recharge);
    }

    public void setSelected(int position) {
        selected = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        helper.setText(R.id.tv_guard_name, item.getProductName())
                .setText(R.id.tv_guard_price, mContext.getString(R.string.txt_guard_price, item.getPrice()));
        helper.itemView.setSelected(helper.getAdapterPosition() == selected);
    }
}
