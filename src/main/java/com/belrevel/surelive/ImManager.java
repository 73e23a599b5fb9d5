package com.belrevel.surelive;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.belrevel.surelive.app.service.LiveRoomService;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the IM service for rooms: sends a room's public-screen messages (JSON) to the room's IM group
 * or to one user, and keeps each room's public screen in LiveRoomService, so that a room entered again shows what
 * was said.
 */
public class ImManager {
    private static final ImManager INSTANCE = new ImManager();

    public interface HistoryCallback {
        void onHistory(List<SendMessageEntity> messageEntities);
    }

    private String currentRoomId;
    private Context context;
    private Messenger cache;
    private final List<Message> unsent = new ArrayList<>();
    private HistoryCallback historyCallback;
    /** LiveRoomService's answers: the asked room's history goes to the history callback. */
    private final Messenger replies = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != LiveRoomService.MSG_GET_HISTORY || historyCallback == null) {
                return;
            }
            List<SendMessageEntity> history = new ArrayList<>();
            List<String> cached = JsonUtils.fromJson(msg.getData().getString("msgList"), new TypeToken<List<String>>() {});
            if (cached != null) {
                for (String json : cached) {
                    SendMessageEntity entity = JsonUtils.fromJson(json, SendMessageEntity.class);
                    if (entity != null) {
                        history.add(entity);
                    }
                }
            }
            historyCallback.onHistory(history);
        }
    });
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // a binding answered with no binder leaves the cache unbound
            if (binder == null) {
                return;
            }
            cache = new Messenger(binder);
            for (Message msg : unsent) {
                send(msg);
            }
            unsent.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cache = null;
        }
    };

    public static ImManager getInstance() {
        return INSTANCE;
    }

    /** Binds LiveRoomService, which keeps each room's public screen while the app runs. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        LiveRoomService.connectService(this.context, connection);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    public void logout(Context context) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("IM logout failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                currentRoomId = null;
            }
        });
    }

    /** The room whose group the user is in now; its cached public screen goes to the history callback. */
    public void joinRoom(String roomId) {
        currentRoomId = roomId;
    }

    public void setHistoryCallback(HistoryCallback callback) {
        historyCallback = callback;
        toCache(LiveRoomService.MSG_GET_HISTORY, currentRoomId, null);
    }

    public void cacheMessage(String roomId, String json) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(json)) {
            return;
        }
        toCache(LiveRoomService.MSG_SAVE_MESSAGE, roomId, json);
    }

    public void saveMessage(String roomId, String json) {
        cacheMessage(roomId, json);
    }

    public void clearRoomMessages(String roomId) {
        toCache(LiveRoomService.MSG_CLEAR_HISTORY, roomId, null);
        if (roomId != null && roomId.equals(currentRoomId)) {
            currentRoomId = null;
        }
    }

    /** A request to LiveRoomService; it waits for the binding when the service is not bound yet. */
    private void toCache(int what, String roomId, String json) {
        Message msg = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("roomId", roomId);
        data.putString("msg", json);
        msg.setData(data);
        msg.replyTo = replies;
        if (cache == null) {
            unsent.add(msg);
        } else {
            send(msg);
        }
    }

    private void send(Message msg) {
        try {
            cache.send(msg);
        } catch (RemoteException e) {
            Logger.e("room chat cache unreachable " + e);
        }
    }

    /**
     * Sends a JSON message: to the IM group of the room the user is in when target is that room, else to the user
     * target.
     */
    public void sendMessage(String target, String json) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(json)) {
            return;
        }
        TIMConversationType type = target.equals(currentRoomId) ? TIMConversationType.Group : TIMConversationType.C2C;
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        TIMManager.getInstance().getConversation(type, target).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("IM send failed " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
    }
}
