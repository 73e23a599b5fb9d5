package com.belrevel.surelive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's side of the IM service for rooms: sends a room's public-screen messages (JSON) to the room's IM group
 * or to one user, and keeps each room's recent public screen, so that a room entered again shows what was said.
 */
public class ImManager {
    private static final int MAX_CACHED = 100;
    private static final ImManager INSTANCE = new ImManager();

    public interface HistoryCallback {
        void onHistory(List<SendMessageEntity> messageEntities);
    }

    private final Map<String, List<String>> roomMessages = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String currentRoomId;
    private Context context;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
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

    public void setHistoryCallback(final HistoryCallback callback) {
        final List<SendMessageEntity> history = new ArrayList<>();
        List<String> cached = roomMessages.get(currentRoomId);
        if (cached != null) {
            for (String json : cached) {
                SendMessageEntity entity = JsonUtils.fromJson(json, SendMessageEntity.class);
                if (entity != null) {
                    history.add(entity);
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onHistory(history);
            }
        });
    }

    public void cacheMessage(String roomId, String json) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(json)) {
            return;
        }
        List<String> messages = roomMessages.get(roomId);
        if (messages == null) {
            messages = new ArrayList<>();
            roomMessages.put(roomId, messages);
        }
        messages.add(json);
        if (messages.size() > MAX_CACHED) {
            messages.remove(0);
        }
    }

    public void saveMessage(String roomId, String json) {
        cacheMessage(roomId, json);
    }

    public void clearRoomMessages(String roomId) {
        roomMessages.remove(roomId);
        if (roomId != null && roomId.equals(currentRoomId)) {
            currentRoomId = null;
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
