/*
 * Shows a message with cancel and confirm buttons, and both clicks go through one listener that
 * switches on the view id. The message and callback are fixed at construction. The text and
 * listeners are applied once the views have been looked up.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ConfirmTextDialog extends BaseDialog implements View.OnClickListener {

    private TextView messageView;
    private TextView cancelView;
    private TextView sureView;
    private final String message;
    private final ConfirmCallback callback;

    public interface ConfirmCallback{
        void onAction();
    }

    public ConfirmTextDialog(Context context, String message, ConfirmCallback callback) {
        super(context);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void initViews() {
        messageView = findViewById( R.id.tv_message);
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
    }

    @Override
    protected void onViewReady() {
        messageView.setText(message);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void onClick(View v) {
        // Cancel closes without notifying anyone. Confirm runs the callback before calling
        // dismiss, so the callback still runs while the dialog is showing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (callback != null) {
                    callback.onAction();
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_txt;
    }
}
