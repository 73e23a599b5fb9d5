// Stand-in for the Tencent IM SDK (com.tencent.imsdk): signs the user in to the IM server (the
// backend stand-in's ImService, see ImLink), keeps each user's conversations and messages in
// memory, sends messages through the server and hands the ones that reach the user to the message
// listeners on the main thread. Messages that came while the user was offline arrive once the
// sign-in has succeeded, also reported to the offline push listener.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static TIMManager instance = new TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImLink link = new ImLink();
    /** Each user's conversations by type and peer. */
    private final Map<String, Map<String, TIMConversation>> stores = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final File files = new File(System.getProperty("java.io.tmpdir"), "imsdk");
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushListener offlinePushListener;
    private TIMOfflinePushSettings offlinePushSettings;
    private volatile String loginUser = "";
    private String session = "";
    /** This client (the device's SDK): a sign-in of a user already signed in on it keeps the user's session. */
    private final String client = UUID.randomUUID().toString();

    public static TIMManager getInstance() {
        return instance;
    }

    /** Forgets the signed-in user, the local conversations and the listeners (a fresh start of the host). */
    public static synchronized void reset() {
        instance.link.stop();
        instance = new TIMManager();
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig == null ? new TIMUserConfig() : userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        this.offlinePushListener = listener;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Signs in with the signature the app's server handed out. The messages kept for the user
     * while offline come with the answer and are handed on once the sign-in's callback has run;
     * afterwards a long poll brings new ones.
     */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        link.call("login", ImLink.form("user", identifier, "sig", userSig, "client", client), answer -> main.post(() -> {
            int code = answer.get("code").getAsInt();
            if (code != 0) {
                if (code == ImLink.SIG_REFUSED && userConfig.userStatusListener != null) {
                    userConfig.userStatusListener.onUserSigExpired();
                }
                callBack.onError(code, ImElems.desc(answer));
                return;
            }
            loginUser = identifier;
            session = answer.get("session").getAsString();
            if (userConfig.connListener != null) {
                userConfig.connListener.onConnected();
            }
            callBack.onSuccess();
            received(answer.getAsJsonArray("messages"), true);
            if (userConfig.refreshListener != null) {
                userConfig.refreshListener.onRefresh();
            }
            poll(identifier, session);
        }));
    }

    public void logout(final TIMCallBack callBack) {
        final String user = loginUser;
        final String ended = session;
        link.stop();
        loginUser = "";
        session = "";
        link.call("logout", ImLink.form("user", user, "session", ended), answer -> main.post(() -> {
            if (callBack != null) {
                callBack.onSuccess();
            }
        }));
    }

    private void poll(final String user, final String session) {
        link.poll(user, session, answer -> main.post(() -> {
            if (!user.equals(loginUser) || !session.equals(this.session)) {
                return;
            }
            int code = answer.get("code").getAsInt();
            if (code == 0) {
                received(answer.getAsJsonArray("messages"), false);
            } else if (code == ImLink.KICKED) {
                loginUser = "";
                if (userConfig.userStatusListener != null) {
                    userConfig.userStatusListener.onForceOffline();
                }
            } else if (userConfig.connListener != null) {
                userConfig.connListener.onDisconnected(code, ImElems.desc(answer));
            }
        }));
    }

    /** The conversation of the signed-in user with peer (made when there is none yet). */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> store = store();
        String key = type + "/" + peer;
        TIMConversation conversation = store.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            store.put(key, conversation);
        }
        return conversation;
    }

    /** The signed-in user's conversations that hold messages, in the order they were started. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : store().values()) {
            if (conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** Drops the conversation and its messages; false when there was none. */
    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return store().remove(type + "/" + peer) != null;
    }

    private Map<String, TIMConversation> store() {
        Map<String, TIMConversation> store = stores.get(loginUser);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(loginUser, store);
        }
        return store;
    }

    void send(final TIMConversation conversation, final TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        message.sender = loginUser;
        message.status = TIMMessageStatus.Sending;
        message.timestamp = System.currentTimeMillis() / 1000;
        conversation.add(message);
        if (loginUser.isEmpty()) {
            message.status = TIMMessageStatus.SendFail;
            main.post(() -> callBack.onError(ImLink.NOT_LOGGED_IN, "not signed in"));
            return;
        }
        final String wire;
        try {
            wire = ImElems.write(message, conversation).toString();
        } catch (IOException e) {
            message.status = TIMMessageStatus.SendFail;
            main.post(() -> callBack.onError(ImLink.NETWORK, e.getMessage()));
            return;
        }
        link.call("send", ImLink.form("user", loginUser, "session", session, "message", wire), answer -> main.post(() -> {
            int code = answer.get("code").getAsInt();
            if (code == 0) {
                message.status = TIMMessageStatus.SendSucc;
                message.timestamp = answer.get("time").getAsLong();
                callBack.onSuccess(message);
            } else {
                message.status = TIMMessageStatus.SendFail;
                callBack.onError(code, ImElems.desc(answer));
            }
        }));
    }

    void joinGroup(String groupId, boolean join, TIMCallBack callBack) {
        link.call(join ? "group/join" : "group/quit", ImLink.form("user", loginUser, "session", session, "group", groupId),
                answer -> main.post(() -> {
                    if (callBack == null) {
                        return;
                    }
                    int code = answer.get("code").getAsInt();
                    if (code == 0) {
                        callBack.onSuccess();
                    } else {
                        callBack.onError(code, ImElems.desc(answer));
                    }
                }));
    }

    /** Keeps the messages that reached the user and tells the listeners (on the main thread). */
    private void received(JsonArray wires, boolean offline) {
        List<TIMMessage> messages = new ArrayList<>();
        for (JsonElement wire : wires) {
            try {
                JsonObject json = wire.getAsJsonObject();
                TIMMessage message = ImElems.read(json, files);
                String from = json.get("from").getAsString();
                TIMConversationType type = TIMConversationType.valueOf(json.get("type").getAsString());
                getConversation(type, type == TIMConversationType.C2C ? from : json.get("to").getAsString()).add(message);
                messages.add(message);
                if (offline && offlinePushListener != null && message.offlinePushSettings != null
                        && message.offlinePushSettings.enabled
                        && (offlinePushSettings == null || offlinePushSettings.enabled)) {
                    offlinePushListener.handleNotification(new TIMOfflinePushNotification(message));
                }
            } catch (IOException | RuntimeException e) {
                android.util.Log.w("imsdk", "unreadable message " + wire, e);
            }
        }
        if (messages.isEmpty()) {
            return;
        }
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }
}
