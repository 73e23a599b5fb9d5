package com.belrevel.surelive.mvp.ui.activity.login;

import android.os.Bundle;

import com.belrevel.surelive.AppUtils;

/**
 * 本机号码登录: phone sign-in with the number the SIM reports already filled in.
 */
public class OneKeyLoginActivity extends LoginByPhoneActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        etPhone.setText(AppUtils.getPhoneNumber(this));
    }
}
