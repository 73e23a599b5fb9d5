/*
 * Builds on CommonDialog. Every constructor puts a cancel button; the three-argument one adds a
 * message and a sure button. Each listener is wrapped into a click action that calls it.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;

import com.belrevel.common.widget.dialog.CommonDialog;

/**
 * A message with a cancel and a sure button.
 */
public class ConfirmDialog extends CommonDialog {

    public interface CommonAlertDialogSureListener {
        void sure();
    }

    public interface CancelListener {
        void cancel();
    }

    public ConfirmDialog(Context context) {
        super(context);
        setCancelButton("取消", null);
    }

    public ConfirmDialog(Context context, String message, CommonAlertDialogSureListener listener) {
        // Chains to the one-argument constructor first, so the cancel button is set before the
        // message and the sure button.
        this(context);
        setMessage(message);
        setSureButton("确定", listener);
    }

    public void setCancelButton(String text, CancelListener listener) {
        // A null listener passes null on as the action.
        setNegativeAction(text, listener == null ? null : view -> listener.cancel());
    }

    public void setSureButton(String text, CommonAlertDialogSureListener listener) {
        setPositiveAction(text, listener == null ? null : view -> listener.sure());
    }

    public void hideCancelButton() {
        // Hides the negative button view by its id in the dialog's layout.
        findViewById(R.id.dialog_common_negative).setVisibility(View.GONE);
    }
}
