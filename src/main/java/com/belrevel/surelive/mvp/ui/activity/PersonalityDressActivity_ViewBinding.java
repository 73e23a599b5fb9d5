/*
 * Fills the five view fields of PersonalityDressActivity from the root it is given, and gives five
 * views a debounced click listener each. The three tab texts call onTab with the tapped view, the
 * back arrow calls onBack and the dress text calls onDress. Each listener view is kept in its own
 * field so unbind can detach it after the activity's fields are cleared. unbind throws if it is
 * called a second time.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import com.belrevel.surelive.R;

public class PersonalityDressActivity_ViewBinding implements Unbinder {
  private PersonalityDressActivity target;

  private View viewtv_tab_car;
  private View viewtv_tab_head_frame;
  private View viewtv_tab_cut_number;
  private View viewiv_back;
  private View viewtv_dress;

  @UiThread
  public PersonalityDressActivity_ViewBinding(final PersonalityDressActivity target, View source) {
    this.target = target;

    // Every lookup throws when its id is missing, naming the field or method from the quoted text,
    // so the layout must contain all ten ids.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivHeadFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'ivHeadFrame'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The three tabs share onTab and pass the tapped view, because onTab picks the page from that
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_tab_car, "method 'onTab'");
    viewtv_tab_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_head_frame, "method 'onTab'");
    viewtv_tab_head_frame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_cut_number, "method 'onTab'");
    viewtv_tab_cut_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dress, "method 'onDress'");
    viewtv_dress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalityDressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything is cleared, so a repeat call fails at the check above
    // instead of dereferencing views already set to null.
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.ivHeadFrame = null;
    target.tvCarName = null;
    target.viewPager = null;
    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured through target.
    viewtv_tab_car.setOnClickListener(null);
    viewtv_tab_car = null;
    viewtv_tab_head_frame.setOnClickListener(null);
    viewtv_tab_head_frame = null;
    viewtv_tab_cut_number.setOnClickListener(null);
    viewtv_tab_cut_number = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewtv_dress.setOnClickListener(null);
    viewtv_dress = null;
  }
}
