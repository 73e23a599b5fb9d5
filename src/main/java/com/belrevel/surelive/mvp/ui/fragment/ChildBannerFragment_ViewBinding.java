/*
 * Connects ChildBannerFragment's two view fields to views found in the given root, and clears them
 * again on unbind.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class ChildBannerFragment_ViewBinding implements Unbinder {
    private ChildBannerFragment target;

    @UiThread
    public ChildBannerFragment_ViewBinding(ChildBannerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain both views.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildBannerFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.recyclerView = null;
    }
}
