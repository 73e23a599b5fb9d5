/*
 * Connects ApplyBrokerActivity to its layout. titleBar is looked up and assigned, and the apply
 * view gets a debouncing click listener that calls onApply. The activity has no field for the
 * apply view, so the view is held only here, so that unbind can detach its listener. unbind clears
 * titleBar, removes that listener and throws if called a second time.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ApplyBrokerActivity_ViewBinding implements Unbinder {

    private ApplyBrokerActivity activity;

    @UiThread
    public ApplyBrokerActivity_ViewBinding(ApplyBrokerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBrokerActivity_ViewBinding(ApplyBrokerActivity target, View source) {
        this.activity = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);


        View tvApply;
        // The description mentions only the method because no activity field receives this view.
        tvApply = Utils.findRequiredView(source, R.id.tv_apply, "method 'onApply'");
        applyView = tvApply;
        tvApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBrokerActivity target = this.activity;
        // Guards against a double unbind; the null activity field marks bindings as already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.titleBar = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        applyView.setOnClickListener(null);
        applyView = null;
    }

    private View applyView;
}
