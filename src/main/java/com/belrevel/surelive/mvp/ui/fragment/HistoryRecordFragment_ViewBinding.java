/*
 * Wires HistoryRecordFragment's view fields and its two click handlers to views in the given root,
 * and undoes all of it in unbind. The live id row is both a field and a click target, while the
 * time row is kept only to hold its listener. Every view is required, so a layout missing any of
 * these ids fails at construction.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.common.loading.LoadingFrameLayout;
import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.VpSwipeRefreshLayout;

public class HistoryRecordFragment_ViewBinding implements Unbinder {
    private HistoryRecordFragment target;

    /**
     * Kept so unbind can detach the click listeners; the time row has no field on the fragment.
     */
    private View liveIdView;
    private View timeView;

    @UiThread
    public HistoryRecordFragment_ViewBinding(final HistoryRecordFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_live_id, "field 'llLiveId' and method 'onLiveId'");
        target.llLiveId = Utils.castView(view, R.id.ll_live_id, "field 'llLiveId'", LinearLayout.class);
        liveIdView = view;
        // The debouncing listener drops taps that arrive before the previous one is handled, so a
        // quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLiveId();
            }
        });
        target.tvLiveId = Utils.findRequiredViewAsType(source, R.id.tv_live_id, "field 'tvLiveId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingFrameLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingFrameLayout'", LoadingFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_time, "method 'onTime'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryRecordFragment target = this.target;
        // target is cleared before anything else, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.llLiveId = null;
        target.tvLiveId = null;
        target.tvTime = null;
        target.tvSum = null;
        target.recyclerView = null;
        target.loadingFrameLayout = null;

        // Removing the listeners ends the views' references to the fragment through target.
        liveIdView.setOnClickListener(null);
        liveIdView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
