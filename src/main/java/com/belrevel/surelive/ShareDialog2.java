package com.belrevel.surelive;

import android.app.Activity;

import com.belrevel.surelive.app.view.liveroom.ShareRoomView;

/**
 * The share panel of a room loaded as RoomResult.RoomInfo (LiveRoomVideoPresenter.loadRoomInfo): the room's
 * name, with its notes and password where given, goes to WeChat, QQ or the clipboard (ShareRoomView); the
 * screen set as listener is told when a share went out.
 */
public class ShareDialog2 {
    private final Activity activity;
    private String description = "";
    private BaseView listener;

    public ShareDialog2(Activity activity) {
        this.activity = activity;
    }

    public void setData(RoomResult.RoomInfo roomInfo, String notes, String password) {
        description = roomInfo.getRoomName();
        if (StringUtils.isNotEmpty(notes)) {
            description += " " + notes;
        }
        if (StringUtils.isNotEmpty(password)) {
            description += " 密码：" + password;
        }
    }

    public void setListener(BaseView listener) {
        this.listener = listener;
    }

    public void show() {
        ShareRoomView shareView = new ShareRoomView(activity, description);
        shareView.setShareCallback(new ShareRoomView.ShareCallback() {
            @Override
            public void onShareSuccess() {
                if (listener != null) {
                    listener.showToast("分享成功");
                }
            }
        });
        shareView.show();
    }
}
