/*
 * A deprecated login-flow screen where the user enters a phone number and an invitation code, with
 * its views bound by ButterKnife annotations. initView sets the title and attaches a text watcher
 * that enables the get-code button only while StringUtils.isPhoneNumber accepts the phone field's
 * text. One click handler serves all buttons: back finishes the screen, get-code asks the
 * LoginPresenter to start its countdown, and next opens CertificationActivity. Most view-contract
 * callbacks are empty, and only onNeedSetPersonData acts, by opening MainActivity.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.ClearEditText;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.mvp.presenter.LoginPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;

import java.util.List;

/**
 * 验证手机号
 */
@Deprecated
public class VerifyPhoneActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_input_phone)
    ClearEditText etInputPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_invitation_code)
    ClearEditText etInvitationCode;
    @BindView(R.id.btn_next)
    Button btnNext;


    @Override
    public void onLoginResult(JsonResultModel<UserProto.LoginResponse2> jsonResultModel) {

    }

    @Override
    public void onDrawablesLoaded(List<WebpSequenceDrawable> responseModel) {

    }

    @Override
    public void updateCountdown(boolean status, String error) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Hides the loading state, then passes the success flag straight to MainActivity.launch along
     * with a fixed true.
     */
    @Override
    public void onNeedSetPersonData(boolean success) {
        hideLoading();
        MainActivity.launch(this, success, true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_real_name);
        // The watcher is a field initializer, so it already exists when initView runs, and
        // registering it here ties the button's state to every edit of the phone field.
        etInputPhone.addTextChangedListener(textWatcher);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory, so a subclass can supply its own LoginPresenter. createPresenter returns
     * it typed as BasePresenter, which is why the click handler casts presenter back.
     */
    protected LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The cast holds because presenter comes from newPresenter, which returns a
            // LoginPresenter.
            case R.id.btn_get_code:
                ((LoginPresenter) presenter).startCountdown();
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, CertificationActivity.class));
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneStr = s.toString();
            // Clickability and colour change together. For example, a partial number greys the
            // button and ignores taps, and a number that passes the check turns it pink and
            // clickable again.
            if (StringUtils.isPhoneNumber(phoneStr)) {
                btnGetCode.setClickable(true);
                btnGetCode.setTextColor(getResources().getColor(R.color.color_FE849D));
            } else {
                btnGetCode.setClickable(false);
                btnGetCode.setTextColor(getResources().getColor(R.color.color_A0A3A4));
            }
        }
    };
}
