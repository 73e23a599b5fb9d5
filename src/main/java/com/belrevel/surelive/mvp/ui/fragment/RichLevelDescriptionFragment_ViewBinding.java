/*
 * Connects each view field of RichLevelDescriptionFragment to the view with the matching id inside
 * the inflated root, and disconnects them again on unbind. The constructor looks up every id in
 * turn and checks the type wherever the field is typed. unbind clears the stored target first and
 * then nulls every field, so a second unbind call fails.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.HeaderImageView;

/**
 * Unbinder, a Butter Knife interface, is the handle the fragment uses to release its views when
 * its view is destroyed.
 */
public class RichLevelDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; null signals that unbind has already run.
   */
  private RichLevelDescriptionFragment target;

  @UiThread
  public RichLevelDescriptionFragment_ViewBinding(RichLevelDescriptionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.tvLevelDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_desc, "field 'tvLevelDesc'", TextView.class);
    // Fields declared as plain View use findRequiredView, which performs no cast.
    target.vEnterShow = Utils.findRequiredView(source, R.id.v_enter_show, "field 'vEnterShow'");
    target.ivEnterShowLevel = Utils.findRequiredViewAsType(source, R.id.iv_enter_show_level, "field 'ivEnterShowLevel'", ImageView.class);
    target.vRoomMessageMedal = Utils.findRequiredView(source, R.id.v_room_message_medal, "field 'vRoomMessageMedal'");
    target.ivRoomMessageMedalLevel = Utils.findRequiredViewAsType(source, R.id.iv_room_message_medal_level, "field 'ivRoomMessageMedalLevel'", ImageView.class);
    target.vRichLevelHeadFrame = Utils.findRequiredView(source, R.id.v_rich_level_head_frame, "field 'vRichLevelHeadFrame'");
    target.vRichLevelHao = Utils.findRequiredView(source, R.id.v_rich_level_hao, "field 'vRichLevelHao'");
    target.ivRichHaoLevel = Utils.findRequiredViewAsType(source, R.id.iv_rich_hao_level, "field 'ivRichHaoLevel'", ImageView.class);
    target.tvRichLevelHaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_rich_level_hao, "field 'tvRichLevelHaoTitle'", TextView.class);
    target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'ivHeadFrame'", ImageView.class);
    target.ivHeadFrame1 = Utils.findRequiredViewAsType(source, R.id.iv_head_frame1, "field 'ivHeadFrame1'", ImageView.class);
    target.ivHeadFrame2 = Utils.findRequiredViewAsType(source, R.id.iv_head_frame2, "field 'ivHeadFrame2'", ImageView.class);
    // The field iv_head_frame is bound to the id iv_head_frame3, and that view must be a
    // HeaderImageView.
    target.iv_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame3, "field 'iv_head_frame'", HeaderImageView.class);
    target.ivCarEnter = Utils.findRequiredViewAsType(source, R.id.iv_car_enter, "field 'ivCarEnter'", ImageView.class);
    target.iv_rich_level_car = Utils.findRequiredViewAsType(source, R.id.iv_rich_level_car, "field 'iv_rich_level_car'", ImageView.class);
    target.tv_rich_level_head_frame = Utils.findRequiredViewAsType(source, R.id.tv_rich_level_head_frame, "field 'tv_rich_level_head_frame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichLevelDescriptionFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind hits the guard
    // above.
    this.target = null;

    // Nulling every field drops the fragment's references to views that are about to be destroyed.
    target.tvLock = null;
    target.tvLevelDesc = null;
    target.vEnterShow = null;
    target.ivEnterShowLevel = null;
    target.vRoomMessageMedal = null;
    target.ivRoomMessageMedalLevel = null;
    target.vRichLevelHeadFrame = null;
    target.vRichLevelHao = null;
    target.ivRichHaoLevel = null;
    target.tvRichLevelHaoTitle = null;
    target.ivHeadFrame = null;
    target.ivHeadFrame1 = null;
    target.ivHeadFrame2 = null;
    target.iv_head_frame = null;
    target.ivCarEnter = null;
    target.iv_rich_level_car = null;
    target.tv_rich_level_head_frame = null;
  }
}
