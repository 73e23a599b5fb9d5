/*
 * Butter Knife binding for RankingListActivity. The constructor fills the pager field and the
 * three tab fields from the root view. It then finds each tab again, plus the back icon, and
 * attaches debounced listeners that call onTab with the clicked view or call onBack. Every view
 * with a listener is kept in its own field so unbind can detach it. unbind clears the fields and
 * listeners, and throws if called again.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of RankingListActivity by id into its fields and wires its clicks; unbind undoes both once.
 */
public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View viewTvCharm;
  private View viewTvRich;
  private View viewTvPopularity;
  private View viewIvPageBack;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // The decor view is searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCharm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tvCharm'", TextView.class);
    target.tvRich = Utils.findRequiredViewAsType(source, R.id.tv_rich, "field 'tvRich'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    // The tabs are looked up a second time for their click handlers; each lookup throws if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_charm, "method 'onTab'");
    viewTvCharm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onTab picks the page by its id.
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rich, "method 'onTab'");
    viewTvRich = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popularity, "method 'onTab'");
    viewTvPopularity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_page_back, "method 'onBack'");
    viewIvPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // target is nulled first, so a second call hits this check instead of detaching listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCharm = null;
    target.tvRich = null;
    target.tvPopularity = null;
    // Each listener is removed before its reference is dropped, so a later click no longer calls
    // into the activity.
    viewTvCharm.setOnClickListener(null);
    viewTvCharm = null;
    viewTvRich.setOnClickListener(null);
    viewTvRich = null;
    viewTvPopularity.setOnClickListener(null);
    viewTvPopularity = null;
    viewIvPageBack.setOnClickListener(null);
    viewIvPageBack = null;
  }
}
