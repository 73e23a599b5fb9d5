package com.belrevel.surelive;

import android.content.Context;
import android.view.View;

/**
 * The message dialog under the names the wallet screens use: AlertDialogBuilder's builder and
 * button listeners.
 */
public class DialogBuilderHost {

    public interface OnButtonClickListener extends AlertDialogBuilder.DialogConfirmListener {
    }

    public interface DialogSureListener extends OnButtonClickListener {
        void onSure(View view);

        @Override
        default void onConfirm(View view) {
            onSure(view);
        }
    }

    public static class DialogBuilder extends AlertDialogBuilder.Builder {
        public DialogBuilder(Context context) {
            super(context);
        }
    }
}
