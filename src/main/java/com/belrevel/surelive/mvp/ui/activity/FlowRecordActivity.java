/*
 * Shows this month's flow records and their total. initData computes the month's first and last
 * second and asks FlowRecordPresenter for the user's records in that range. showFlowRecords then
 * fills the list and the sum label. initView builds the adapter, which must exist before the
 * presenter answers. Each row shows the description, the time as MM-dd HH:mm and the amount in 元.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.GiftListContract;
import com.belrevel.surelive.MoneyFormatter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.presenter.FlowRecordPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 流水记录: the flow into the broker's income this month, each entry and the total.
 */
public class FlowRecordActivity extends BaseActivity<FlowRecordPresenter> implements GiftListContract.GiftListView {
    private BaseQuickAdapter<AnchorProto.FlowRecord, BaseViewHolder> adapter;
    private TextView sum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_record;
    }

    @Override
    protected FlowRecordPresenter createPresenter() {
        return new FlowRecordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The title bar's left button closes the screen.
        titleBar.setLeftClickListener(this::finish);
        sum = findViewById(R.id.tv_sum);
        RecyclerView records = findViewById(R.id.recycler_view);
        records.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AnchorProto.FlowRecord, BaseViewHolder>(R.layout.item_record) {
            @Override
            protected void convert(BaseViewHolder helper, AnchorProto.FlowRecord item) {
                // The description and time share one text view, two spaces apart. The amount goes
                // through MoneyFormatter.formatMoney.
                helper.setText(R.id.tv_time, item.getDesc() + "  " + AppUtils.formatDate(item.getTime(), "MM-dd HH:mm"))
                        .setText(R.id.tv_sum, MoneyFormatter.formatMoney(item.getMoney()) + "元");
            }
        };
        records.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both bounds are sent as text in this pattern, in the device's local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar month = Calendar.getInstance();
        // The current date is moved to day 1 at 00:00:00. Milliseconds keep their old value, but
        // the pattern does not print them.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        String start = format.format(month.getTime());
        // Adding a month and then subtracting one second gives the month's last second. The first
        // of a month at 00:00:00 becomes the first of the next month, then 23:59:59 on the current
        // month's last day, whether that month has 28 or 31 days.
        month.add(Calendar.MONTH, 1);
        month.add(Calendar.SECOND, -1);
        presenter.loadFlowRecords(UserSession.getUserId(), start, format.format(month.getTime()));
    }

    @Override
    public void showFlowRecords(AnchorProto.FlowRecordResponse records) {
        // The rows are replaced on each answer. The total uses MoneyFormatter.format, while the
        // rows use formatMoney.
        adapter.setNewData(records.getRecordsList());
        sum.setText("合计：¥" + MoneyFormatter.format(records.getTotal()) + "元");
    }

    /** The flow names its entries itself; the gift table is not needed here. */
    @Override
    public void showGiftList(List<GiftListEntity> data) {
    }
}
