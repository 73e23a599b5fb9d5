package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrevel.surelive.DebouncingClickListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ViewFinder;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

/**
 * Binds titleBar and the apply click handler of ApplyBrokerActivity.
 */
public class ApplyBrokerActivity_ViewBinding implements Unbinder {

    private ApplyBrokerActivity activity;

    @UiThread
    public ApplyBrokerActivity_ViewBinding(ApplyBrokerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBrokerActivity_ViewBinding(ApplyBrokerActivity target, View source) {
        this.activity = target;
        target.titleBar = ViewFinder.findRequiredViewAs(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);


        View tvApply;
        // tv_apply is bound only to onApply, not to a field. applyView is therefore the only
        // reference unbind can use to detach it.
        tvApply = ViewFinder.findRequiredView(source, R.id.tv_apply, "method 'onApply'");
        applyView = tvApply;
        tvApply.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onApply();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBrokerActivity target = this.activity;
        // Calling unbind twice throws, because activity is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.titleBar = null;

        applyView.setOnClickListener(null);
        applyView = null;
    }

    private View applyView;
}
