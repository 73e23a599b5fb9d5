package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.DebouncingClickListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ViewFinder;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

/**
 * Binds the views and click handlers of ApplyBrokerActivity2. unbind clears them again.
 */
public class ApplyBrokerActivity2_ViewBinding implements Unbinder {

    private ApplyBrokerActivity2 activity;

    @UiThread
    public ApplyBrokerActivity2_ViewBinding(ApplyBrokerActivity2 target) {
        // The decor view is used as the root, so every id is looked up in the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBrokerActivity2_ViewBinding(ApplyBrokerActivity2 target, View source) {
        this.activity = target;

        target.titleBar = ViewFinder.findRequiredViewAs(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        View tvPhoneStatusView;
        // The description string names both the field and the method. It appears in the failure
        // raised when the id is missing from the layout.
        tvPhoneStatusView = ViewFinder.findRequiredView(source, R.id.tv_phone_status, "field 'tvPhoneStatus' and method 'onBindPhone'");
        target.tvPhoneStatus = ViewFinder.castView(tvPhoneStatusView, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
        // The view is kept separately so unbind can still detach the listener after
        // target.tvPhoneStatus has been nulled.
        phoneStatusView = tvPhoneStatusView;
        // Taps reach onBindPhone only through onDebouncedClick.
        tvPhoneStatusView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onBindPhone();
            }
        });


        View tvIdentityStatusView;
        tvIdentityStatusView = ViewFinder.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus' and method 'onIdentity'");
        target.tvIdentityStatus = ViewFinder.castView(tvIdentityStatusView, R.id.tv_identity_status, "field 'tvIdentityStatus'", TextView.class);
        identityStatusView = tvIdentityStatusView;
        tvIdentityStatusView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onIdentity();
            }
        });

        target.tvTags = ViewFinder.findRequiredViewAs(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.clTags = ViewFinder.findRequiredViewAs(source, R.id.cl_tags, "field 'clTags'", ConstraintLayout.class);
        target.tvTags1 = ViewFinder.findRequiredViewAs(source, R.id.tv_tags1, "field 'tvTags1'", TextView.class);
        target.tvTags4 = ViewFinder.findRequiredViewAs(source, R.id.tv_tags4, "field 'tvTags4'", TextView.class);
        target.tvTags7 = ViewFinder.findRequiredViewAs(source, R.id.tv_tags7, "field 'tvTags7'", TextView.class);
        target.tvTags8 = ViewFinder.findRequiredViewAs(source, R.id.tv_tags8, "field 'tvTags8'", TextView.class);
        target.tvTotalTime = ViewFinder.findRequiredViewAs(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);


        View tvApplyView;
        tvApplyView = ViewFinder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onApply'");
        target.tvApply = ViewFinder.castView(tvApplyView, R.id.tv_apply, "field 'tvApply'", TextView.class);
        applyView = tvApplyView;
        tvApplyView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onApply();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBrokerActivity2 target = this.activity;
        // A second unbind throws. A null activity marks the binding as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.titleBar = null;

        target.tvPhoneStatus = null;
        target.tvIdentityStatus = null;

        target.tvTags = null;
        target.clTags = null;
        target.tvTags1 = null;

        target.tvTags4 = null;
        target.tvTags7 = null;
        target.tvTags8 = null;
        target.tvTotalTime = null;
        target.tvApply = null;

        // Listeners are removed through the saved views, because the target fields above are
        // already null at this point.
        phoneStatusView.setOnClickListener(null);
        phoneStatusView = null;

        identityStatusView.setOnClickListener(null);
        identityStatusView = null;

        applyView.setOnClickListener(null);
        applyView = null;

    }

    /**
     * These hold only the views that carry click listeners, for use in unbind.
     */
    private View phoneStatusView;
    private View identityStatusView;
    private View applyView;
}
