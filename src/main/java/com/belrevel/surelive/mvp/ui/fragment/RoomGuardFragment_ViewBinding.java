/*
 * Connects RoomGuardFragment to its inflated layout in one pass. Each view the fragment reads is
 * looked up by id and stored in its field, and then five views get click listeners that all
 * forward to the fragment's onViewClick with the clicked View. The clicked views are also kept
 * here because unbind must detach their listeners. unbind also nulls every field, so the fragment
 * must not touch its views after unbind. The constructor runs on the UI thread, and unbind may run
 * only once.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.widget.CircleImageView;

/**
 * Binds the views of RoomGuardFragment by id into its fields and wires its clicks; unbind undoes both once.
 */
public class RoomGuardFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null once unbind has run, and that is how a repeated unbind is
   * caught.
   */
  private RoomGuardFragment target;

  /**
   * The five click targets, kept only so that unbind can remove their listeners. The left avatar,
   * the right avatar and the guard list are also stored as typed fields on the fragment;
   * tv_guard_upgrade and tv_apply_guard are not.
   */
  private View viewIvLeftAvatar;
  private View viewIvRightAvatar;
  private View viewTvGuardUpgrade;
  private View viewVGuardList;
  private View viewTvApplyGuard;

  @UiThread
  public RoomGuardFragment_ViewBinding(final RoomGuardFragment target, View source) {
    this.target = target;

    // Holder reused for each click target looked up below.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error, so a layout change fails here at bind time
    // rather than later with a null.
    target.rvGuardSign = Utils.findRequiredViewAsType(source, R.id.rv_guard_sign, "field 'rvGuardSign'", RecyclerView.class);
    // v_guard_room, v_guard_sign, v_guard_task, v_guard_list, v_un_guard_room and ll_sign_last are
    // bound as plain Views, so only View methods work on them without a cast.
    target.vGuardRoom = Utils.findRequiredViewAsType(source, R.id.v_guard_room, "field 'vGuardRoom'", View.class);
    target.ivLeftAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.ivRightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_avatar, "field 'ivRightAvatar'", ImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvIntimateValue = Utils.findRequiredViewAsType(source, R.id.tv_intimate_value, "field 'tvIntimateValue'", TextView.class);
    target.tvIntimatePercent = Utils.findRequiredViewAsType(source, R.id.tv_intimate_percent, "field 'tvIntimatePercent'", TextView.class);
    target.tvGuardProgress = Utils.findRequiredViewAsType(source, R.id.tv_guard_progress, "field 'tvGuardProgress'", TextView.class);
    target.tvGuardNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_guard_next_level, "field 'tvGuardNextLevel'", TextView.class);
    target.guardProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_guard, "field 'guardProgressBar'", ProgressBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvGuardianName = Utils.findRequiredViewAsType(source, R.id.tv_guardian_name, "field 'tvGuardianName'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_guard_medal, "field 'ivMedal'", ImageView.class);
    target.vGuardSign = Utils.findRequiredViewAsType(source, R.id.v_guard_sign, "field 'vGuardSign'", View.class);
    target.tvIntimateTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_intimate_task_desc, "field 'tvIntimateTaskDesc'", TextView.class);
    target.rvGuardTask = Utils.findRequiredViewAsType(source, R.id.rv_guard_task, "field 'rvGuardTask'", RecyclerView.class);
    target.vGuardTask = Utils.findRequiredViewAsType(source, R.id.v_guard_task, "field 'vGuardTask'", View.class);
    target.tvIntimateInteractive = Utils.findRequiredViewAsType(source, R.id.tv_intimate_interactive, "field 'tvIntimateInteractive'", TextView.class);
    target.vGuardList = Utils.findRequiredViewAsType(source, R.id.v_guard_list, "field 'vGuardList'", View.class);
    target.tvGuardDesc = Utils.findRequiredViewAsType(source, R.id.tv_guard_desc, "field 'tvGuardDesc'", TextView.class);
    // The three avatars must be declared as the app's CircleImageView in the layout, or the class
    // check fails.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", CircleImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", CircleImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", CircleImageView.class);
    target.ivGuardNext = Utils.findRequiredViewAsType(source, R.id.iv_guard_next, "field 'ivGuardNext'", ImageView.class);
    target.vUnGuardRoom = Utils.findRequiredViewAsType(source, R.id.v_un_guard_room, "field 'vUnGuardRoom'", View.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvGuardDays = Utils.findRequiredViewAsType(source, R.id.tv_guard_days, "field 'tvGuardDays'", TextView.class);
    target.tvSignLastDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_last_day, "field 'tvSignLastDay'", TextView.class);
    target.llSignLast = Utils.findRequiredViewAsType(source, R.id.ll_sign_last, "field 'llSignLast'", View.class);
    target.ivSignLastGift = Utils.findRequiredViewAsType(source, R.id.iv_sign_last_gift, "field 'ivSignLastGift'", ImageView.class);
    target.ivLastGiftReceived = Utils.findRequiredViewAsType(source, R.id.iv_last_gift_received, "field 'ivLastGiftReceived'", ImageView.class);
    target.tvLastGiftName = Utils.findRequiredViewAsType(source, R.id.tv_last_gift_name, "field 'tvLastGiftName'", TextView.class);
    // findRequiredView skips the class check, so any view class works as a click target.
    view = Utils.findRequiredView(source, R.id.iv_left_avatar, "method 'onViewClick'");
    viewIvLeftAvatar = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
    // instances. After a tap on any of these five views, further taps are dropped until the
    // re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so each view holds the
        // fragment until unbind removes the listener.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_avatar, "method 'onViewClick'");
    viewIvRightAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guard_upgrade, "method 'onViewClick'");
    viewTvGuardUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view is already stored in the vGuardList field; here it also gets a listener.
    view = Utils.findRequiredView(source, R.id.v_guard_list, "method 'onViewClick'");
    viewVGuardList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_guard, "method 'onViewClick'");
    viewTvApplyGuard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomGuardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so fragment code that runs after unbind sees
    // null views.
    target.rvGuardSign = null;
    target.vGuardRoom = null;
    target.ivLeftAvatar = null;
    target.tvLeftName = null;
    target.ivRightAvatar = null;
    target.tvRightName = null;
    target.tvIntimateValue = null;
    target.tvIntimatePercent = null;
    target.tvGuardProgress = null;
    target.tvGuardNextLevel = null;
    target.guardProgressBar = null;
    target.tvLevel = null;
    target.tvGuardianName = null;
    target.ivMedal = null;
    target.vGuardSign = null;
    target.tvIntimateTaskDesc = null;
    target.rvGuardTask = null;
    target.vGuardTask = null;
    target.tvIntimateInteractive = null;
    target.vGuardList = null;
    target.tvGuardDesc = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivGuardNext = null;
    target.vUnGuardRoom = null;
    target.tvValidDate = null;
    target.tvGuardDays = null;
    target.tvSignLastDay = null;
    target.llSignLast = null;
    target.ivSignLastGift = null;
    target.ivLastGiftReceived = null;
    target.tvLastGiftName = null;
    // Removing each listener drops the object that captured target, so the views no longer keep
    // the fragment reachable.
    viewIvLeftAvatar.setOnClickListener(null);
    viewIvLeftAvatar = null;
    viewIvRightAvatar.setOnClickListener(null);
    viewIvRightAvatar = null;
    viewTvGuardUpgrade.setOnClickListener(null);
    viewTvGuardUpgrade = null;
    viewVGuardList.setOnClickListener(null);
    viewVGuardList = null;
    viewTvApplyGuard.setOnClickListener(null);
    viewTvApplyGuard = null;
  }
}
