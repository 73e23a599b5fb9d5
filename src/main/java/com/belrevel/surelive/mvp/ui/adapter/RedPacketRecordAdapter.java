/*
 * Shows red packet records with a type name, time left until expiry, creation time, and amount
 * formatted to two decimals.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.UserSession;

import java.text.DecimalFormat;

public class RedPacketRecordAdapter extends BaseQuickAdapter {

    /**
     * Indexed directly by the packet type, so the type must be within 0 to 4.
     */
    private final String[] typeNames = {"", "登录红包", "直播间红包", "邀请红包", "签到红包"};
    private final String timePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Always prints two decimals and at least one integer digit: 1990 cents gives "19.90" and 5
     * gives "0.05".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("##0.00");

    public RedPacketRecordAdapter() {
        super(R.layout.item_red_packet_record);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertRecord(holder, (RedEnvelopeProto2.RedPacketData) o);
    }

    protected void convertRecord(BaseViewHolder helper, RedEnvelopeProto2.RedPacketData item) {
        StringBuilder amount = new StringBuilder();
        amount.append(amountFormat.format(item.getMoney() / 100f)).append("元");

        helper
                .setText(R.id.tv_type, typeNames[item.getType()])
                .setText(R.id.tv_indate, formatOverTime(item.getOverTime()))
                .setText(R.id.tv_time, AppUtils.formatDate(item.getCreateTime(), timePattern))
                .setText(R.id.tv_price, amount);
    }

    /**
     * server_time is read in seconds and scaled to milliseconds to compare with overTimeMills, and
     * the gap is truncated to whole hours. For 30 hours left, 30/24 = 1 gives "1天后失效"; for 5 hours
     * it gives "5小时后失效". Division truncates toward zero, so a gap between 0 and minus one hour
     * yields 0 hours; only minus one hour or less shows 已失效.
     */
    private String formatOverTime(long overTimeMills) {
        String formatTime = "";
        //单位毫秒
        long currentTime = UserSession.getLong("server_time") * 1000L;

        //单位小时
        long time = (overTimeMills - currentTime) / 1000 / 60 / 60;

        Logger.e("倒计时：" + time + "小时");

        if (time < 0) {
            formatTime = "已失效";
        } else if (time < 24) {
            formatTime = time + "小时后失效";
        } else {
            //转换成天
            time = time / 24;
            Logger.e("倒计时：" + time + "天");
            formatTime = time + "天后失效";
        }
        return formatTime;
    }
}
