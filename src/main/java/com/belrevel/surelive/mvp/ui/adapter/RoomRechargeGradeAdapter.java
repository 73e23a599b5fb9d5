/*
 * Lists recharge grades as "amount（price元）" rows and marks one of them as selected by matching
 * ids.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

/**
 * The recharge grades of the room's grade popup: diamonds and price, the selected one marked.
 */
public class RoomRechargeGradeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private Recharge selectedRecharge;

    public RoomRechargeGradeAdapter() {
        super(R.layout.item_room_recharge_grade);
    }

    public void setSelectedRecharge(Recharge recharge) {
        selectedRecharge = recharge;
        // Rebinds all rows so that the old mark clears.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // A display amount of 60 with price 6 reads "60（6元）".
        helper.setText(R.id.tv_recharge_grade, item.getDisplayGoldShell() + "（" + item.getPrice() + "元）");
        // Matched by id rather than by object, so a grade reloaded with the same id stays marked;
        // a null selection or a null id marks none.
        helper.itemView.setSelected(selectedRecharge != null && item.getId() != null
                && item.getId().equals(selectedRecharge.getId()));
    }
}
