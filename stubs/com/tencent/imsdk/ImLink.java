// Stand-in for the Tencent IM SDK (com.tencent.imsdk): its link to the IM server. Here that server
// is the backend stand-in's ImService, reached over HTTP (POST, form fields in, JSON out) at a host
// name of its own, which the run's HTTP proxy setting points at the backend stand-in. Calls run on
// one background thread; a second thread long-polls for the messages that reach the user.
package com.tencent.imsdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ImLink {
    static final String SERVER = "http://im.stand-in.invalid/im/";
    /** Codes of the IM server: not signed in, signature refused, signed in elsewhere, no server. */
    static final int NOT_LOGGED_IN = 6014, SIG_REFUSED = 70001, KICKED = 6208, NETWORK = 6012;
    private static final int POLL_TIMEOUT_MS = 30000;

    interface Answer {
        void on(JsonObject answer);
    }

    private final ExecutorService calls = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "imsdk");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Thread poller;
    /** The user and session the poller polls for. */
    private String polled = "";

    static Map<String, String> form(String... pairs) {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    /** Runs a call on the background thread; the answer (code NETWORK when the server can't be had) goes to answer. */
    void call(String path, Map<String, String> form, Answer answer) {
        calls.execute(() -> answer.on(post(path, form, 10000)));
    }

    /**
     * Long-polls for the session's messages until stop() or an answer other than 0. A poll of the
     * session already polled goes on as it is (a second poll would leave the first one's request
     * open at the server, taking messages that then reach no one).
     */
    synchronized void poll(String user, String session, Answer answer) {
        String key = user + "/" + session;
        if (poller != null && key.equals(polled)) {
            return;
        }
        stop();
        Thread thread = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                JsonObject result = post("poll", form("user", user, "session", session), POLL_TIMEOUT_MS);
                if (poller != Thread.currentThread()) {
                    return;
                }
                answer.on(result);
                if (result.get("code").getAsInt() != 0) {
                    ended(Thread.currentThread());
                    return;
                }
            }
        }, "imsdk-poll");
        thread.setDaemon(true);
        poller = thread;
        polled = key;
        thread.start();
    }

    /** The poller ended by an answer: the next poll() starts a new one. */
    private synchronized void ended(Thread thread) {
        if (poller == thread) {
            poller = null;
        }
    }

    synchronized void stop() {
        Thread thread = poller;
        poller = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private static JsonObject post(String path, Map<String, String> form, int timeoutMs) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(timeoutMs + 5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return error(NETWORK, "IM server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            return error(NETWORK, "IM server not reached: " + e.getMessage());
        }
    }

    static JsonObject error(int code, String desc) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("desc", desc);
        return error;
    }
}
