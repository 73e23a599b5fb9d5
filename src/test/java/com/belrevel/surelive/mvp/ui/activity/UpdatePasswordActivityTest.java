/*
 * Sets the pay password twice through the screens, each time going from
 * VerifyPayPasswordActivity's forgot link to UpdatePasswordActivity. Each time the test checks the
 * pay password that the Backend holds against the MD5 of what was typed. The phone number is set
 * on the Backend user and in UserSession, and the SMS code is read back from the Backend for that
 * number. The driver is made along with the test instance and closed after the test, before the
 * long link is dropped.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.LoginService;
import backend.State;

/**
 * The pay password: from the pay password screen ("forgot") a first one is set without a code,
 * a later one with the SMS code texted to the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
    private final AppDriver app;

    public UpdatePasswordActivityTest() throws Exception {
        app = new AppDriver();
    }

    @After
    public void end() {
        app.close();
        SignedIn.end();
    }

    @Test
    public void forgottenPayPasswordIsResetWithTheSmsCode() throws Exception {
        State state = Backend.start().state();
        State.User user = state.users.get(SignedIn.user("付款人"));
        user.phoneNumber = "13900139000";
        UserSession.setPhoneNumber(user.phoneNumber);
        // the first pay password needs no code
        app.launch(new Intent(RuntimeEnvironment.getApplication(), VerifyPayPasswordActivity.class));
        app.click(R.id.tv_forget_password);
        app.awaitFront(UpdatePasswordActivity.class);
        type(R.id.et_password_1, "246810");
        type(R.id.et_password_2, "246810");
        app.click(R.id.btn_sure);
        // The Backend holds the MD5 of the pay password, so the typed text is hashed with Md5Util
        // for the comparison.
        app.runUntil("first pay password set", () -> Md5Util.md5("246810").equals(LoginService.payPassword(state, user.userId)));

        app.launch(new Intent(RuntimeEnvironment.getApplication(), VerifyPayPasswordActivity.class));
        app.click(R.id.tv_forget_password);
        app.awaitFront(UpdatePasswordActivity.class);
        // This time a code is needed; the wait ends once the Backend has recorded a code for the
        // user's phone.
        app.click(R.id.tv_get_code);
        app.runUntil("code texted", () -> LoginService.codeFor(state, user.phoneNumber) != null);
        String code = LoginService.codeFor(state, user.phoneNumber);
        type(R.id.et_password_1, "135790");
        type(R.id.et_password_2, "135790");
        type(R.id.et_code, code);
        app.click(R.id.btn_sure);
        app.runUntil("pay password reset", () -> Md5Util.md5("135790").equals(LoginService.payPassword(state, user.userId)));
        // The screen closes after a successful reset, and the toast is checked only after that.
        app.runUntil("screen closed", () -> !(app.front() instanceof UpdatePasswordActivity));
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
    }

    private void type(int id, String text) {
        // Types into whichever activity is in front, so the right screen must be in front first.
        app.front().<EditText>findViewById(id).setText(text);
    }
}
