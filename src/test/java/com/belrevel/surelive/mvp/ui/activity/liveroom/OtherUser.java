/*
 * Acts as a second client of the backend started locally. The constructor creates a server user
 * with a random token and opens a socket to the long-link port. It then starts a daemon reader
 * that sorts incoming frames into pushes (task id 0) and answers, logs on with LoginInfo, and logs
 * in to the backend's IM HTTP endpoints to get a session. send() writes a frame and blocks for the
 * next answer, push() waits for a push of one command, and the IM helpers post forms to /im/ paths
 * with that session. Static helpers sign the app itself in and pump Robolectric's main looper
 * until a condition holds.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ImLoginHelper;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Message;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.mars.stn.StnLogic;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.AppInitService;
import backend.Backend;
import backend.State;

/**
 * A second user in the room, as another phone would be: its own long link to the backend stand-in
 * (requests and the pushes that reach it) and its own IM session (the room's group messages).
 */
public final class OtherUser implements AutoCloseable {
    final String userId;
    /**
     * Filled by the reader thread with frames of task id 0, the pushes nobody asked for; push()
     * reads them.
     */
    final BlockingQueue<StnLogic.Frame> pushes = new LinkedBlockingQueue<>();
    /**
     * Answers to send(); send is synchronized and takes one answer per request.
     */
    private final BlockingQueue<StnLogic.Frame> answers = new LinkedBlockingQueue<>();
    private final Socket link;
    private final DataOutputStream out;
    private final String baseUrl;
    private final String imSession;
    /**
     * Counter for task ids, incremented before use in send, so the first request gets 1 and none
     * gets 0, which marks a push.
     */
    private int task;

    public OtherUser(Backend backend, String nickname) throws Exception {
        State.User user = backend.state().newUser();
        user.nickname = nickname;
        userId = user.userId;
        String token = UUID.randomUUID().toString();
        backend.state().tokens.put(token, userId);
        baseUrl = backend.baseUrl();
        link = new Socket(Backend.HOST, backend.longLinkPort());
        out = new DataOutputStream(link.getOutputStream());
        DataInputStream in = new DataInputStream(link.getInputStream());
        // Loops until the socket closes; the IOException ends the loop, so close() also ends this
        // thread.
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    StnLogic.Frame frame = StnLogic.Frame.read(in);
                    (frame.taskId == 0 ? pushes : answers).add(frame);
                }
            } catch (IOException closed) {
                // the link is gone
            }
        });
        // Daemon, so a reader still blocked on the socket does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        // The logon goes through send, so the constructor waits for its answer before the IM
        // login.
        send(AccountProto.LoginInfo.newBuilder().setUserId(userId).setTickToken(token).setRelogon(false).build());
        // The IM signature is the MD5 hex of the user id followed by AppInitService.APP_KEY; the
        // returned session authorizes the later IM calls.
        imSession = im("login", "user", userId, "sig", md5(userId + AppInitService.APP_KEY)).get("session").getAsString();
    }

    /**
     * The app's user, 小明: a new user of the stand-in, logged on through the app's own LoginModel over
     * App.init's long link, and signed in to IM where asked; its id.
     */
    static String signInTheApp(Backend backend, boolean im) throws Exception {
        State.User user = backend.state().newUser();
        user.nickname = "小明";
        String token = UUID.randomUUID().toString();
        backend.state().tokens.put(token, user.userId);
        // The app is initialised first, so LoginModel's request travels over the app's own long
        // link.
        AppDriver.initApp();
        new LoginModel().loginWithToken(user.userId, token).blockingFirst();
        if (im) {
            // Only onSuccess counts the latch down; after an error it stays at 1 and the assertion
            // fails once the time limit passes.
            CountDownLatch imIn = new CountDownLatch(1);
            ImLoginHelper.login(user.userId, UserSession.getUserSig(user.userId), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                    imIn.countDown();
                }
            });
            long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
            while (imIn.getCount() > 0 && System.currentTimeMillis() < end) {
                // the IM answer comes on the main looper
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("IM signed in", 0, imIn.getCount());
        }
        return user.userId;
    }

    /**
     * This user enters its own room and joins its group; the app then enters the room through
     * RoomEnterHelper as home enters it: the intent of the room's screen.
     */
    Intent roomEnteredByTheApp() throws Exception {
        // Entering the room whose id is its own user id creates it, and joining the group of the
        // same id lets this user receive the room's messages.
        assertEquals(0, send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(userId).build()));
        joinGroup(userId);
        Application app = App.getInstance();
        RoomEnterHelper.enterRoom(app, RoomProto.RoomInfo.newBuilder().setRoomId(userId).build(), false, true);
        long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        // peek leaves the intent queued, so getNextStartedActivity below returns the same one.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue("the room opened", opened != null);
        return opened;
    }

    /** Runs the main looper until the condition holds (AppDriver.LIMIT_MS at most); whether it held. */
    static boolean await(BooleanSupplier condition) {
        // idle() runs only tasks already due and does not move the looper clock, so delayed posts
        // stay queued, unlike in awaitTime; an interrupt ends the wait with false.
        long until = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper with its clock moving on (for delayed posts) until the condition holds; AppDriver.LIMIT_MS at most. */
    static boolean awaitTime(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        while (System.currentTimeMillis() < until) {
            // Each pass moves the looper clock on by 100 ms and then sleeps 20 ms, so the clock
            // can run up to five times faster than the wall-clock limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Sends a request over the long link; the answer's state (0: done). */
    public synchronized int send(Message request) throws Exception {
        // Finds the command id by matching the request's class against BroadcastTypes with ids
        // below 2001; if several match the last one wins, and with none the id stays 0.
        int cmdId = 0;
        for (BroadcastType type : BroadcastType.getAll()) {
            if (type.getId() < 2001 && type.getMessage() != null && type.getMessage().getClass() == request.getClass()) {
                cmdId = type.getId();
            }
        }
        StnLogic.Frame.write(out, ++task, cmdId, request.toByteArray());
        // Waits at most AppDriver.LIMIT_MS for the next answer frame.
        StnLogic.Frame answer = answers.poll(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS);
        // Bytes 2 and 3 of the body are read as an unsigned big-endian 16-bit state; for example
        // 0x01 and 0x2C give 300.
        return ((answer.body[2] & 0xff) << 8) | (answer.body[3] & 0xff);
    }

    /** Waits for the next push of the given command id; its body. */
    byte[] push(BroadcastType type) throws InterruptedException {
        // Pushes with other command ids are thrown away while searching; once nothing arrives
        // within the limit the loop ends in an AssertionError.
        for (StnLogic.Frame frame; (frame = pushes.poll(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS)) != null; ) {
            if (frame.cmdId == type.getId()) {
                // The first four bytes of the body are dropped, and the rest is the message.
                return Arrays.copyOfRange(frame.body, 4, frame.body.length);
            }
        }
        throw new AssertionError("no push " + type);
    }

    void joinGroup(String groupId) throws IOException {
        im("group/join", "user", userId, "session", imSession, "group", groupId);
    }

    /** Says a text in the room's group, as the public screen sends it. */
    public void sayInGroup(String groupId, JsonObject message) throws IOException {
        // Adds a fresh id, the target group and the type to the caller's object, changing it in
        // place before it is sent.
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("to", groupId);
        message.addProperty("type", "Group");
        im("send", "user", userId, "session", imSession, "message", message.toString());
    }

    /** The IM messages that reached this user (waits up to 10 s for the first). */
    JsonArray received() throws IOException {
        return im("poll", "user", userId, "session", imSession).getAsJsonArray("messages");
    }

    private JsonObject im(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        // Reads form as name/value pairs, ignoring an odd trailing name; for example user, 7,
        // session, s gives user=7&session=s, with the values URL-encoded.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // Proxy.NO_PROXY keeps the request off any system proxy, so it goes straight to the
        // backend's base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/im/" + path).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = connection.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream is = connection.getInputStream()) {
            // The whole response is read as UTF-8 text and parsed as a JSON object.
            return JsonParser.parseString(new String(readAll(is), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns 0 or -1.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 treats the digest as positive, and %032x pads to 32 hex digits,
        // so leading zero bytes keep their digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Override
    public void close() throws IOException {
        // Only the socket is closed; the IM session is left as it is.
        link.close();
    }
}
