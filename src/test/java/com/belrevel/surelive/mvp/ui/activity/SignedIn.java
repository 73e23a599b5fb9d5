package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.AppDriver;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

/**
 * The profile tests' start: the backend stand-in, App.init's long link, and a new user of the
 * stand-in logged on through the app's own LoginModel.
 */
final class SignedIn {
    private SignedIn() {
    }

    /** Starts the stand-in and the link, adds a user and logs it on; returns its id. */
    static String user(String nickname) throws Exception {
        Backend backend = Backend.start();
        AppDriver.initApp();
        String userId = newUser(nickname);
        String token = "token-" + userId;
        backend.state().tokens.put(token, userId);
        JsonResultModel<UserProto.LoginResponse2> logon = new LoginModel().loginWithToken(userId, token)
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        assertTrue(logon.isSuccess());
        UserSession.setUserId(userId);
        return userId;
    }

    /** Drops the link, so that the next test's App.init connects anew. */
    static void end() {
        MarsServiceProxy2.disconnect();
    }

    /** Another user of the stand-in (not logged on). */
    static String newUser(String nickname) {
        State.User user = Backend.get().state().newUser();
        user.nickname = nickname;
        return user.userId;
    }

    /** Runs the main looper until the condition holds (AppDriver.LIMIT_MS at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        while (true) {
            // the clock moves on, so that frames (layout) and delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("waited " + AppDriver.LIMIT_MS + " ms", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
