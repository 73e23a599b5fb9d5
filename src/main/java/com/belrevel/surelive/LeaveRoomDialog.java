package com.belrevel.surelive;

import android.content.Context;

/**
 * Asks an owner or a seated user of the video room before the room is closed: cancel keeps the room, confirm
 * tells the listener.
 */
public class LeaveRoomDialog extends ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public LeaveRoomDialog(Context context) {
        super(context);
        setMessage("确定要离开房间吗？");
    }

    public void setOnConfirmListener(final OnConfirmListener listener) {
        setSureButton("确定", new CommonAlertDialogSureListener() {
            @Override
            public void sure() {
                listener.onConfirm();
            }
        });
    }
}
