/*
 * Looks up the live-room screen's views by resource id inside a root view, stores them in fields
 * of a BaseLiveRoomActivity, and later clears them again. The constructor performs every lookup.
 * It attaches debouncing click listeners to four of the views, and all four forward to the
 * activity's onViewClicked. The binder keeps its own references to those four views so that unbind
 * can detach their listeners. unbind nulls the activity fields, removes the listeners and drops
 * the target, so it works once per binder and throws on a second call.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class BaseLiveRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared,
     * which is how unbind detects a repeated call.
     */
    private BaseLiveRoomActivity target;

    /**
     * These four keep the clickable views apart from the activity's fields, because unbind nulls
     * the activity's fields first and still needs the views afterwards to remove their listeners.
     */
    private View tvJumpBottomView;
    private View ivCloseMessageView;
    private View livingBannerView;
    private View viewGameView;

    @UiThread
    public BaseLiveRoomActivity_ViewBinding(BaseLiveRoomActivity activity) {
        // Searches from the window's decor view, so the lookups cover the whole window; the
        // activity's content view must already be set, or the first required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseLiveRoomActivity_ViewBinding(final BaseLiveRoomActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: it is found as a plain View, cast to
        // the field's type, saved for unbind, then given its listener.
        View view;
        // Each required lookup throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error. A failure stops construction there,
        // leaving only the earlier fields assigned.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.googleSequenceImage = Utils.findRequiredViewAsType(source, R.id.google_sequence_image, "field 'googleSequenceImage'", ImageView.class);
        target.flMic = Utils.findRequiredViewAsType(source, R.id.fl_mic, "field 'flMic'", FrameLayout.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_bottom, "field 'tvJumpBottom' and method 'onViewClicked'");
        target.tvJumpBottom = Utils.castView(view, R.id.tv_jump_bottom, "field 'tvJumpBottom'", TextView.class);
        tvJumpBottomView = view;
        // The debouncing listener drops a further click that arrives before the main thread has
        // finished handling the previous one, so quick double taps reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners pass the clicked view to the same method, which has to tell
                // them apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_message, "field 'ivCloseMessage' and method 'onViewClicked'");
        target.ivCloseMessage = Utils.castView(view, R.id.iv_close_message, "field 'ivCloseMessage'", ImageView.class);
        ivCloseMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMessageTips = Utils.findRequiredViewAsType(source, R.id.ll_message_tips, "field 'llMessageTips'", LinearLayout.class);
        // The listener is set on the Banner view as a whole, so a tap anywhere on it reaches
        // onViewClicked without indicating which page was shown.
        view = Utils.findRequiredView(source, R.id.living_banner, "field 'livingBanner' and method 'onViewClicked'");
        target.livingBanner = Utils.castView(view, R.id.living_banner, "field 'livingBanner'", Banner.class);
        livingBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvApplyUpMic = Utils.findRequiredViewAsType(source, R.id.tv_apply_up_mic, "field 'tvApplyUpMic'", TextView.class);
        target.tvApplyMicDes = Utils.findRequiredViewAsType(source, R.id.tv_apply_mic_des, "field 'tvApplyMicDes'", TextView.class);
        target.flApplyMic = Utils.findRequiredViewAsType(source, R.id.fl_apply_mic, "field 'flApplyMic'", LinearLayout.class);
        target.tvDesMan = Utils.findRequiredViewAsType(source, R.id.tv_des_man, "field 'tvDesMan'", TextView.class);
        target.llVideoMakeFriends = Utils.findRequiredViewAsType(source, R.id.ll_video_make_friends, "field 'llVideoMakeFriends'", ConstraintLayout.class);
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_game, "field 'viewGame' and method 'onViewClicked'");
        target.viewGame = Utils.castView(view, R.id.view_game, "field 'viewGame'", ImageView.class);
        viewGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
        target.llRoomBottom = Utils.findRequiredViewAsType(source, R.id.ll_room_bottom, "field 'llRoomBottom'", FrameLayout.class);
        target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
        target.llEnterShow = Utils.findRequiredViewAsType(source, R.id.ll_enter_show, "field 'llEnterShow'", LinearLayout.class);
        target.mbvAddView = Utils.findRequiredViewAsType(source, R.id.mbv_add_view, "field 'mbvAddView'", MsgBubbleView.class);
        target.buvMsgList = Utils.findRequiredViewAsType(source, R.id.buv_msg_list, "field 'buvMsgList'", BottomUpView.class);
        target.buvMsgDetail = Utils.findRequiredViewAsType(source, R.id.buv_msg_detail, "field 'buvMsgDetail'", BottomUpView.class);
        target.livingRoomRootView = Utils.findRequiredViewAsType(source, R.id.living_room_root_view, "field 'livingRoomRootView'", FrameLayout.class);
        target.leftSlide = Utils.findRequiredViewAsType(source, R.id.left_slide, "field 'leftSlide'", FrameLayout.class);
        target.drawerLeftView = Utils.findRequiredViewAsType(source, R.id.drawer_left_view, "field 'drawerLeftView'", LinearLayout.class);
        target.rightSlide = Utils.findRequiredViewAsType(source, R.id.right_slide, "field 'rightSlide'", FrameLayout.class);
        target.drawerRightView = Utils.findRequiredViewAsType(source, R.id.drawer_right_view, "field 'drawerRightView'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Unlike livingBanner, this banner gets no listener from the binder and so has no entry to
        // clear in unbind.
        target.smallBanner = Utils.findRequiredViewAsType(source, R.id.small_banner, "field 'smallBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLiveRoomActivity target = this.target;
        // A second unbind, or one after a failed construction left no binder, ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so a repeated call hits the guard
        // above even if the clearing below were to throw.
        this.target = null;

        // After these assignments the activity no longer holds its views, and any later activity
        // code that reads them gets null.
        target.ivBackground = null;
        target.googleSequenceImage = null;
        target.flMic = null;
        target.lvMessage = null;
        target.tvJumpBottom = null;
        target.ivCloseMessage = null;
        target.llMessageTips = null;
        target.livingBanner = null;
        target.tvApplyUpMic = null;
        target.tvApplyMicDes = null;
        target.flApplyMic = null;
        target.tvDesMan = null;
        target.llVideoMakeFriends = null;
        target.llChat = null;
        target.viewGame = null;
        target.rlPublic = null;
        target.llRoomBottom = null;
        target.llGiftParent = null;
        target.llEnterShow = null;
        target.mbvAddView = null;
        target.buvMsgList = null;
        target.buvMsgDetail = null;
        target.livingRoomRootView = null;
        target.leftSlide = null;
        target.drawerLeftView = null;
        target.rightSlide = null;
        target.drawerRightView = null;
        target.drawerLayout = null;
        target.smallBanner = null;

        // These views came from required lookups, so they are non-null here. Removing the
        // listeners drops the anonymous instances that still reference the activity through the
        // captured target.
        tvJumpBottomView.setOnClickListener(null);
        tvJumpBottomView = null;
        ivCloseMessageView.setOnClickListener(null);
        ivCloseMessageView = null;
        livingBannerView.setOnClickListener(null);
        livingBannerView = null;
        viewGameView.setOnClickListener(null);
        viewGameView = null;
    }
}
