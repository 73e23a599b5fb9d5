package com.belrevel.surelive.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.LoginService;
import backend.State;

/**
 * A first start reaches the sign-in screen; from there the user signs in with a phone and SMS
 * code, with id and password, or as a visitor, and reaches the main screen with the stand-in's
 * data; WeChat and QQ come back cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void aUserOfTheStandIn() throws Exception {
        // no reset and no disconnect between the tests: a link that is lost reconnects, and its
        // status 4 would reach the next test's loader before AppInit has answered
        Backend backend = Backend.start();
        backend.state().visitorLogin = false;
        user = backend.state().newUser();
        user.nickname = "小明";
        user.sex = 1;
        user.phoneNumber = "138" + user.userId + "00";
        user.password = Md5Util.md5("secret1");
        app = new AppDriver();
    }

    /** A first start, with the server's visitor switch off, reaches the sign-in screen. */
    private void firstStartReachesLogin() throws Exception {
        app.start().awaitFront(LoginActivity.class);
        assertEquals(View.GONE, app.front().findViewById(R.id.v_visitor_login).getVisibility());
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void phoneAndSmsCodeSignIn() throws Exception {
        firstStartReachesLogin();
        app.click(R.id.btn_login);
        app.awaitFront(LoginByPhoneActivity.class);
        type(R.id.et_phone, user.phoneNumber);
        app.click(R.id.tv_get_code);
        app.runUntil("code texted", () -> LoginService.codeFor(Backend.get().state(), user.phoneNumber) != null);
        String code = LoginService.codeFor(Backend.get().state(), user.phoneNumber);
        app.front().<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);

        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.btn_login);
        app.runUntil("wrong code told", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        type(R.id.et_code, code);
        app.click(R.id.btn_login);
        assertSignedIn();
    }

    @Test
    public void idAndPasswordSignIn() throws Exception {
        firstStartReachesLogin();
        app.click(R.id.tv_password_login);
        app.awaitFront(LoginByPasswordActivity.class);
        type(R.id.et_username, user.userId);
        type(R.id.et_password, "wrong");
        app.front().<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        app.click(R.id.btn_login);
        app.runUntil("wrong password told", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        type(R.id.et_password, "secret1");
        app.click(R.id.btn_login);
        assertSignedIn();
    }

    @Test
    public void visitorSignInWhereTheServerAllowsIt() throws Exception {
        Backend.get().state().visitorLogin = true;
        // a device the server has seen: the loader leaves the choice to the sign-in screen
        Backend.get().state().devices.add(DeviceIdUtil.getDeviceId().toUpperCase());
        app.start().awaitFront(LoginActivity.class);
        app.click(R.id.btn_visitor_login);
        assertVisitorOnMain();
    }

    @Test
    public void newDeviceStartsAsVisitorWhereTheServerAllowsIt() throws Exception {
        Backend.get().state().visitorLogin = true;
        app.start();
        assertVisitorOnMain();
    }

    private void assertVisitorOnMain() throws Exception {
        MainActivity main = app.awaitFront(MainActivity.class);
        String visitor = UserSession.getUserId();
        assertTrue(Backend.get().state().users.get(visitor).visitor);
        app.click(R.id.ll_tab_mine);
        TextView name = main.findViewById(R.id.tv_nickName);
        app.runUntil("visitor's name shown", () -> ("用户" + visitor).equals(name.getText().toString()));
    }

    @Test
    public void weChatAndQqComeBackCancelled() throws Exception {
        firstStartReachesLogin();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app.click(R.id.tv_wechat_login);
        app.click(R.id.tv_qq_login);
        assertEquals(1, ShadowLog.getLogsForTag("WXAPI").size());
        assertTrue(app.front() instanceof LoginActivity);
        assertEquals("", UserSession.getUserId());
    }

    private void assertSignedIn() throws Exception {
        MainActivity main = app.awaitFront(MainActivity.class);
        assertEquals(user.userId, UserSession.getUserId());
        app.click(R.id.ll_tab_mine);
        TextView name = main.findViewById(R.id.tv_nickName);
        assertNotNull(name);
        app.runUntil("user's name shown", () -> "小明".equals(name.getText().toString()));
    }

    private void type(int id, String text) {
        app.front().<EditText>findViewById(id).setText(text);
    }
}
