/*
 * Shows one recharge record per row: amount, success state, formatted time and payment channel
 * name.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RecordResponseProto;

public class RechargeHistoryAdapter extends BaseQuickAdapter {

    public RechargeHistoryAdapter() {
        super(R.layout.item_rearchge_history);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertRecharge(holder, (RecordResponseProto.RechargeRecord) o);
    }

    /**
     * The amount is in hundredths and is printed as a float after dividing by 100f, so 1990 shows
     * 19.9元 and 100 shows 1.0元. Any state other than 1 shows the failure text.
     */
    protected void convertRecharge(BaseViewHolder helper, RecordResponseProto.RechargeRecord item) {
        //价格
        helper.setText(R.id.tv_money, item.getMoney() / 100f + "元");

        //状态
        String s = item.getState() == 1 ? "充值成功" : "充值失败";
        helper.setText(R.id.tv_state, s);

        //时间
        String time = AppUtils.formatDate(item.getLogTime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_time, time);

        //类型
        TextView tvChannel = helper.getView(R.id.tv_channel);
        // Codes without a case, such as 7 through 31, fall to default, which clears the text so a
        // reused row does not keep an old channel.
        switch (item.getPayType()) {
            case 1: tvChannel.setText("支付宝"); break;
            case 2: tvChannel.setText("微信"); break;
            case 3: tvChannel.setText("Apple"); break;
            case 4: tvChannel.setText("微信公众号"); break;
            case 5: tvChannel.setText("主播收益钻石回购"); break;
            case 6: tvChannel.setText("阿里公众号"); break;

            case 32: tvChannel.setText("公会收益钻石回购"); break;
            case 33: tvChannel.setText("红包收益钻石回购"); break;

            default: tvChannel.setText(""); break;
        }
    }
}
