/*
 * Shows a record row with its date and its amount formatted by MoneyFormatter and followed by "元",
 * for example the formatted money and then the suffix in one label. The type passed to the
 * constructor is stored in recordType.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.MoneyFormatter;
import com.belrevel.surelive.R;

public class RecordAdapter extends BaseQuickAdapter<GiftMessageProto.RecordItem, BaseViewHolder> {


    private int recordType;

    @Override
    public void convert(BaseViewHolder helper, GiftMessageProto.RecordItem item) {
        bindRecordItem(helper, item);
    }

    public RecordAdapter(int type) {
        super(R.layout.item_record);
        this.recordType = type;
    }

    protected void bindRecordItem(BaseViewHolder holder, GiftMessageProto.RecordItem item) {
        // The amount text is the result of formatMoney with "元" appended directly after it.
        holder.setText(R.id.tv_time, item.getRecordDate())
                .setText(R.id.tv_sum, MoneyFormatter.formatMoney(item.getMoney()) + "元");
    }

}
