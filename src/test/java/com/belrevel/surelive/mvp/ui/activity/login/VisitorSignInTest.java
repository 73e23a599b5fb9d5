package com.belrevel.surelive.mvp.ui.activity.login;

import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.R;

import org.junit.Test;

import backend.Backend;

/**
 * Where the server allows it, a device it has seen signs in as a visitor from the sign-in screen.
 */
public class VisitorSignInTest extends SignInCase {
    @Test
    public void visitorSignInWhereTheServerAllowsIt() throws Exception {
        Backend.get().state().visitorLogin = true;
        // a device the server has seen: the loader leaves the choice to the sign-in screen
        Backend.get().state().devices.add(DeviceIdUtil.getDeviceId().toUpperCase());
        app.start().awaitFront(LoginActivity.class);
        app.click(R.id.btn_visitor_login);
        assertVisitorOnMain();
    }
}
