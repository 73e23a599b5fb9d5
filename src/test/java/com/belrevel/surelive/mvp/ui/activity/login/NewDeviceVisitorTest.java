package com.belrevel.surelive.mvp.ui.activity.login;

import org.junit.Test;

import backend.Backend;

/**
 * Where the server allows it, a new device starts as a visitor and goes on to the main screen.
 */
public class NewDeviceVisitorTest extends SignInCase {
    @Test
    public void newDeviceStartsAsVisitorWhereTheServerAllowsIt() throws Exception {
        Backend.get().state().visitorLogin = true;
        app.start();
        assertVisitorOnMain();
    }
}
