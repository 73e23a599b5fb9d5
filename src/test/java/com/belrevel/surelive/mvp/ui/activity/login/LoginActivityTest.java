/*
 * Drives the app from a first start to the sign-in screen and then through its sign-in buttons,
 * checking the server's state and the local session. The phone path reads the texted code back
 * from the server, fails once with a different code, and then signs in. The other path installs a
 * package so that the WXAPI branch runs, and leaves nobody signed in.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.LoginService;

/**
 * A first start reaches the sign-in screen; from there the user signs in with a phone and SMS
 * code and reaches the main screen with the stand-in's data; WeChat and QQ come back cancelled.
 */
public class LoginActivityTest extends SignInCase {
    @Test
    public void phoneAndSmsCodeSignIn() throws Exception {
        firstStartReachesLogin();
        app.click(R.id.btn_login);
        app.awaitFront(LoginByPhoneActivity.class);
        type(R.id.et_phone, user.phoneNumber);
        app.click(R.id.tv_get_code);
        // The code is sent asynchronously, so this polls the server state until a code exists for
        // the phone.
        app.runUntil("code texted", () -> LoginService.codeFor(Backend.get().state(), user.phoneNumber) != null);
        String code = LoginService.codeFor(Backend.get().state(), user.phoneNumber);
        app.front().<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);

        // Picks a code that cannot match: a real "000000" gets "111111", and any other code gets
        // "000000".
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.btn_login);
        app.runUntil("wrong code told", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        type(R.id.et_code, code);
        app.click(R.id.btn_login);
        assertSignedIn();
    }

    @Test
    public void weChatAndQqComeBackCancelled() throws Exception {
        firstStartReachesLogin();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app.click(R.id.tv_wechat_login);
        app.click(R.id.tv_qq_login);
        // Both taps together leave exactly one log entry under the WXAPI tag.
        assertEquals(1, ShadowLog.getLogsForTag("WXAPI").size());
        assertTrue(app.front() instanceof LoginActivity);
        assertEquals("", UserSession.getUserId());
    }
}
