/*
 * Bottom sheet asking whether to open a room, offering open and cancel actions. The open action
 * notifies an optional callback and then closes the sheet. Click listeners are bound in the
 * constructor against contentView, so WindowDialog must have inflated it by then. The window is
 * full width, as tall as its content, pinned to the bottom, and uses its own animation style.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class OpenRoomDialog extends WindowDialog {
    private OpenRoomCallback callback;
    public OpenRoomDialog(@NonNull Context context) {
        super(context);
        bindClicks();
    }

    private void bindClicks() {
        TextView openTv = contentView.findViewById(R.id.dialog_open_room_open_tv);
        TextView cancelTv = contentView.findViewById(R.id.dialog_open_room_cancel_tv);
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setCallback may be called at any point
                // before the user taps.
                if (callback != null) {
                    callback.onOpen();
                }
                cancel();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected void applyWindowParams(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void applyWindowAnimation(Window window) {
        window.setWindowAnimations(R.style.Dialog_Bottom_StyleAnim);
    }

    public void setCallback(OpenRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }

    public interface OpenRoomCallback {
        void onOpen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.open_room_dialog;
    }
}
