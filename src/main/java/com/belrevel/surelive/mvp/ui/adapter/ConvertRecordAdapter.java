/*
 * Binds exchange records to rows showing the diamond amount, an exchange-type label, and the
 * creation time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.R;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppUtils;

public class ConvertRecordAdapter extends BaseQuickAdapter<AnchorProto.ExchangeRecord, BaseViewHolder> {
    public ConvertRecordAdapter() {
        super(R.layout.item_convert_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorProto.ExchangeRecord item) {
        convertRecord(helper, item);
    }

    protected void convertRecord(BaseViewHolder helper, AnchorProto.ExchangeRecord item) {
        // Type 1 is labelled as an anchor-earnings exchange. Any other type value, including 0,
        // reads as a red-packet-earnings exchange.
        helper.setText(R.id.tv_money, item.getGoldShell() + "钻石")
                .setText(R.id.tv_balance, "兑换类型:" + (item.getType() == 1 ? "主播收益兑换" : "红包收益兑换"))
                .setText(R.id.tv_time, AppUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
