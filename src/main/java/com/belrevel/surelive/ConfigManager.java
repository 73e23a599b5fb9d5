package com.belrevel.surelive;

import android.content.Intent;

import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;

/**
 * The chat notifications: a message that came while the user was offline shows one per sender
 * (titled with the friend's name when the sender is a friend), which opens the chat with that
 * sender; they go away once the user is back on the main screen.
 */
public class ConfigManager {
    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** Made when IM sign-in succeeds, so offline messages find it ready. */
    public static void init() {
        getInstance();
    }

    public FriendUserInfo findByUserId(String userId) {
        return FriendUserDbManager.getInstance().findByUserId(userId);
    }

    public void onOfflineMessage(String userId, String userName, String content, FriendUserInfo friend) {
        String title = friend != null && StringUtils.isNotEmpty(friend.getUserName()) ? friend.getUserName() : userName;
        Intent intent = new Intent(App.getContext(), ChatActivity.class);
        intent.putExtra("identify", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationHelper.getInstance().show(userId.hashCode(), title, content, intent);
    }

    public void cancelNotification(int id) {
        NotificationHelper.getInstance().cancel(id);
    }

    public void refresh() {
        NotificationHelper.getInstance().cancelAll();
    }
}
