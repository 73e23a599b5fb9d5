/*
 * Shows a title and message with one confirm button that runs the optional constructor callback
 * and then dismisses. The dialog is marked not cancelable, and both texts are fixed at
 * construction.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TwoLineMessageDialog extends BaseDialog {

    private String title;
    private String message;
    private ConfirmCallback callback;
    private TextView titleView;

    public interface ConfirmCallback {
        void onAction();
    }

    private TextView messageView;

    public TwoLineMessageDialog(Context context, String title, String message, ConfirmCallback callback) {
        super(context);
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message2;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        View root = findViewById(R.id.root_view);
        setDialogCancelable(false);
        setAnimatedView(root);
    }

    @Override
    protected void onViewReady() {
        // Both texts are applied here, once initViews has found their views.
        titleView.setText(title);
        messageView.setText(message);
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is skipped, and the dialog still dismisses.
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
            }
        });
    }
}
