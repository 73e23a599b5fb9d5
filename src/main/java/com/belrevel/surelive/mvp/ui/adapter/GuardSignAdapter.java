package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;

import java.util.List;

/**
 * The guard's daily sign-in days: each day with its reward, the days already signed marked so.
 */
public class GuardSignAdapter extends BaseQuickAdapter<GuardianTask, BaseViewHolder> {
    private int signDays;

    public GuardSignAdapter() {
        super(R.layout.item_guard_sign);
    }

    /**
     * @param signDays the days signed so far in this round
     */
    public void setSignData(int signDays, List<GuardianTask> days) {
        this.signDays = signDays;
        setNewData(days);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianTask item) {
        int day = getData().indexOf(item);
        helper.setText(R.id.tv_sign_day, mContext.getString(R.string.txt_guard_sign_day, day + 1))
                .setText(R.id.tv_sign_award, item.getDesc())
                .setVisible(R.id.iv_signed, day < signDays);
    }
}
