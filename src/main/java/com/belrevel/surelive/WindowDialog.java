/*
 * Builds the dialog's content in the constructor from the subclass's layout, then sets up the
 * window in onCreate. In onCreate it makes the background transparent and runs the size/place and
 * animation hooks, then applies the outside-touch rule. A subclass must give getLayoutId. It may
 * override the other three hooks, which by default do nothing or return false.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog whose content is its layout (getLayoutId, inflated into contentView when it is created) and whose
 * window subclasses size, place and animate.
 */
public abstract class WindowDialog extends Dialog {
    protected Context context;
    protected View contentView;

    public WindowDialog(Context context) {
        super(context);
        this.context = context;
        // A window feature must be requested before any content is set, or Android throws. So this
        // line has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getLayoutId runs from the base constructor, before the subclass's own fields are
        // initialised. An override must therefore return a fixed id that does not read subclass
        // fields.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own background shows, not
            // the dialog's default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            applyWindowParams(window);
            applyWindowAnimation(window);
        }
        // With the default false, a touch outside the dialog does not close it. The back key still
        // cancels, because Dialog stays cancelable.
        setCanceledOnTouchOutside(isOutsideCancelable());
    }

    protected abstract int getLayoutId();

    protected void applyWindowParams(Window window) {
    }

    protected void applyWindowAnimation(Window window) {
    }

    protected boolean isOutsideCancelable() {
        return false;
    }
}
