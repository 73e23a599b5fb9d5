/*
 * Connects ChatSettingActivity's annotated fields and click handler to its layout views. The
 * constructor looks up the title, switch, delete row and report row, and sends clicks on the
 * delete row, report row and back button to onViewClicked. unbind clears every field and listener
 * it set.
 */
package com.belrevel.surelive.mvp.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.app.widget.SwitchButtonView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View rlDeleteView;

  private View rlReportView;

  private View ivBackView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // switchChat is only looked up and stored; it gets no listener.
    target.switchChat = Utils.findRequiredViewAsType(source, R.id.switch_chat, "field 'switchChat'", SwitchButtonView.class);
    // If the id is missing from the layout, the required lookup throws rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onViewClicked'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    rlDeleteView = view;
    // Debounced so a rapid second tap is ignored while the first click is still being handled,
    // which keeps the delete menu from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound by click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ChatSettingActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchChat = null;
    target.rlDelete = null;
    target.rlReport = null;

    // Removing each listener releases its captured reference to the activity.
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
