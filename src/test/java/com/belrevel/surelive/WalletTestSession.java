package com.belrevel.surelive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.http.mars.net.RequestUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * For the wallet's tests: the backend stand-in, the long link up and a new visitor logged on
 * (the user the screens then act as), and waiting on the main looper for what a screen shows.
 */
public final class WalletTestSession {
    public final Backend backend;
    public final String userId;

    public WalletTestSession() throws Exception {
        backend = Backend.start();
        UserProto.LoginResponse login;
        try {
            login = logIn();
        } catch (RuntimeException lostLink) {
            // the link came up while an earlier test's link went down: once more on a fresh one
            MarsServiceProxy2.disconnect();
            login = logIn();
        }
        userId = login.getUserId();
        assertTrue(send(AccountProto.LoginInfo.newBuilder().setUserId(userId).setTickToken(login.getTickToken())
                .setRelogon(false).build()).isSuccess());
        UserSession.setUserId(userId);
        UserSession.setTickToken(login.getTickToken());
    }

    /** Brings the long link up and logs a new visitor in. */
    private UserProto.LoginResponse logIn() throws Exception {
        AppDriver.initApp();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        AccountProto.ParamMap.Builder params = DeviceInfo.newParamMap("visitor");
        params.addParamKey("time").addParamValue(time);
        params.addParamKey("sign").addParamValue(md5(DeviceIdUtil.getDeviceId().toUpperCase() + time
                + App.getInstance().getString(R.string.formal_app_key)));
        return this.<UserProto.LoginResponse>send(params.build()).getData();
    }

    private <T> JsonResultModel<T> send(com.google.protobuf.Message request) {
        return RequestUtils.<T>get(request).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
    }

    /** Takes the long link down and waits until it is down: no link reports its state into the next test class. */
    public static void disconnect() throws InterruptedException {
        MarsServiceProxy2.disconnect();
        long end = System.currentTimeMillis() + 2000;
        while (MarsServiceProxy2.isConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
    }

    /** Runs the main looper until the condition holds (AppDriver.LIMIT_MS at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
