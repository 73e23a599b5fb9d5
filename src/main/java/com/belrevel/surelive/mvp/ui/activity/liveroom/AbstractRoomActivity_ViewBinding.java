/*
 * Looks up the views of the room activity's layout, stores them in fields of an
 * AbstractRoomActivity, and routes clicks on five of them to that activity, then undoes all of it.
 * The constructor resolves each id inside the source view and casts it to the field's type;
 * ButterKnife's required lookups throw with a message naming the field or method when an id is
 * missing or has the wrong type. Each clickable view is kept here only so unbind can remove its
 * listener. unbind clears the activity's fields and the listeners, and it works only once per
 * binding.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.app.view.livemsgbubble.MsgBubbleView;
import com.belrevel.surelive.app.widget.HeaderImageView;
import com.youth.banner.Banner;

public class AbstractRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private AbstractRoomActivity target;

  /**
   * References kept only for unbind, which removes their click listeners; they are not exposed to
   * the activity.
   */
  private View tvLikeView;
  private View llRightView;
  private View livingBannerView;
  private View gameView;
  private View onlineMemberView;

  @UiThread
  public AbstractRoomActivity_ViewBinding(AbstractRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbstractRoomActivity_ViewBinding(final AbstractRoomActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.googleSequenceImage = Utils.findRequiredViewAsType(source, R.id.google_sequence_image, "field 'googleSequenceImage'", ImageView.class);
    target.tvPasswordRoom = Utils.findRequiredViewAsType(source, R.id.tv_password_room, "field 'tvPasswordRoom'", ImageView.class);
    target.tvHouseOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_house_owner_name, "field 'tvHouseOwnerName'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.roomOwnerId = Utils.findRequiredViewAsType(source, R.id.room_owner_id, "field 'roomOwnerId'", TextView.class);
    target.roomOwnerIdIcon = Utils.findRequiredViewAsType(source, R.id.room_owner_id_icon, "field 'roomOwnerIdIcon'", ImageView.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found as plain Views and then cast, so one object fills the field and
    // gets the listener; the description names both the field and the method so a failed lookup
    // points at either.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before its reset runs, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target method, which has to tell the views apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.living_banner, "field 'livingBanner' and method 'onViewClicked'");
    target.livingBanner = Utils.castView(view, R.id.living_banner, "field 'livingBanner'", Banner.class);
    livingBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoomBottom = Utils.findRequiredViewAsType(source, R.id.ll_room_bottom, "field 'llRoomBottom'", FrameLayout.class);
    target.llGiftParent = Utils.findRequiredViewAsType(source, R.id.ll_gift_parent, "field 'llGiftParent'", LinearLayout.class);
    target.gvChatroomMicrophone = Utils.findRequiredViewAsType(source, R.id.gv_chatroom_microphone, "field 'gvChatroomMicrophone'", GridView.class);
    target.rlCreateMain = Utils.findRequiredViewAsType(source, R.id.rl_create_main, "field 'rlCreateMain'", RelativeLayout.class);
    target.periscope1 = Utils.findRequiredViewAsType(source, R.id.periscope1, "field 'periscope1'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivHeader1 = Utils.findRequiredViewAsType(source, R.id.iv_header1, "field 'ivHeader1'", HeaderImageView.class);
    target.ivHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header2, "field 'ivHeader2'", HeaderImageView.class);
    target.ivHeader3 = Utils.findRequiredViewAsType(source, R.id.iv_header3, "field 'ivHeader3'", HeaderImageView.class);
    target.rlPublic = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rlPublic'", RelativeLayout.class);
    target.msgBubbleView = Utils.findRequiredViewAsType(source, R.id.mbv_add_view, "field 'msgBubbleView'", MsgBubbleView.class);
    target.buvMsgList = Utils.findRequiredViewAsType(source, R.id.buv_msg_list, "field 'buvMsgList'", BottomUpView.class);
    target.buvMsgDetail = Utils.findRequiredViewAsType(source, R.id.buv_msg_detail, "field 'buvMsgDetail'", BottomUpView.class);
    view = Utils.findRequiredView(source, R.id.view_game, "field 'ivGameView' and method 'onViewClicked'");
    target.ivGameView = Utils.castView(view, R.id.view_game, "field 'ivGameView'", ImageView.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_online_member has no field in the activity; it is bound only for its click, and
    // onlineMemberView is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.ll_online_member, "method 'onViewClicked'");
    onlineMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second unbind fails at
    // the check below instead of partway through the clearing.
    AbstractRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity release these views after unbind.
    target.rootView = null;
    target.ivBackground = null;
    target.googleSequenceImage = null;
    target.tvPasswordRoom = null;
    target.tvHouseOwnerName = null;
    target.tvRoomType = null;
    target.roomOwnerId = null;
    target.roomOwnerIdIcon = null;
    target.tvOnlineNum = null;
    target.rlTitle = null;
    target.tvLike = null;
    target.llRight = null;
    target.lvMessage = null;
    target.livingBanner = null;
    target.llRoomBottom = null;
    target.llGiftParent = null;
    target.gvChatroomMicrophone = null;
    target.rlCreateMain = null;
    target.periscope1 = null;
    target.drawerLayout = null;
    target.ivHeader1 = null;
    target.ivHeader2 = null;
    target.ivHeader3 = null;
    target.rlPublic = null;
    target.msgBubbleView = null;
    target.buvMsgList = null;
    target.buvMsgDetail = null;
    target.ivGameView = null;

    // Each anonymous listener holds the activity, so removing the listeners ends the views'
    // reference to it; the five views are then dropped too.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    livingBannerView.setOnClickListener(null);
    livingBannerView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    onlineMemberView.setOnClickListener(null);
    onlineMemberView = null;
  }
}
