/*
 * Phone-and-SMS sign-in screen. initViews looks up the inputs and routes four taps to onClick,
 * which checks the input and hands it to LoginPresenter, either to send a code or to sign in. The
 * presenter answers through the ProfileEditView callbacks: updateCountdown drives the get-code
 * control, and onNeedSetPersonData opens MainActivity and closes this screen. A LoginEvent whose
 * action is "login_finish" also closes it. isActive is set in onResume and cleared in onPause.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.widget.ClearEditText;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.presenter.LoginPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机号登录: the user asks for an SMS code for a phone number and signs in with it; a number
 * without an account gets one. isActive is true while this screen is in front.
 */
public class LoginByPhoneActivity extends BaseActivity implements ProfileEditContract.ProfileEditView, View.OnClickListener {
    /**
     * Static, so every instance shares it and it can be read without one; any instance's onPause
     * clears it.
     */
    public static boolean isActive;

    /**
     * Protected so that a subclass can prefill the number after calling super.initViews.
     */
    protected ClearEditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private CheckBox cbAgreement;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginByPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    public BasePresenter createPresenter() {
        // onClick casts presenter to LoginPresenter, so this must keep returning one.
        return new LoginPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_login_by_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read and trimmed on every click, so a number typed with surrounding spaces still passes
        // the check.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An invalid number stops here with a toast, and no code request is sent.
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(R.string.tip_phone_invalid);
                    return;
                }
                ((LoginPresenter) presenter).sendSmsCode(phone);
                break;
            case R.id.btn_login:
                // The checks run in order and only the first failure is shown. For example, an
                // empty code with the agreement unchecked shows tip_code_empty only.
                String code = etCode.getText().toString().trim();
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(R.string.tip_phone_invalid);
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtil.show(R.string.tip_code_empty);
                } else if (!cbAgreement.isChecked()) {
                    ToastUtil.show(R.string.tip_agree_protocol);
                } else {
                    ((LoginPresenter) presenter).loginBySms(phone, code);
                }
                break;
            case R.id.tv_agreement:
                // Opens the user service agreement page, whose address comes from the server
                // config, in the in-app web view.
                WebViewActivity.start(this, new H5Entity(ServerConfig2.getAgreementUrl("user_service.html")));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * The resend control is usable again, with its label, when the countdown ends.
     */
    @Override
    public void updateCountdown(boolean enabled, String text) {
        tvGetCode.setEnabled(enabled);
        tvGetCode.setText(text);
    }

    /**
     * As on the other sign-in screens: MainActivity decides whether the profile is completed first.
     */
    @Override
    public void onNeedSetPersonData(boolean needSetPersonData) {
        // The loading dialog is dismissed before this screen hands over to MainActivity and
        // finishes.
        dismissLoadingDialog();
        MainActivity.launch(this, needSetPersonData, true);
        finish();
    }

    /**
     * Left empty; the only loading UI this screen touches is the dialog dismissed in
     * onNeedSetPersonData.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Left empty; this screen moves on after sign-in through onNeedSetPersonData.
     */
    @Override
    public void onLoginResult(JsonResultModel<UserProto.LoginResponse2> result) {
    }

    @Override
    public void onDrawablesLoaded(List<WebpSequenceDrawable> drawables) {
    }

    /**
     * Runs on the main thread, so finish is called there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // The constant comes first, so a null action is simply no match rather than an exception.
        if ("login_finish".equals(loginEvent.getAction())) {
            finish();
        }
    }
}
