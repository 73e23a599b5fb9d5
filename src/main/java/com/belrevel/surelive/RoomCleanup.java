package com.belrevel.surelive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The one progress message over the top screen while work runs ("正在保存信息..."): show puts it
 * up or changes its text, clear takes it down (every finished request calls it). Both may be
 * called from any thread.
 */
public final class RoomCleanup {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ProgressDialog dialog;

    private RoomCleanup() {
    }

    public static void show(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(message));
            return;
        }
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top == null) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != top) {
            clear();
            dialog = new ProgressDialog(top);
            dialog.setOwnerActivity(top);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void clear() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(RoomCleanup::clear);
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * An explanation the user reads and closes.
     */
    public static void showExplain(Context context, CharSequence text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
