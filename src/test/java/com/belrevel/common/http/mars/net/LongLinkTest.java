/*
 * Before each test, starts the in-process Backend and waits for App.init to bring up the Mars long
 * link. The tests check that the link targets the backend's host and long-link port, and that a
 * visitor login is answered and recorded in backend state. They also check that a server push
 * reaches a registered listener, and that a refused logon answers state 2 with no data. The last
 * test drops the link mid-request and checks that the request fails with MarsServerException.
 * Requests go through RequestUtils.get and are blocked on with AppDriver.LIMIT_MS as the limit.
 */
package com.belrevel.common.http.mars.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.App;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.DeviceInfo;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.AppDriver;
import com.tencent.mars.stn.StnLogic;

import io.reactivex.observers.TestObserver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The Mars long link against the backend stand-in: App.init connects it where AppInit says (its
 * status 4 is posted on the bus), a request and its answer, a push, an error answer and a lost link.
 */
@RunWith(RobolectricTestRunner.class)
public class LongLinkTest {
    /**
     * A fresh backend for each test; its state and push methods let tests check effects on the
     * server side.
     */
    private Backend backend;

    @Before
    public void startNetworking() throws Exception {
        backend = Backend.start();
        // The test goes on only after awaitLongLink has run init and seen the link come up, so
        // requests can be sent right away.
        AppDriver.awaitLongLink(() -> App.getInstance().init());
    }

    @AfterClass
    public static void disconnect() {
        // no link stays up to report its state into the next test class
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void initConnectsTheLongLinkThatAppInitNames() {
        assertEquals(Backend.HOST, ServerConfig2.SERVER_HOST);
        // ServerConfig2 holds the address init chose; its first port must be the backend's
        // long-link port.
        assertEquals(backend.longLinkPort(), ServerConfig2.getPorts()[0]);
        assertTrue(MarsServiceProxy2.isConnected());
    }

    @Test
    public void requestReachesTheServerAndItsAnswerTheCaller() {
        JsonResultModel<UserProto.LoginResponse> login = visitorLogin();

        assertTrue(login.isSuccess());
        String userId = login.getData().getUserId();
        // The backend stores the new user flagged as a visitor and maps the returned tick token to
        // that user id.
        assertTrue(backend.state().users.get(userId).visitor);
        assertEquals(userId, backend.state().tokens.get(login.getData().getTickToken()));
    }

    @Test
    public void pushReachesItsListener() throws Exception {
        UserProto.LoginResponse login = visitorLogin().getData();
        // Logs on over the link with the visitor's id and token before the push, which
        // backend.push addresses by user id.
        JsonResultModel<UserProto.LoginResponse2> logon = send(AccountProto.LoginInfo.newBuilder()
                .setUserId(login.getUserId()).setTickToken(login.getTickToken()).setRelogon(false).build());
        assertTrue(logon.isSuccess());
        int type = BroadcastType.RoomResultEnterRoomBroadcast.getId();
        // Capacity one: the listener puts the raw push body here, and the test polls it with a
        // time limit.
        BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(1);
        MarsServiceProxy2.setOnPushMessageListener(type, (cmd, data) -> {
            received.add(data);
            return 0;
        });

        RoomProto.EnterRoomMessage push = RoomProto.EnterRoomMessage.newBuilder().setOnlineNum(3).build();
        assertTrue(backend.push(login.getUserId(), type, push));

        // poll returns null after the time limit, so a missed push fails inside parseFrom rather
        // than at the equality check.
        assertEquals(push, RoomProto.EnterRoomMessage.parseFrom(received.poll(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS)));
        // Unregisters so the listener does not outlive this test.
        MarsServiceProxy2.removeOnPushMessageListener(type);
    }

    @Test
    public void refusedLogonAnswersItsStateWithoutData() {
        JsonResultModel<UserProto.LoginResponse2> logon = send(AccountProto.LoginInfo.newBuilder()
                .setUserId(visitorLogin().getData().getUserId()).setTickToken("not-a-token").setRelogon(false).build());

        assertFalse(logon.isSuccess());
        assertEquals(2, logon.getState());
        assertNull(logon.getData());
    }

    @Test
    public void lostLinkEndsTheRequestWithItsError() throws Exception {
        // A bare server socket on the backend host, with a backlog of one and no backend behind
        // it, so the test controls when the link drops.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(Backend.HOST))) {
            Thread dropper = new Thread(() -> {
                // takes the link, reads the request, then drops the link without an answer
                try (Socket client = server.accept()) {
                    // Reads exactly one framed request so the request is known to have been sent;
                    // closing the socket then drops the link with no answer.
                    StnLogic.Frame.read(new DataInputStream(client.getInputStream()));
                } catch (IOException ignored) {
                }
            });
            dropper.start();
            // Points the long link at the dropping socket instead of the backend.
            AppDriver.awaitLongLink(() -> MarsServiceProxy2.connect(Backend.HOST, new int[]{server.getLocalPort()}));

            TestObserver<JsonResultModel<Object>> request = RequestUtils.get(AccountProto.LoginInfo.newBuilder()
                    .setUserId("1").setTickToken("t").setRelogon(false).build()).test();

            assertTrue(request.awaitTerminalEvent(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS));
            // The request must end in a MarsServerException carrying the fixed failure text, not
            // in a timeout or some other error.
            request.assertError(e -> e instanceof MarsServerException
                    && "请求失败，请稍后重试！".equals(((MarsServerException) e).getErrMsg()));
        }
    }

    private JsonResultModel<UserProto.LoginResponse> visitorLogin() {
        // Signs a visitor login with the time in whole seconds and an MD5 over the upper-cased
        // device id, that time and the app key.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String key = App.getInstance().getString(R.string.formal_app_key);
        AccountProto.ParamMap.Builder params = DeviceInfo.newParamMap("visitor");
        params.addParamKey("time").addParamValue(time);
        params.addParamKey("sign").addParamValue(md5(DeviceIdUtil.getDeviceId().toUpperCase() + time + key));
        return send(params.build());
    }

    private static <T> JsonResultModel<T> send(com.google.protobuf.Message request) {
        // Blocks for the first answer and fails with a timeout after LIMIT_MS.
        return RequestUtils.<T>get(request).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as non-negative but drops leading zero
            // bytes; %032x pads back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
