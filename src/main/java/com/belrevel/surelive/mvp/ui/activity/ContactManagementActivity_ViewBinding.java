/*
 * Binds ContactManagementActivity's title bar, search box and member grid to views by id, and
 * nulls them on unbind so the released activity no longer points at them.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ContactManagementActivity_ViewBinding implements Unbinder {
    private ContactManagementActivity target;

    @UiThread
    public ContactManagementActivity_ViewBinding(ContactManagementActivity target) {
        // Searches the activity window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactManagementActivity_ViewBinding(ContactManagementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type, naming the field in
        // the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etContactManagement = Utils.findRequiredViewAsType(source, R.id.et_contact_management, "field 'etContactManagement'", EditText.class);
        target.rvContactManagement = Utils.findRequiredViewAsType(source, R.id.rv_contact_management, "field 'rvContactManagement'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactManagementActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.titleBar = null;
        target.etContactManagement = null;
        target.rvContactManagement = null;
    }
}
