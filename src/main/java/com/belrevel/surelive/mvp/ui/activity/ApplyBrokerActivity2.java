/*
 * Second step of the application: it shows a checklist of phone binding, identity certification
 * and on-mic time requirements, then submits the application. initData styles the phone row from
 * UserSession, then fires three presenter requests. Their answers come back through
 * showIdentityStatus, showMatchmakerConfig, showEarnedStats and setApplyEnabled. onResume runs
 * initData again, so returning from the bind-phone or certification screen refreshes every row. A
 * config of type 1 sends the user to another screen and finishes this one.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BrokerContract;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.presenter.ApplyBrokerPresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ApplyBrokerActivity2 extends BaseActivity implements BrokerContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;

    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.cl_tags)
    ConstraintLayout clTags;

    @BindView(R.id.tv_tags1)
    TextView tvTags1;

    @BindView(R.id.tv_tags4)
    TextView tvTags4;

    @BindView(R.id.tv_tags7)
    TextView tvTags7;
    @BindView(R.id.tv_tags8)
    TextView tvTags8;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_apply)
    TextView tvApply;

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
        // With no phone on record, the row becomes a highlighted, tappable button leading to
        // onBindPhone. Otherwise it is greyed out, and setClickable(false) keeps the bound click
        // handler from firing.
        if (TextUtils.isEmpty(UserSession.getPhone())) {
            tvPhoneStatus.setTextColor(getResources().getColor(R.color.color_7f40f0));
            tvPhoneStatus.setBackgroundResource(R.drawable.shape_main_btn2);
            tvPhoneStatus.setText("前往");
            tvPhoneStatus.setClickable(true);
        } else {
            tvPhoneStatus.setTextColor(getResources().getColor(R.color.color_999999));
            tvPhoneStatus.setBackgroundResource(R.drawable.shape_bg_999999_r11);
            tvPhoneStatus.setText("已认证");
            tvPhoneStatus.setClickable(false);
        }
        ((ApplyBrokerPresenter) presenter).loadBrokerStatus();
        ((ApplyBrokerPresenter) presenter).loadMatchmakerConfig(2);
        ((ApplyBrokerPresenter) presenter).loadOnMicTime();
    }

    protected ApplyBrokerPresenter newPresenter() {
        return new ApplyBrokerPresenter(this);
    }

    @OnClick(R.id.tv_phone_status)
    protected void onBindPhone() {
        openActivity(BindPhoneActivity.class);
    }

    @OnClick(R.id.tv_identity_status)
    protected void onIdentity() {
        startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("state", 1));
    }

    @OnClick(R.id.tv_apply)
    protected void onApply() {
        ((ApplyBrokerPresenter) presenter).applyForBroker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bundle is ignored by initData, so passing null is harmless. Each return to the
        // foreground re-reads the phone and repeats all three requests.
        initData(null);
    }

    @Override
    public void showIdentityStatus(int identityStatus) {
        // 0, 1 and 2 each set their own label. Any other value leaves the previous text in place,
        // but it still falls into the greyed, non-clickable styling below.
        switch (identityStatus) {
            case 0:
                tvIdentityStatus.setText("审核中");
                break;
            case 1:
                tvIdentityStatus.setText("前往");
                break;
            case 2:
                tvIdentityStatus.setText("已认证");
                break;
        }
        // Status 1 is the only one that leaves the row tappable and so lets onIdentity open
        // certification.
        if (identityStatus == 1) {
            tvIdentityStatus.setTextColor(getResources().getColor(R.color.color_7f40f0));
            tvIdentityStatus.setBackgroundResource(R.drawable.shape_main_btn2);
            tvIdentityStatus.setClickable(true);
        } else {
            tvIdentityStatus.setTextColor(getResources().getColor(R.color.color_999999));
            tvIdentityStatus.setBackgroundResource(R.drawable.shape_bg_999999_r11);
            tvIdentityStatus.setClickable(false);
        }
    }

    @Override
    public void showMatchmakerConfig(MatchmakerConfig matchmakerConfig) {
        // type 1 redirects to the status or center screen, type 2 toggles the requirement tags
        boolean isVisible = matchmakerConfig.getTvalue().equals("1");
        if (matchmakerConfig.getType() == 1) {
            if (isVisible) {
                openActivity(BrokerStatusActivity.class);
            } else {
                openActivity(BrokerCenterActivity.class);
            }
            // Type 1 always leaves this screen, whichever activity was opened.
            finish();
        } else if (matchmakerConfig.getType() == 2) {
            tvTags.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            clTags.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // The config param is spliced into the requirement sentence; a param of 10 yields the
            // text ending in "10小时即可".
            tvTags1.setText(new StringBuilder("以下条件任意组合，累计满足" + matchmakerConfig.getParam() + "小时即可"));
        }
    }

    @Override
    public void showEarnedStats(String earnedStats, String earnedStats2, String totalTime) {
        // Each figure gets the same "已获得" prefix; the total time is shown as given.
        tvTags4.setText(new StringBuilder("已获得" + earnedStats));
        tvTags7.setText(new StringBuilder("已获得" + earnedStats2));
        tvTotalTime.setText(totalTime);
    }

    @Override
    public void setBrokerInfo(GiftMessageProto.BrokerStatusInfo info) {

    }

    @Override
    public void setApplyEnabled(boolean enable) {
        // Disabled means 30% alpha, clicks off and the tvTags8 hint shown; enabled is fully opaque
        // with the hint hidden.
        tvApply.setAlpha(enable ? 1f : 0.3f);
        tvApply.setClickable(enable);
        tvTags8.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_broker2;
    }
}
