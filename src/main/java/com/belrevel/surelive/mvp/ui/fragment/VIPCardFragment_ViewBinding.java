/*
 * Connects VIPCardFragment's root layout and recycler view to views under a source view. It also
 * attaches a debounced click listener to root_view that calls toMyCardBag. unbind clears both
 * fields and detaches the listener, and it can run only once.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class VIPCardFragment_ViewBinding implements Unbinder {
    private VIPCardFragment target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View clickView;

    @UiThread
    public VIPCardFragment_ViewBinding(final VIPCardFragment target, View source) {
        this.target = target;
        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'toMyCardBag'");
        target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
        clickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toMyCardBag();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPCardFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.recyclerView = null;

        // Clearing the listener stops the view from holding the fragment through the anonymous
        // class.
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
