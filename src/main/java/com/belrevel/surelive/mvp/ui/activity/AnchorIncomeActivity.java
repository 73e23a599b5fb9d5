/*
 * Shows the anchor's total income and today's income. initData asks AnchorIncomePresenter to load
 * it, and the presenter answers through onIncome, which writes both numbers. The text views are
 * looked up in initViews, which must run before onIncome arrives or they are still null. The other
 * two PublicConfigView callbacks are empty, so public configs and anchor info that reach this
 * screen are ignored.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.PublicConfigContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.presenter.AnchorIncomePresenter;

import java.util.List;

/**
 * 主播收益: the anchor's income in gold shells, in all and today.
 */
public class AnchorIncomeActivity extends BaseActivity<AnchorIncomePresenter> implements PublicConfigContract.PublicConfigView {
    private TextView tvIncome;
    private TextView tvTodayIncome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_income;
    }

    @Override
    protected AnchorIncomePresenter createPresenter() {
        // The presenter gets this activity as the view it calls back.
        return new AnchorIncomePresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_anchor_income);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvIncome = findViewById(R.id.tv_income);
        tvTodayIncome = findViewById(R.id.tv_today_income);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadIncome();
    }

    @Override
    public void onIncome(AnchorProto.AnchorIncomeProto anchorIncome) {
        // The total is shown as its bare number.
        tvIncome.setText(String.valueOf(anchorIncome.getIncome()));
        // Today's income is passed as the format argument of txt_today_income rather than shown
        // raw.
        tvTodayIncome.setText(getString(R.string.txt_today_income, anchorIncome.getTodayIncome()));
    }

    @Override
    public void onPublicConfigs(List<PublicConfig> publicConfig) {
    }

    @Override
    public void showAnchorInfo(AnchorCenterProto.AnchorInfoProto anchorInfo) {
    }
}
