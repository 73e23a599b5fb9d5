/*
 * Butter Knife binding for LiveRoomRankingActivity. The constructor finds each required view under
 * the root, casts it and assigns it to the activity's field, and sends clicks on the back and
 * send-gift views through debouncing listeners to onViewClicked. unbind undoes this by clearing
 * every field and both click listeners, and it can run only once.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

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

public class LiveRoomRankingActivity_ViewBinding implements Unbinder {
    private LiveRoomRankingActivity target;

    private View ivBackView;
    private View tvToSendGiftView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    @UiThread
    public LiveRoomRankingActivity_ViewBinding(LiveRoomRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomRankingActivity_ViewBinding(final LiveRoomRankingActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws, with this description naming the field and method that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach its click listener later.
        ivBackView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType finds and casts the view in one step; these views have no click
        // bindings.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'ivMyIcon'", ImageView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_to_send_gift, "field 'tvToSendGift' and method 'onViewClicked'");
        target.tvToSendGift = Utils.castView(view, R.id.tv_to_send_gift, "field 'tvToSendGift'", TextView.class);
        tvToSendGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomRankingActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.viewPager = null;
        target.ivMyIcon = null;
        target.tvMyName = null;
        target.tvMyRank = null;
        target.tvToSendGift = null;
        target.magicIndicator = null;

        // Removing the listeners drops their reference to the old activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        tvToSendGiftView.setOnClickListener(null);
        tvToSendGiftView = null;

    }
}
