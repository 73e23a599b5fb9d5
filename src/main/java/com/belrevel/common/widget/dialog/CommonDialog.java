/*
 * Inflates the confirm layout and binds its three text views. The setters return this for
 * chaining. Both the typed listeners and plain View.OnClickListener go through bind, which shows
 * the button and makes a tap dismiss the dialog before calling the listener.
 */
package com.belrevel.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.R;

/**
 * The app's confirm dialog: a message with a negative and a positive button. A button shows only
 * once it is given; tapping it closes the dialog, then tells its listener (which may be null).
 */
public class CommonDialog extends Dialog {
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        // The content view must be set before findViewById, or the three views would be null.
        setContentView(R.layout.dialog_common);
        messageView = findViewById(R.id.dialog_common_message);
        negativeView = findViewById(R.id.dialog_common_negative);
        positiveView = findViewById(R.id.dialog_common_positive);
    }

    public CommonDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setMessage(int messageRes) {
        // The resource is resolved with getText, so styled text in the string is kept.
        return setMessage(getContext().getText(messageRes));
    }

    public CommonDialog setNegativeButton(CharSequence text, OnNegativeClickListener listener) {
        // The method reference adapts the typed listener to a View.OnClickListener; null stays
        // null, so the button only closes the dialog.
        return setNegativeAction(text, listener == null ? null : listener::onClick);
    }

    public CommonDialog setPositiveButton(CharSequence text, OnPositiveClickListener listener) {
        return setPositiveAction(text, listener == null ? null : listener::onClick);
    }

    public CommonDialog setNegativeAction(CharSequence text, View.OnClickListener listener) {
        bind(negativeView, text, listener);
        return this;
    }

    public CommonDialog setPositiveAction(CharSequence text, View.OnClickListener listener) {
        bind(positiveView, text, listener);
        return this;
    }

    private void bind(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        // Each call makes the button visible; nothing here hides it again.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // dismiss runs first, so the listener sees the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
