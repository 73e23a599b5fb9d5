package com.belrevel.common.http.mars.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ApiConfig;
import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * Center commands take the short link (an HTTP POST to the center server that AppInit named).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortLinkTest {
    @Test
    public void centerCommandIsAnsweredOverTheShortLink() {
        Backend backend = Backend.start();
        String userId = backend.state().newUser().userId;
        UserSession.put(ApiConfig.KEY_CENTER_SERVER, backend.baseUrl());
        // without a long link, only the short link can answer
        MarsServiceProxy2.disconnect();

        JsonResultModel<Object> known = profile(userId);
        JsonResultModel<Object> unknown = profile("0");

        assertTrue(known.isSuccess());
        assertEquals(4, unknown.getState());
    }

    private static JsonResultModel<Object> profile(String userId) {
        return RequestUtils.get(CenterProto.UserProfileRequest.newBuilder().setUserId(userId).build())
                .timeout(5, TimeUnit.SECONDS).blockingFirst();
    }
}
