/*
 * Shows the status of a matchmaker application. initView blanks the info text and initData asks
 * BrokerStatusPresenter to load the status. The presenter then calls showStatus with the status
 * info and a message.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.BrokerStatusContract;
import com.belrevel.surelive.mvp.presenter.BrokerStatusPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

/**
 * 红娘/月老申请状态
 */
public class BrokerStatusActivity extends BaseActivity implements BrokerStatusContract.BrokerStatusView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    private String statusMessage;
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftClickListener(this::finish);
        tvInfo.setText("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((BrokerStatusPresenter) presenter).loadBrokerStatus();
    }

    protected BrokerStatusPresenter newPresenter() {
        return new BrokerStatusPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_broker_status;
    }

    @Override
    public void showStatus(GiftMessageProto.BrokerStatusInfo statusInfo, String message) {
        // Status 0 appends the presenter's message to the waiting text; 2 and 3 show a fixed
        // contact text centred horizontally; any other value, 1 included, leaves the blank text
        // set in initView.
        int status = statusInfo.getMatchmakerStatus();
        switch (status) {
            case 0:
                tvInfo.setText("您的红娘/月老申请已成功提交，请耐心等候。\n" + message);
                break;
            case 2:
                tvInfo.setText("您的红娘/月老申请被拒绝，请联系官方客服\nQQ：123456789");
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 3:
                tvInfo.setText("您的红娘/月老资格被取消，请联系官方客服\nQQ：123456789");
                tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            default:
                break;
        }
    }
}
