/*
 * The presenter loads the coin count once and the wallet info on every resume; showRecharges and
 * showWalletInfo write the results into the list and the two balance texts. The chosen grade is
 * held in one field and mirrored into the adapter's highlight. A pay button turns that grade into
 * a PayOrderParam for the presenter. The outcome comes back either through onActivityResult, which
 * is forwarded to the presenter, or as a PayResultEvent on the main thread. There, code 1 reloads
 * the balance and any other code shows a toast.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.PayHandlerFactory;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeContract2;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.MyWalletPresenter;
import com.belrevel.surelive.mvp.ui.adapter.RoomRechargeGradeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包: the diamond and gold shell balance, the recharge grades and the two ways to pay. A paid
 * order reloads the balance.
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements RechargeContract2.RechargeView,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private TextView tvBalance;
    private TextView tvGoldShell;
    private RoomRechargeGradeAdapter adapter;
    /**
     * Null until a grade is tapped or the first list arrives; pay refuses to build an order while
     * it is null.
     */
    private Recharge selected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_my_wallet);
        tvBalance = findViewById(R.id.tv_balance);
        tvGoldShell = findViewById(R.id.tv_gold_shell);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomRechargeGradeAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_ali_pay).setOnClickListener(this);
        findViewById(R.id.rl_we_chat_pay).setOnClickListener(this);
        findViewById(R.id.tv_recharge_history).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadCoinCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not only in initData, refreshes the balance each time the user returns,
        // for example from the recharge history screen or a payment app.
        presenter.loadWalletInfo();
    }

    @Override
    public void showRecharges(int page, List<Recharge> rechargeList) {
        // Only grades whose os is "1" are shown; a list whose os values are "1", "2", "1" shows
        // the first and third.
        List<Recharge> shown = new ArrayList<>();
        for (Recharge recharge : rechargeList) {
            if ("1".equals(recharge.getOs())) {
                shown.add(recharge);
            }
        }
        adapter.setNewData(shown);
        // A grade is picked automatically only when none is chosen yet, so a later reload keeps
        // the user's choice; an empty filtered list leaves selected null.
        if (selected == null && !shown.isEmpty()) {
            select(shown.get(0));
        }
    }

    @Override
    public void showWalletInfo(GoodsProto.CoinBalance balance) {
        tvBalance.setText(String.valueOf(balance.getRabbitCoin()));
        tvGoldShell.setText(String.valueOf(balance.getGoldShell()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter of the same name shadows the field.
        select(this.adapter.getItem(position));
    }

    private void select(Recharge recharge) {
        selected = recharge;
        adapter.setSelectedRecharge(recharge);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_ali_pay:
                pay(PayHandlerFactory.PAY_TYPE_ALIPAY);
                break;
            case R.id.rl_we_chat_pay:
                pay(PayHandlerFactory.PAY_TYPE_WECHAT);
                break;
            case R.id.tv_recharge_history:
                startActivity(new Intent(this, RechargeAndIncomeHistoryActivity.class));
                break;
        }
    }

    private void pay(int payType) {
        if (selected == null) {
            ToastUtil.show(getString(R.string.txt_choose_recharge_grade));
            return;
        }
        PayOrderParam param = new PayOrderParam();
        param.setAppName(AppInfo.getAppName());
        param.setAppPackage(AppInfo.getPackageName());
        // The order amount is the parsed price times 100: "6" gives 600, while a price such as
        // "6.5" makes parseInt throw NumberFormatException.
        param.setMoney(Integer.parseInt(selected.getPrice()) * 100);
        param.setPayType(payType);
        param.setProductId(selected.getId());
        param.setProductDesc(selected.getDesc());
        param.setProductName(selected.getProductName());
        param.setWapPay(false);
        param.setUserId(UserSession.getUserId());
        param.setUserName(UserSession.getString("user_logon_userName"));
        // The activity itself goes to the presenter along with the order; results come back
        // through onActivityResult and onPayResult below.
        presenter.pay(this, param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        // Any code other than 1 counts as unfinished and leaves the shown balance as it is.
        if (event.getResultCode() == 1) {
            presenter.loadWalletInfo();
        } else {
            ToastUtil.show(getString(R.string.txt_pay_unfinished));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onPayActivityResult(requestCode, resultCode, data);
    }
}
