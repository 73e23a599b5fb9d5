/*
 * Shows one month of either recharge records or income details, chosen by the "type" intent extra.
 * initData starts on the current month and calls reloadData. Picking a month replaces startTime
 * and endTime, clears the list and calls autoRefresh, which leads back to reloadData through
 * onRefresh. reloadData and loadMoreData set isRefreshing before asking the presenter for a page.
 * The show callbacks read that flag to decide whether to replace the list or append to it. Only
 * the adapter matching type is created, so every branch tests type before using one.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.MonthPickerDialog;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.KeyboardUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeHistoryContract;
import com.belrevel.surelive.RechargeHistoryProto2;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.presenter.RechargeHistoryPresenter;
import com.belrevel.surelive.mvp.ui.adapter.IncomeDetailAdapter;
import com.belrevel.surelive.mvp.ui.adapter.RechargeHistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 充值记录/收益明细页面
 */
@Deprecated
public class RechargeAndIncomeHistoryActivity extends BaseActivity implements RechargeHistoryContract.HistoryView,OnRefreshListener {


    /**
     * These fields are filled by RechargeAndIncomeHistoryActivity_ViewBinding, which also routes
     * clicks on ivBack and llSelectData to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.ll_select_data)
    LinearLayout llSelectData;
    @BindView(R.id.tv_total_all)
    TextView tvTotalAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.date_Rly)
    RelativeLayout dateRly;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;
    /**
     * 0 充值记录     1 收益明细
     */
    private int type;
    /**
     * Month bounds built by KeyboardUtils and sent with every request; only initData and the month
     * picker change them.
     */
    private String startTime;// 开始时间
    private String endTime; //结束时间

    //是否在刷新  true 刷新
    private boolean isRefreshing = true;

    /**
     * Exactly one of these is created in initView, picked by type; the other stays null for the
     * activity's life.
     */
    private RechargeHistoryAdapter rechargeAdapter;
    private IncomeDetailAdapter incomeAdapter;



    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, the recharge list; any nonzero value selects income details.
        type = getIntent().getIntExtra("type",0);
        tvTitle.setText(type==0 ? getResources().getString(R.string.recharge_history) : getResources().getString(R.string.income_detail));
        recyclerView.setLayoutManager(new CustomManager(this));
        if (type==0){
            rechargeAdapter = new RechargeHistoryAdapter();
            recyclerView.setAdapter(rechargeAdapter);
            loadingFrameLayout.setEmptyView(R.drawable.default_pig,"暂无充值记录，试试充值给心爱的主播送礼吧");
            // The adapter's load-more callback pages on from the last listed item through
            // loadMoreData.
            rechargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            },recyclerView);
        }else {
            incomeAdapter = new IncomeDetailAdapter();
            recyclerView.setAdapter(incomeAdapter);
            loadingFrameLayout.setEmptyView(R.drawable.default_pig,"暂无收益明细");
            incomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMoreData();
                }
            },recyclerView);
        }
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off, because paging goes through the adapter's
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(false);

    }

    @OnClick({R.id.iv_back,R.id.ll_select_data})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_select_data:
                showMonthPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12; for example, a stored 2
        // becomes month 3.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        int month = c.get(Calendar.MONTH) + 1; // 获取当前月份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        tvSelectDate.setText(sdf.format(new Date(System.currentTimeMillis())));
        startTime =KeyboardUtils.getMonthStart(year, month);
        endTime = KeyboardUtils.getMonthEnd(year, month);

        // This is the first request, and reloadData marks it as a refresh so the result replaces
        // the list.
        reloadData();
    }

    private void showMonthPicker() {
        MonthPickerDialog pickerDialog = new MonthPickerDialog(this, MonthPickerDialog.PickerType.YEAR_MONTH);
        pickerDialog.setLineSpacing(4f);
        Calendar c = Calendar.getInstance();
        // The year range runs from 100 years back up to the current year; for year Y that is Y-100
        // to Y.
        pickerDialog.setYearRange(c.get(Calendar.YEAR) - 100, c.get(Calendar.YEAR));
        // The picker always opens on today, not on the month that is currently shown.
        pickerDialog.setSelectedDate(new Date());
        pickerDialog.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int selectedYear = c.get(Calendar.YEAR); // 获取选中年份
                int selectedMonth = c.get(Calendar.MONTH) + 1; // 获取选中月份
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                tvSelectDate.setText(sdf.format(date));

                startTime = KeyboardUtils.getMonthStart(selectedYear, selectedMonth);
                endTime = KeyboardUtils.getMonthEnd(selectedYear, selectedMonth);
                // The old month's items are dropped before the refresh, so they are not shown
                // while the new request runs.
                if (type==0){
                    rechargeAdapter.setNewData(null);
                }else {
                    incomeAdapter.setNewData(null);
                }
                // autoRefresh fires the OnRefreshListener, which is this activity's onRefresh,
                // which runs reloadData with the new bounds.
                refreshLayout.autoRefresh();
            }
        });
        pickerDialog.show();
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_history;
    }

    @Override
    protected RechargeHistoryPresenter createPresenter(){
        return new RechargeHistoryPresenter(this);
    }

    @Override
    public void showRechargeRecords(RechargeHistoryProto2.RechargeHistoryResponse response) {
        // Both the pull and load-more indicators are stopped first, so they end whether or not
        // data arrived.
        refreshLayout.finishRefresh();

        rechargeAdapter.loadMoreComplete();
        // A null or empty page has two meanings. On a refresh it hides the list and switches the
        // loading layout. During load-more it tells the adapter there is no more data.
        if (response==null || response.getListList()==null || response.getListList().size()==0){
            if (isRefreshing){
                loadingFrameLayout.showState(4);
                recyclerView.setVisibility(View.GONE);
            }else {
                rechargeAdapter.loadMoreEnd(true);
            }
            return;
        }

        List<RecordResponseProto.RechargeRecord> list = response.getListList();

        if (isRefreshing){
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.showState(5);
            // On a refresh the old items are cleared before adding, so the new page replaces them
            // instead of being appended.
            rechargeAdapter.setNewData(null);
        }
        rechargeAdapter.addData(list);
    }

    @Override
    public void showExpenseRecords(IncomeDetailProto.IncomeDetailResponse response) {
        refreshLayout.finishRefresh();
        incomeAdapter.loadMoreComplete();
        if (response==null || response.getListList()==null || response.getListList().size()==0){
            if (isRefreshing){
                loadingFrameLayout.showState(4);
            }else {
                incomeAdapter.loadMoreEnd(true);
            }
            return;
        }

        List<IncomeDetailProto.IncomeDetailItem> list = response.getListList();

        if (isRefreshing){
            recyclerView.setVisibility(View.VISIBLE);
            loadingFrameLayout.showState(5);
            incomeAdapter.setNewData(null);
        }
        incomeAdapter.addData(list);
    }

    /**
     * Uses the id of the last listed item as the paging cursor, so at least one item must already
     * be shown.
     */
    public void loadMoreData(){
        isRefreshing = false;
        if (type==0){
            // The recharge adapter's data is cast to RechargeRecord, while the income adapter's
            // getData is used without a cast.
            String lastId = ((RecordResponseProto.RechargeRecord) rechargeAdapter.getData().get(rechargeAdapter.getData().size()-1)).getId();
            ((RechargeHistoryPresenter) presenter).loadRechargeRecords(startTime, endTime, lastId);
        }else {
            String lastId = incomeAdapter.getData().get(incomeAdapter.getData().size()-1).getId();
            ((RechargeHistoryPresenter) presenter).loadExpenseRecords(startTime, endTime, lastId);
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        reloadData();
    }

    /**
     * An empty lastId asks for the first page of the current month. Setting isRefreshing to true
     * makes the callbacks replace the list rather than append.
     */
    private void reloadData(){
        isRefreshing = true;
        if (type==0){
            ((RechargeHistoryPresenter) presenter).loadRechargeRecords(startTime,endTime,"");
        }else {
            ((RechargeHistoryPresenter) presenter).loadExpenseRecords(startTime,endTime,"");
        }
    }

}
