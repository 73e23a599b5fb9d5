/*
 * Shows a message with confirm and cancel buttons, each of which runs an optional callback and
 * then dismisses. The dialog is marked not cancelable. The confirm callback comes from the
 * constructor, while the cancel label and callback are supplied later through setCancelText.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class SureCancelDialog extends BaseDialog {

    private String message;
    private TextView messageView;
    private SureCallback sureCallback;
    private TextView cancelView;
    private CancelCallback cancelCallback;

    public interface SureCallback{
        void onAction();
    }

    public interface CancelCallback{
        void onAction();
    }

    public SureCancelDialog(Context context, String message, SureCallback callback) {
        super(context);
        this.message = message;
        this.sureCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initViews() {
        messageView = findViewById(R.id.tv_message);
        View root = findViewById(R.id.root_view);
        setDialogCancelable(false);
        setAnimatedView(root);
    }

    @Override
    protected void onViewReady() {
        messageView.setText(message);
    }

    @Override
    protected void bindListeners() {
        // cancelView is found here rather than in initViews. setCancelText, hideCancel and
        // showCancel therefore only work after bindListeners has run; earlier calls hit a null
        // field.
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callbacks run before dismiss, and a missing callback still closes the dialog.
                if (cancelCallback != null) {
                    cancelCallback.onAction();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureCallback != null) {
                    sureCallback.onAction();
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces both the cancel label and its callback. Passing null keeps the button, which then
     * only closes the dialog.
     */
    public void setCancelText(String cancelText,CancelCallback callback) {
        cancelView.setText(cancelText);
        this.cancelCallback = callback;
    }

    public void hideCancel() {
        cancelView.setVisibility(View.GONE);
    }

    public void showCancel() {
        cancelView.setVisibility(View.VISIBLE);
    }
}
