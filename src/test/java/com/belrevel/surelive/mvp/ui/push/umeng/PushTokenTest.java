/*
 * These tests feed three vendor push callbacks into the PushTokenStore singleton and check what it
 * keeps: a Huawei token broadcast, Vivo's registration-id callback and Meizu's register status.
 * The Huawei test then starts the app against the in-memory Backend and waits until the logon
 * passes the token to the server. signedIn saves user id 100001 before each test, so every
 * callback has a user to bind its token to.
 */
package com.belrevel.surelive.mvp.ui.push.umeng;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.PushTokenStore;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.huawei.hms.support.api.push.PushReceiver;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.State;
import backend.UserService;

/**
 * K1: a vendor channel hands its token to the app, which keeps it bound to the signed-in user and
 * reports it to the server at the next logon.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PushTokenStore store = PushTokenStore.getInstance();

    @Before
    public void signedIn() {
        store.setUserId("100001");
        store.save();
    }

    @Test
    public void huaweiTokenBroadcastIsKeptAndReachesTheServerAtTheNextLogon() throws Exception {
        Backend backend = Backend.start();
        State.User user = backend.state().newUser();
        user.sex = 1;
        // The tick token is mapped to this user in the server state, and UserSession gets the same
        // pair, so the logon's token check passes.
        backend.state().tokens.put("push-token-logon", user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("push-token-logon");

        // The token travels as UTF-8 bytes under "device_token". setPackage limits delivery to
        // this app's own receivers.
        context.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(context.getPackageName())
                .putExtra("device_token", "hw-token-1".getBytes(StandardCharsets.UTF_8)));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // assertion reads the store.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hw-token-1", store.getPushToken());

        AppDriver app = new AppDriver().start();
        app.awaitFront(MainActivity.class);
        UserService.Sessions sessions = backend.state().of(UserService.Sessions.class, UserService.Sessions::new);
        // Waits until the server's Sessions map holds this user's token, which happens only once
        // the app has logged on and reported it.
        app.runUntil("the token with the server", () -> "hw-token-1".equals(sessions.pushTokens.get(user.userId)));
        // Closing the app and dropping the Mars link keep this test's connection from outliving
        // it.
        app.close();
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void vivoRegistrationIdIsKeptForTheSignedInUser() {
        new Vivo().onReceiveRegId(context, "vivo-reg-1");

        assertEquals("vivo-reg-1", store.getPushToken());
        // 100001 is the id signedIn saved; the store now holds it as the last uid, paired with the
        // token.
        assertEquals(100001L, store.getLastUid());
        assertEquals("vivo-reg-1", store.getLastToken());
    }

    @Test
    public void meizuKeepsTheIdOnlyOfASuccessfulRegistration() {
        // Status "110" is not a successful registration, so its id "mz-refused" is not kept and
        // the token stays empty; the "200" status below is kept.
        new Mz().onRegisterStatus(context, new RegisterStatus("110", "mz-refused", "refused"));
        assertEquals("", store.getPushToken());

        new Mz().onRegisterStatus(context, new RegisterStatus("200", "mz-1", "ok"));
        assertEquals("mz-1", store.getPushToken());
        assertEquals("mz-1", store.getLastToken());
    }
}
