/*
 * Connects a ShareRoomView to its layout. The constructor looks up seven LinearLayout rows under
 * the source view and stores each one in a field of the target. unbind then releases them, and it
 * may run at most once per binding.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class ShareRoomView_ViewBinding implements Unbinder {
  private ShareRoomView target;

  @UiThread
  public ShareRoomView_ViewBinding(ShareRoomView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not under source or
    // the view is not a LinearLayout. So a layout that lacks any of these rows fails here at bind
    // time rather than later.
    target.llShareAppFriend = Utils.findRequiredViewAsType(source, R.id.ll_share_app_friend, "field 'llShareAppFriend'", LinearLayout.class);
    target.llShareWechatFriend = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat_friend, "field 'llShareWechatFriend'", LinearLayout.class);
    target.llShareWechatTimeline = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat_timeline, "field 'llShareWechatTimeline'", LinearLayout.class);
    target.llShareQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    target.llShareQqZone = Utils.findRequiredViewAsType(source, R.id.ll_share_qq_zone, "field 'llShareQqZone'", LinearLayout.class);
    target.llCopyLink = Utils.findRequiredViewAsType(source, R.id.ll_copy_link, "field 'llCopyLink'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRoomView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields below are nulled, so any later unbind is
    // rejected.
    this.target = null;

    target.llShareAppFriend = null;
    target.llShareWechatFriend = null;
    target.llShareWechatTimeline = null;
    target.llShareQq = null;
    target.llShareQqZone = null;
    target.llCopyLink = null;
    target.llContent = null;
  }
}
