package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.R;

/**
 * The income details of a month: what the income went to or came from, the amount and the time.
 */
public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailProto.IncomeDetailItem, BaseViewHolder> {

    public IncomeDetailAdapter() {
        super(R.layout.item_rearchge_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailProto.IncomeDetailItem item) {
        helper.setText(R.id.tv_channel, item.getDesc());
        helper.setText(R.id.tv_money, item.getMoney() / 100f + "元");
        helper.setText(R.id.tv_state, "");
        helper.setText(R.id.tv_time, AppUtils.formatDate(item.getLogTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
