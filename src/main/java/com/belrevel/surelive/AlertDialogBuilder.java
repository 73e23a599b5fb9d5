/*
 * Each Builder wraps one CommonDialog that it creates in its constructor. The setters change that
 * dialog in place and return the builder, so calls can be chained, and create or show puts the
 * dialog on screen. The listener interfaces adapt a caller's callback to the dialog's actions. A
 * positive listener is handed over as its onConfirm method and a negative one as its onClick
 * method. A null listener is handed over as null.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.belrevel.common.widget.dialog.CommonDialog;

/**
 * The confirm dialog the screens build with a message, a confirm and a cancel button. Tapping a
 * button closes the dialog, then calls its listener (null: only closes).
 */
public class AlertDialogBuilder {

    /**
     * The positive button's callback; setPositiveButton and its aliases take it.
     */
    public interface DialogConfirmListener {
        void onConfirm(View view);
    }

    /** A confirm listener written as onClick. */
    public interface ConfirmListener extends DialogConfirmListener {
        void onClick(View view);

        /**
         * Bridges the two names, so a lambda written for onClick also serves where the dialog
         * calls onConfirm.
         */
        @Override
        default void onConfirm(View view) {
            onClick(view);
        }
    }

    /**
     * Adds nothing to ConfirmListener; it only gives callers another name to implement.
     */
    public interface ClickListener extends ConfirmListener {
    }

    /**
     * The negative button's callback. It is unrelated to DialogConfirmListener, so one lambda type
     * cannot be passed to both button setters.
     */
    public interface DialogCancelListener {
        void onClick(View view);
    }

    public interface CancelListener extends DialogCancelListener {
    }

    public static class Builder {
        /**
         * Created once per builder; every setter and create act on this same instance.
         */
        private final CommonDialog dialog;

        /**
         * Defaults to true, so a tap outside the dialog closes it.
         */
        public Builder(Context context) {
            this(context, true);
        }

        /** canceledOnTouchOutside false: a tap beside the dialog leaves it open. */
        public Builder(Context context, boolean canceledOnTouchOutside) {
            dialog = new CommonDialog(context);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        public Builder setMessage(int messageRes) {
            dialog.setMessage(messageRes);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogConfirmListener listener) {
            // The method reference adapts the listener to the dialog's action type; the null check
            // keeps the method reference from being taken on a null listener.
            dialog.setPositiveAction(text, listener == null ? null : listener::onConfirm);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogCancelListener listener) {
            dialog.setNegativeAction(text, listener == null ? null : listener::onClick);
            return this;
        }

        /**
         * setConfirmButton and setPositive are aliases that behave exactly like setPositiveButton.
         */
        public Builder setConfirmButton(CharSequence text, DialogConfirmListener listener) {
            return setPositiveButton(text, listener);
        }

        /**
         * setCancelButton and setNegative are aliases of setNegativeButton.
         */
        public Builder setCancelButton(CharSequence text, DialogCancelListener listener) {
            return setNegativeButton(text, listener);
        }

        public Builder setPositive(CharSequence text, DialogConfirmListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setNegative(CharSequence text, DialogCancelListener listener) {
            return setNegativeButton(text, listener);
        }

        /** Shows the dialog and hands it back. */
        public Dialog create() {
            // create puts the dialog on screen itself, so show() and create() do the same thing.
            dialog.show();
            return dialog;
        }

        public Dialog show() {
            return create();
        }

        /**
         * Closes the same dialog from outside, for example when a screen goes away while it is
         * open.
         */
        public void dismiss() {
            dialog.dismiss();
        }
    }
}
