package com.belrevel.surelive.mvp.ui.push.umeng;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belrevel.surelive.PushTokenStore;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * K1: a vendor channel hands its token to the app, which keeps it bound to the signed-in user.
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
    public void vivoRegistrationIdIsKeptForTheSignedInUser() {
        new Vivo().onReceiveRegId(context, "vivo-reg-1");

        assertEquals("vivo-reg-1", store.getPushToken());
        assertEquals(100001L, store.getLastUid());
        assertEquals("vivo-reg-1", store.getLastToken());
    }

    @Test
    public void meizuKeepsTheIdOnlyOfASuccessfulRegistration() {
        new Mz().onRegisterStatus(context, new RegisterStatus("110", "mz-refused", "refused"));
        assertEquals("", store.getPushToken());

        new Mz().onRegisterStatus(context, new RegisterStatus("200", "mz-1", "ok"));
        assertEquals("mz-1", store.getPushToken());
        assertEquals("mz-1", store.getLastToken());
    }
}
