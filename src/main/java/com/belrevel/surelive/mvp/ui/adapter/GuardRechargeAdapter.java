package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import java.util.List;

/**
 * The guard recharge tiers: gold shells and price, the selected tier marked.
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
    public void setNewData(List<Recharge> data) {
        // A new list starts on its first tier, as the dialog's default choice does.
        selected = 0;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        helper.setText(R.id.tv_desc, item.getGoldShell());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.getView(R.id.ll_background).setSelected(helper.getAdapterPosition() == selected);
    }
}
