package com.belrevel.surelive;

import android.app.Activity;
import android.view.View;

import com.belrevel.surelive.app.view.liveroom.ShareRoomView;

/**
 * The share panel a web page opens (showShare): the room the page names goes to WeChat, QQ or the
 * clipboard, and to an app friend where the panel offers that.
 */
public class ShareDialog {
    private final Activity activity;
    private final boolean withAppFriend;
    private ShareRoomView shareView;

    public ShareDialog(Activity activity, boolean withAppFriend) {
        this.activity = activity;
        this.withAppFriend = withAppFriend;
    }

    public void showShare(int type, String roomName) {
        activity.runOnUiThread(() -> show(roomName));
    }

    private void show(String roomName) {
        if (shareView != null) {
            shareView.dismiss();
        }
        shareView = new ShareRoomView(activity, roomName);
        shareView.findView(R.id.ll_share_app_friend).setVisibility(withAppFriend ? View.VISIBLE : View.GONE);
        shareView.show();
    }
}
