/*
 * Shows a two-button confirmation dialog; either button closes it first and then calls the
 * matching listener method, if a listener is set.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks whether to leave the love ring match: confirm leaves, cancel stays (and agrees).
 */
public class ExitConfirmDialog extends Dialog {
    private ExitDialogListener listener;

    public interface ExitDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ExitConfirmDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_exit_confirm);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissing before the callback means the listener never has to close the dialog
            // itself, and with no listener a tap only closes it.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }
}
