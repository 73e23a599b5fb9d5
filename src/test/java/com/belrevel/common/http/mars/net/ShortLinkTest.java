package com.belrevel.common.http.mars.net;

import static org.junit.Assert.assertTrue;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ApiInitRequester;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.ServerConfig;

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
        ServerConfig.init();
        ApiInitRequester.fetchAppInit().blockingFirst();
        // without a long link, only the short link can answer
        MarsServiceProxy2.disconnect();

        JsonResultModel<Object> answer = RequestUtils.get(RedEnvelopeProto2.CenterCmdRequest.newBuilder()
                .setUserId(userId).build()).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();

        assertTrue(answer.isSuccess());
        assertTrue(answer.getData() instanceof RedEnvelopeProto.CenterCmdResultProto);
    }
}
