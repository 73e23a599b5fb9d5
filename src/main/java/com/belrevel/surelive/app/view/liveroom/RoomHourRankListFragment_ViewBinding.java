/*
 * Connects each view field of RoomHourRankListFragment to the view with the matching id in the
 * inflated layout, and releases those references again in unbind.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class RoomHourRankListFragment_ViewBinding implements Unbinder {
    private RoomHourRankListFragment target;

    /**
     * findRequiredViewAsType fails at bind time if an id is absent from the layout or has a
     * different view type, so a mismatch fails early instead of leaving a field null.
     */
    @UiThread
    public RoomHourRankListFragment_ViewBinding(RoomHourRankListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.rlUserHead = Utils.findRequiredViewAsType(source, R.id.rl_user_head, "field 'rlUserHead'", RelativeLayout.class);
        target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvRankValue = Utils.findRequiredViewAsType(source, R.id.tv_rank_value, "field 'tvRankValue'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        target. llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomHourRankListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was cleared by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view hierarchy, so none of
        // these views may be used after unbind.
        target.recyclerView = null;
        target.ivAvatar = null;
        target.rlUserHead = null;
        target.tvMyRank = null;
        target.tvMyName = null;
        target.tvRankValue = null;
        target.tvDescription = null;
        target.ivLiving = null;
        target. llLiving = null;
    }
}
