/*
 * Drives a bind-or-change phone form against BindPhonePresenter. Clicks validate the number and
 * code and then call the presenter, which reports back through onCountdown, onCodeVerified,
 * onPhoneBound and onPhoneChanged. Two intent extras set the mode once in initViews: change
 * selects the two-step change, and force hides the back icon and blocks the back key. In change
 * mode, oldCode is the state that picks the step, and null means the current number is still being
 * checked. A successful bind or change writes the number to UserSession and closes the screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ObjectResultContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.BindPhonePresenter;

/**
 * 绑定手机 / 更换手机. Binding: a number and the SMS code texted to it. Changing: first the code
 * texted to the current number, then a new number and its code. A forced binding cannot be left
 * with back.
 */
public class BindPhoneActivity extends BaseActivity implements ObjectResultContract.ObjectResultView, View.OnClickListener {
    /**
     * Type sent with each SMS request: SMS_TYPE_CHANGE for both the current and the new number
     * while changing, SMS_TYPE_BIND otherwise.
     */
    private static final int SMS_TYPE_BIND = 3;
    private static final int SMS_TYPE_CHANGE = 4;

    private TextView tvTips;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private boolean changePhone;
    private boolean force;
    /**
     * The code of the current number, once it is verified; the change then asks for the new one.
     */
    private String oldCode;

    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean force) {
        context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("force", force));
    }

    /**
     * Same as start(context): an unforced binding.
     */
    public static void launch(Context context) {
        start(context, false);
    }

    /**
     * Change mode never sets force, so back stays usable.
     */
    public static void startChangePhone(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("change", true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both modes are read once here. A plain start carries neither extra, so both default to
        // false.
        changePhone = getIntent().getBooleanExtra("change", false);
        force = getIntent().getBooleanExtra("force", false);
        tvTips = findViewById(R.id.tv_tips);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        ((TextView) findViewById(R.id.tv_title)).setText(changePhone ? R.string.txt_change_phone : R.string.txt_bind_phone);
        findViewById(R.id.iv_back).setVisibility(force ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        // The first step checks the current number, so the field is filled from the session and
        // locked; onCodeVerified unlocks it.
        if (changePhone) {
            tvTips.setText(R.string.tip_verify_current_phone);
            etPhone.setText(UserSession.getPhoneNumber());
            etPhone.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed on every click, back included, before the switch picks
        // the action.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        BindPhonePresenter bindPhonePresenter = (BindPhonePresenter) presenter;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // An invalid number sends no SMS; this is the same check submit uses.
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(R.string.tip_phone_invalid);
                    return;
                }
                bindPhonePresenter.sendSmsCode(phone, changePhone ? SMS_TYPE_CHANGE : SMS_TYPE_BIND);
                break;
            case R.id.btn_submit:
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(R.string.tip_phone_invalid);
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtil.show(R.string.tip_code_empty);
                } else if (!changePhone) {
                    bindPhonePresenter.bindPhone(phone, code);
                } else if (oldCode == null) {
                    bindPhonePresenter.verifyPhoneCode(phone, code);
                } else {
                    bindPhonePresenter.changePhone(oldCode, phone, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A forced binding swallows the back key; the success callbacks, which call finish, are
        // what close it.
        if (!force) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCountdown(boolean enabled, String text) {
        tvGetCode.setEnabled(enabled);
        tvGetCode.setText(text);
    }

    /**
     * The current number is confirmed: the same screen now takes the new number.
     */
    @Override
    public void onCodeVerified() {
        // The code is read from the field before the field is cleared below. It is the code
        // already accepted for the current number, and changePhone sends it along with the new
        // one.
        oldCode = etCode.getText().toString().trim();
        tvTips.setText(R.string.tip_input_new_phone);
        etPhone.setEnabled(true);
        etPhone.setText("");
        etCode.setText("");
        // Re-enables the get-code button and restores its label, so a code can be requested for
        // the new number.
        tvGetCode.setEnabled(true);
        tvGetCode.setText(R.string.txt_get_code);
    }

    @Override
    public void onPhoneBound(Object object, String phone) {
        // The bound number comes from the presenter's callback, not from the field.
        UserSession.setPhoneNumber(phone);
        UserSession.setInt(UserSession.getUserId(), 0);
        ToastUtil.show(R.string.tip_bind_phone_success);
        finish();
    }

    @Override
    public void onPhoneChanged(Object object) {
        // The new number is read from the field as it stands when this callback arrives.
        UserSession.setPhoneNumber(etPhone.getText().toString().trim());
        ToastUtil.show(R.string.tip_change_phone_success);
        finish();
    }

    @Override
    public void onPhoneChecked() {
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }
}
