package com.belrevel.surelive;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one waiting dialog of a screen: shown with a message, dismissed, or replaced by an error.
 */
public class LoadingDialogUtils {
    private static ProgressDialog dialog;

    public static void showLoading(Activity activity, String message) {
        dismissLoading();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Shown with no message yet (setMessage gives it one). */
    public static void show(Activity activity) {
        showLoading(activity, "");
    }

    public static void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showError(String message) {
        dismissLoading();
        ToastUtil.show(message);
    }

    /** Forgets the dialog (its screen is going). */
    public static void clear() {
        dismissLoading();
        dialog = null;
    }
}
