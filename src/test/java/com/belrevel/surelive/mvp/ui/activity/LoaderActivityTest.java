package com.belrevel.surelive.mvp.ui.activity;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/**
 * The start: App -> LoaderActivity, which waits for the long link and sends a first start to the
 * sign-in screen; a token stored by an earlier sign-in goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest {

    @Before
    @After
    public void disconnect() {
        // the loader waits for the link's status 4: each start connects it anew
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void storedTokenGoesStraightToMain() throws Exception {
        Backend backend = Backend.start();
        backend.reset();
        State.User user = backend.state().newUser();
        user.sex = 1;
        backend.state().tokens.put("stored-token", user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("stored-token");

        new AppDriver().start().awaitFront(MainActivity.class);
    }
}
