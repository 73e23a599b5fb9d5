package com.belrevel.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** Builds and shows a CommonDialog with a message and one button. */
public class AlertDialogBuilder {
    private final CommonDialog dialog;

    public AlertDialogBuilder(Context context) {
        dialog = new CommonDialog(context);
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        dialog.setPositiveAction(text, listener == null ? null : listener::onClick);
        return this;
    }

    /** Shows the dialog and hands it back, e.g. for a dismiss listener. */
    public Dialog show() {
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
