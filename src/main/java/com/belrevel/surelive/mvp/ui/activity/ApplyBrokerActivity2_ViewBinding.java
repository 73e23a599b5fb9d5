/*
 * Connects ApplyBrokerActivity2's annotated fields and click handlers to the views in its layout.
 * The constructor finds each view by id under a root view, which defaults to the window's decor
 * view, and assigns it to the activity's field. It also attaches debouncing listeners that forward
 * taps to onBindPhone, onIdentity and onApply. The three clickable views are kept in private
 * fields so unbind can later detach their listeners. unbind nulls every field it set and works
 * only once.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ApplyBrokerActivity2_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private ApplyBrokerActivity2 activity;

    @UiThread
    public ApplyBrokerActivity2_ViewBinding(ApplyBrokerActivity2 target) {
        // Using the decor view as the root means any view in the activity's content can be found,
        // so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyBrokerActivity2_ViewBinding(ApplyBrokerActivity2 target, View source) {
        this.activity = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        View tvPhoneStatusView;
        // A single lookup serves both the field and the click handler; the description string
        // names them in the error raised when the id is missing.
        tvPhoneStatusView = Utils.findRequiredView(source, R.id.tv_phone_status, "field 'tvPhoneStatus' and method 'onBindPhone'");
        target.tvPhoneStatus = Utils.castView(tvPhoneStatusView, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
        // Kept so unbind can remove this listener later.
        phoneStatusView = tvPhoneStatusView;
        // The debouncing listener suppresses rapid repeated taps, so a double tap opens
        // BindPhoneActivity only once.
        tvPhoneStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindPhone();
            }
        });


        View tvIdentityStatusView;
        tvIdentityStatusView = Utils.findRequiredView(source, R.id.tv_identity_status, "field 'tvIdentityStatus' and method 'onIdentity'");
        target.tvIdentityStatus = Utils.castView(tvIdentityStatusView, R.id.tv_identity_status, "field 'tvIdentityStatus'", TextView.class);
        // Kept so unbind can detach the identity row's listener.
        identityStatusView = tvIdentityStatusView;
        tvIdentityStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIdentity();
            }
        });

        // These views are only assigned; none of them gets a click handler.
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.clTags = Utils.findRequiredViewAsType(source, R.id.cl_tags, "field 'clTags'", ConstraintLayout.class);
        target.tvTags1 = Utils.findRequiredViewAsType(source, R.id.tv_tags1, "field 'tvTags1'", TextView.class);
        target.tvTags4 = Utils.findRequiredViewAsType(source, R.id.tv_tags4, "field 'tvTags4'", TextView.class);
        target.tvTags7 = Utils.findRequiredViewAsType(source, R.id.tv_tags7, "field 'tvTags7'", TextView.class);
        target.tvTags8 = Utils.findRequiredViewAsType(source, R.id.tv_tags8, "field 'tvTags8'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);


        View tvApplyView;
        tvApplyView = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onApply'");
        target.tvApply = Utils.castView(tvApplyView, R.id.tv_apply, "field 'tvApply'", TextView.class);
        applyView = tvApplyView;
        // Apply taps reach the presenter's applyForBroker, and the debounce keeps a double tap
        // from submitting twice.
        tvApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyBrokerActivity2 target = this.activity;
        // A second unbind fails loudly instead of silently nulling fields again.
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

        // Each listener captures the target activity, so detaching it stops the views from holding
        // the activity after unbinding.
        phoneStatusView.setOnClickListener(null);
        phoneStatusView = null;

        identityStatusView.setOnClickListener(null);
        identityStatusView = null;

        applyView.setOnClickListener(null);
        applyView = null;

    }

    private View phoneStatusView;
    private View identityStatusView;
    private View applyView;
}
