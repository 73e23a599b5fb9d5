package com.belrevel.surelive.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/**
 * The sign-in tests' start and checks: a user of the backend stand-in, the app run from its icon.
 * One sign-in a test class: each class runs in a JVM of its own (see the README), as each sign-in
 * of the app runs in a process that has not signed in before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SignInCase {
    AppDriver app;
    State.User user;

    @Before
    public void aUserOfTheStandIn() throws Exception {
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
    void firstStartReachesLogin() throws Exception {
        app.start().awaitFront(LoginActivity.class);
        assertEquals(View.GONE, app.front().findViewById(R.id.v_visitor_login).getVisibility());
    }

    @After
    public void close() {
        app.close();
    }

    void assertVisitorOnMain() throws Exception {
        MainActivity main = app.awaitFront(MainActivity.class);
        String visitor = UserSession.getUserId();
        assertTrue(Backend.get().state().users.get(visitor).visitor);
        app.click(R.id.ll_tab_mine);
        TextView name = main.findViewById(R.id.tv_nickName);
        app.runUntil("visitor's name shown", () -> ("用户" + visitor).equals(name.getText().toString()));
    }

    void assertSignedIn() throws Exception {
        MainActivity main = app.awaitFront(MainActivity.class);
        assertEquals(user.userId, UserSession.getUserId());
        app.click(R.id.ll_tab_mine);
        TextView name = main.findViewById(R.id.tv_nickName);
        assertNotNull(name);
        app.runUntil("user's name shown", () -> "小明".equals(name.getText().toString()));
    }

    void type(int id, String text) {
        app.front().<EditText>findViewById(id).setText(text);
    }
}
