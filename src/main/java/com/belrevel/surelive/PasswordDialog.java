/*
 * Asks for a yes or no before the room password is removed; build() creates and shows the alert at
 * once. Because show() runs in the constructor, setListener on the returned object is called after
 * the dialog is already visible. The listener is still in place in time as long as the user has
 * not yet tapped. The negative button only closes the alert.
 */
package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks the room owner to confirm that the room's password is to be removed.
 */
public class PasswordDialog {

    public interface OnPasswordConfirmListener {
        void onConfirm();
    }

    private OnPasswordConfirmListener listener;

    private PasswordDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("确定取消房间密码吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read when the button is tapped, so one set after build()
                        // is still used; with none set, confirming just closes the alert.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .show();
    }

    public PasswordDialog setListener(OnPasswordConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the dialog. */
        public PasswordDialog build() {
            return new PasswordDialog(context);
        }
    }
}
