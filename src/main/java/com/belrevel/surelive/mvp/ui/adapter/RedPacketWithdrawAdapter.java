/*
 * Shows red packet withdrawals in the same row layout as recharge history: amount, status name, a
 * fixed channel text and creation time.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto2;

import java.text.DecimalFormat;

public class RedPacketWithdrawAdapter extends BaseQuickAdapter {

    /**
     * Indexed directly by status, so a record's status must lie within 0 to 5.
     */
    private final String[] statusNames = {"", "已到账", "请求失败", "失败", "系统处理中", "支付宝处理中"};
    private final String timePattern = "yyyy-MM-dd HH:mm:ss";
    private final String channelName = "转入支付宝";
    private final DecimalFormat amountFormat = new DecimalFormat("##0.00");

    public RedPacketWithdrawAdapter() {
        super(R.layout.item_rearchge_history);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertWithdraw(holder, (RedEnvelopeProto2.WithdrawRecord) o);
    }

    protected void convertWithdraw(BaseViewHolder helper, RedEnvelopeProto2.WithdrawRecord item) {
        StringBuilder amount = new StringBuilder();
        // Same two-decimal formatting as the red packet records, so 250 becomes "2.50元" where the
        // recharge list would show 2.5元.
        amount.append(amountFormat.format(item.getMoney() / 100f)).append("元");

        helper
                .setText(R.id.tv_money, amount)
                .setText(R.id.tv_state, statusNames[item.getStatus()])
                .setText(R.id.tv_channel, channelName)
                .setText(R.id.tv_time, AppUtils.formatDate(item.getCreateTime(), timePattern));
    }
}
