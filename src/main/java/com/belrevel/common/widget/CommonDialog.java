/*
 * Adds a Builder to the dialog package's CommonDialog, plus listener interfaces that extend the
 * package's own.
 */
package com.belrevel.common.widget;

import android.content.Context;

/** The confirm dialog built step by step: message, then its buttons, then show(). */
public class CommonDialog extends com.belrevel.common.widget.dialog.CommonDialog {

    /**
     * Because these extend the dialog package's listeners, they can be passed straight to the
     * superclass setters.
     */
    public interface OnPositiveClickListener extends com.belrevel.common.widget.dialog.OnPositiveClickListener {
    }

    public interface OnNegativeClickListener extends com.belrevel.common.widget.dialog.OnNegativeClickListener {
    }

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Holds one dialog created up front; each setter changes it at once and returns this for
     * chaining.
     */
    public static class Builder {
        private final CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context);
        }

        public Builder setMessage(int messageRes) {
            dialog.setMessage(messageRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnPositiveClickListener listener) {
            dialog.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnNegativeClickListener listener) {
            dialog.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Shows the dialog that was built and returns that same instance, so the caller can
         * dismiss it later.
         */
        public CommonDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
