/*
 * Connects UserInfoDetailedFragment's eleven TextView fields to the views with matching ids under
 * a source view, and clears them again on unbind. The constructor looks up and casts each view in
 * turn. unbind works only once: it clears target before nulling the fields, so a second call
 * throws.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class UserInfoDetailedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and it serves as the "still bound" flag.
     */
    private UserInfoDetailedFragment target;

    @UiThread
    public UserInfoDetailedFragment_ViewBinding(UserInfoDetailedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // TextView. The description string names the field in that error.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
        target.tvLivewith = Utils.findRequiredViewAsType(source, R.id.tv_livewith, "field 'tvLivewith'", TextView.class);
        target.tvCohabit = Utils.findRequiredViewAsType(source, R.id.tv_cohabit, "field 'tvCohabit'", TextView.class);
        target.tvTlocation = Utils.findRequiredViewAsType(source, R.id.tv_tlocation, "field 'tvTlocation'", TextView.class);
        target.tvTage = Utils.findRequiredViewAsType(source, R.id.tv_tage, "field 'tvTage'", TextView.class);
        target.tvTheight = Utils.findRequiredViewAsType(source, R.id.tv_theight, "field 'tvTheight'", TextView.class);
        target.tvTeducation = Utils.findRequiredViewAsType(source, R.id.tv_teducation, "field 'tvTeducation'", TextView.class);
        target.tvTsalary = Utils.findRequiredViewAsType(source, R.id.tv_tsalary, "field 'tvTsalary'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while the fields are still reachable for
        // nulling.
        UserInfoDetailedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the fragment's references to views from a layout that is going
        // away.
        target.tvLocation = null;
        target.tvHeight = null;
        target.tvEducation = null;
        target.tvCareer = null;
        target.tvLivewith = null;
        target.tvCohabit = null;
        target.tvTlocation = null;
        target.tvTage = null;
        target.tvTheight = null;
        target.tvTeducation = null;
        target.tvTsalary = null;
    }
}
