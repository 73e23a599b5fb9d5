/*
 * First screen of the matchmaker application flow. On data init it asks the presenter for broker
 * status info, and the presenter hands it back through setBrokerInfo. The apply tap then checks
 * that cached info: if it hasn't arrived yet, it shows a toast and requests it again; if the
 * anchor status is 0, it refuses with a toast; otherwise it opens ApplyBrokerActivity2 and closes
 * itself. The other BrokerContract.View callbacks do nothing on this screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BrokerContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.presenter.ApplyBrokerPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ApplyBrokerActivity extends BaseActivity implements BrokerContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Null until setBrokerInfo runs; onApply reads null as "not loaded yet" rather than as an
     * error.
     */
    private GiftMessageProto.BrokerStatusInfo brokerInfo = null;

    @Override

    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setOnBackClickListener(this::finish);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((ApplyBrokerPresenter) presenter).loadBrokerInfo();
    }

    /**
     * The casts in initData and onApply assume the presenter is an ApplyBrokerPresenter, so an
     * override must still return one.
     */
    protected ApplyBrokerPresenter newPresenter() {
        return new ApplyBrokerPresenter(this);
    }

    @OnClick(R.id.tv_apply)
    protected void onApply() {
        if(brokerInfo == null) {
            // Retries the load so that a later tap can find the info in place.
            ToastUtil.show("请稍后重试");
            ((ApplyBrokerPresenter) presenter).loadBrokerInfo();
        }
        else {
            // Anchor status 0 blocks a parallel matchmaker application
            if(brokerInfo.getAnchorStatus() == 0) {
                ToastUtil.show("申请签约公会过程中不能同时申请成为红娘/月老哦~");
            } else {
                openActivity(ApplyBrokerActivity2.class);
                // Finishing here means pressing back on the second screen does not land on this
                // one again.
                finish();
            }
        }
    }

    @Override
    public void setBrokerInfo(GiftMessageProto.BrokerStatusInfo info) {
        // Only stored; nothing is redrawn, and the value is consulted on the next apply tap.
        this.brokerInfo = info;
    }

    /**
     * These callbacks are required by the contract but have no visible effect on this screen.
     */
    @Override
    public void showIdentityStatus(int status) {

    }

    @Override
    public void showMatchmakerConfig(MatchmakerConfig matchmakerConfig) {

    }

    @Override
    public void showEarnedStats(String earnedStats, String earnedStats2, String totalTime) {

    }

    @Override
    public void setApplyEnabled(boolean enable) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_broker;
    }
}
