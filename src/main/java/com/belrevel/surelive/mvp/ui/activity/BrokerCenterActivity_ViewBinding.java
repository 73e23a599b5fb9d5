/*
 * Connects BrokerCenterActivity's ButterKnife-annotated fields and click handlers to views in a
 * given view tree, and undoes that wiring on unbind. The constructor looks up each required view
 * by id, fills eleven fields and attaches debounced listeners that call onWithdraw, onConvert and
 * onHistoryRecord. The three clicked views are kept so unbind can detach their listeners. unbind
 * nulls the target and every field, and a second call throws.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class BrokerCenterActivity_ViewBinding implements Unbinder {
    private BrokerCenterActivity target;

    private View viewWithdraw;
    private View viewConvert;
    private View viewHistoryRecord;

    @UiThread
    public BrokerCenterActivity_ViewBinding(BrokerCenterActivity target) {
        // With no source given, lookups search the activity window's whole decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrokerCenterActivity_ViewBinding(final BrokerCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTodayGiftMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_gift_money, "field 'tvTodayGiftMoney'", TextView.class);
        target.tvTodaySalaryMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_salary_money, "field 'tvTodaySalaryMoney'", TextView.class);
        target.tvWeekSum = Utils.findRequiredViewAsType(source, R.id.tv_week_sum, "field 'tvWeekSum'", TextView.class);
        target.tvMontySalary = Utils.findRequiredViewAsType(source, R.id.tv_month_salary, "field 'tvMontySalary'", TextView.class);
        target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
        target.tvMonthFlow = Utils.findRequiredViewAsType(source, R.id.tv_month_flow, "field 'tvMonthFlow'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_task, "field 'recyclerView'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.llStream = Utils.findRequiredViewAsType(source, R.id.ll_stream, "field 'llStream'", LinearLayout.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onWithdraw'");
        viewWithdraw = view;
        // The debouncing listener drops a rapid second tap, so one tap cannot start the handler
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWithdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_convert, "method 'onConvert'");
        viewConvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConvert();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_record, "method 'onHistoryRecord'");
        viewHistoryRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHistoryRecord();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrokerCenterActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is nulled before the fields so any later unbind hits the check above.
        this.target = null;

        target.titleBar = null;
        target.tvTodayGiftMoney = null;
        target.tvTodaySalaryMoney = null;
        target.tvWeekSum = null;
        target.tvMontySalary = null;
        target.tvCanWithdraw = null;
        target.tvMonthFlow = null;
        target.recyclerView = null;
        target.tvRule = null;
        target.llStream = null;
        target.llTask = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners that capture target.
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewConvert.setOnClickListener(null);
        viewConvert = null;
        viewHistoryRecord.setOnClickListener(null);
        viewHistoryRecord = null;
    }
}
