/*
 * Shows a three-action dialog from layout_dialog_new and passes taps on the agreement, negative
 * and positive texts to whichever callback was set for each. BaseDialog's onCreate drives it:
 * initViews looks up the three texts in the installed layout and turns off closing on an outside
 * touch, then bindListeners attaches the click handlers. The dialog never dismisses itself on a
 * tap, so closing it is left to the callbacks.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AgreementDialog extends BaseDialog {

    private NegativeCallback negativeCallback;
    private PositiveCallback positiveCallback;
    private AgreementCallback agreementCallback;
    private TextView agreementText;
    private TextView negativeText;
    private TextView positiveText;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        this.agreementText = (TextView) findViewById(R.id.tv_agreement);
        this.negativeText = (TextView) findViewById(R.id.tv_negative);
        this.positiveText = (TextView) findViewById(R.id.tv_positive);
        // This only records the flag. BaseDialog.onCreate applies it after initViews returns, so
        // setting it here is early enough to take effect.
        setCancelableOnTouchOutside(false);
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    protected void bindListeners() {
        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id. A missing view simply gets no listener.
        if (this.agreementText != null) {
            this.agreementText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback field is read at click time, so a setter called after the
                    // dialog is shown still takes effect. With no callback set, the tap does
                    // nothing.
                    if (AgreementDialog.this.agreementCallback != null) {
                        AgreementDialog.this.agreementCallback.onAgreement();
                    }
                }
            });
        }
        if (this.negativeText != null) {
            this.negativeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AgreementDialog.this.negativeCallback != null) {
                        AgreementDialog.this.negativeCallback.onNegative();
                    }
                }
            });
        }
        if (this.positiveText != null) {
            this.positiveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AgreementDialog.this.positiveCallback != null) {
                        AgreementDialog.this.positiveCallback.onPositive();
                    }
                }
            });
        }
    }

    public void setAgreementCallback(AgreementCallback callback) {
        this.agreementCallback = callback;
    }

    public void setNegativeCallback(NegativeCallback callback) {
        this.negativeCallback = callback;
    }

    public void setPositiveCallback(PositiveCallback callback) {
        this.positiveCallback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_new;
    }

    public interface AgreementCallback {
        void onAgreement();
    }

    public interface NegativeCallback {
        void onNegative();
    }

    public interface PositiveCallback {
        void onPositive();
    }

}
