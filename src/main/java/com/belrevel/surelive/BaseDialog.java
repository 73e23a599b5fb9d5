/*
 * Base for the app's dialogs. onCreate installs the subclass layout, centers the window, then
 * calls initViews, onViewReady and bindListeners in that order, so listeners are bound only after
 * views are found and set up. After these hooks it applies the outside-touch flag and runs the
 * optional scale-in animation, which show also runs.
 */
package com.belrevel.surelive;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends AlertDialog {
    protected Context context;
    protected View contentView;
    /**
     * Defaults to true. It is read once in onCreate, so it must be changed before onCreate
     * finishes, for example from initViews.
     */
    private boolean cancelable = true;
    private View animatedView = null;

    BaseDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
        }

        // Inflates a second, detached copy of the layout. The views that subclasses find with
        // findViewById belong to the layout set by setContentView, not to this copy.
        this.contentView = View.inflate(this.context, this.getLayoutId(), null);
        this.initViews();
        this.onViewReady();
        this.bindListeners();
        this.setCanceledOnTouchOutside(this.cancelable);

        this.startAnimation();
    }

    void setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Whether back and a touch outside close the dialog.
     */
    void setDialogCancelable(boolean cancelable) {
        // Back-key cancelling changes at once, while the outside-touch part only takes effect
        // through the flag read in onCreate.
        setCancelable(cancelable);
        setCancelableOnTouchOutside(cancelable);
    }

    void setAnimatedView(View animatedView) {
        this.animatedView = animatedView;
    }

    @Override
    public void show() {
        super.show();
        this.startAnimation();
    }

    /**
     * Scales animatedView on both axes from 0 to full size over 300 ms. Without a view set through
     * setAnimatedView it does nothing.
     */
    public void startAnimation() {
        if (this.animatedView == null) {
            return;
        }

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.animatedView, "scaleX", 0, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(this.animatedView, "scaleY", 0, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaley);
        animatorSet.start();
    }

    protected abstract void initViews();

    protected abstract void onViewReady();

    protected abstract void bindListeners();

    protected abstract int getLayoutId();

}
