package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * A new member's first look at a room: the first time the room's views (the owner, the charm level, the seats,
 * the chat bar) are all in place, a hint says what each is for. Shown once per device.
 */
public class RoomChatHelper {
    private static final String PREFS = "room_guide";
    private static final String KEY_SHOWN = "shown";
    private Activity activity;
    private View ownerAvatar;
    private View charmLayout;
    private View micView;
    private View bottomLayout;

    public void attachView(Activity activity) {
        this.activity = activity;
    }

    public void bindOwnerAvatar(View view) {
        ownerAvatar = view;
        maybeGuide();
    }

    public void bindCharmLayout(View view) {
        charmLayout = view;
        maybeGuide();
    }

    public void bindMicView(View view) {
        micView = view;
        maybeGuide();
    }

    public void bindBottomLayout(View view) {
        bottomLayout = view;
        maybeGuide();
    }

    private void maybeGuide() {
        if (activity == null || ownerAvatar == null || charmLayout == null || micView == null || bottomLayout == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        Toast.makeText(activity, "点击头像查看房主，点击麦位上麦，在底部输入框和大家聊天吧", Toast.LENGTH_LONG).show();
    }
}
