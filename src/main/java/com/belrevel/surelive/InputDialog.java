/*
 * A dialog that asks for a room password. Confirm reads the text, closes the dialog, and then
 * hands the text to the callback if one is set. Cancel only closes it.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks for a room's password: build() shows it; confirm closes it and hands the text entered to
 * the callback.
 */
public class InputDialog extends Dialog {
    private final EditText input;
    private ChooserCallback callback;

    public interface ChooserCallback {
        void onChoose(String text);
    }

    public InputDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_input);
        input = findViewById(R.id.dialog_input_text);
        findViewById(R.id.dialog_input_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_input_confirm).setOnClickListener(v -> {
            // The text is read before dismiss, so the value handed on is exactly what was typed.
            String text = input.getText().toString();
            dismiss();
            if (callback != null) {
                callback.onChoose(text);
            }
        });
    }

    public InputDialog setCallback(ChooserCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Replaces any callback set earlier through setCallback.
     */
    public void show(ChooserCallback callback) {
        this.callback = callback;
        show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The dialog is shown at once with no callback. Call setCallback afterwards, or confirm
         * will only close it.
         */
        public InputDialog build() {
            InputDialog dialog = new InputDialog(context);
            dialog.show();
            return dialog;
        }
    }
}
