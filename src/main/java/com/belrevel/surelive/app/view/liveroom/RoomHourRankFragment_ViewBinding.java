/*
 * Binds RoomHourRankFragment's annotated views and click handler. The constructor finds each view
 * by id in the given root and assigns the four fields. It also routes clicks on the close, refresh
 * and help views to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners once and throws if it is called again, which is why the fragment nulls its unbinder
 * after the first call.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.common.widget.magicindicator.MagicIndicator;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * RoomHourRankFragment 的视图绑定实现
 *
 */
public class RoomHourRankFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to mark the bindings as already cleared.
     */
    private RoomHourRankFragment target;

    /**
     * The three click views are kept so that unbind can detach their listeners.
     */
    private View viewClose;
    private View viewHourRefresh;
    private View viewHelp;

    @UiThread
    public RoomHourRankFragment_ViewBinding(final RoomHourRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing, naming the field in its message.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // The refresh view is both a field and a click target, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.iv_hour_refresh, "field 'ivHourRefresh' and method 'onViewClicked'");
        target.ivHourRefresh = Utils.castView(view, R.id.iv_hour_refresh, "field 'ivHourRefresh'", ImageView.class);
        viewHourRefresh = view;
        // DebouncingOnClickListener drops clicks that arrive too close together. This applies on
        // top of the fragment's own 1000 ms check on refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewPageRank = Utils.findRequiredViewAsType(source, R.id.view_page_rank, "field 'viewPageRank'", ViewPager.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);

        // Close and help are click targets only; they have no field on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomHourRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the exception instead of touching views
        // that have already been released.
        this.target = null;

        target.magicIndicator = null;
        target.ivHourRefresh = null;
        target.viewPageRank = null;
        target.tvRemindTime = null;

        viewHourRefresh.setOnClickListener(null);
        viewHourRefresh = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
    }
}
