/*
 * Binds the search field and result list of ShareSearchActivity and wires clicks on the cancel
 * view to onCancel, which finishes the activity. unbind clears both fields and that click
 * listener.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.belrevel.surelive.R;
import butterknife.internal.Utils;

public class ShareSearchActivity_ViewBinding implements Unbinder {
  private ShareSearchActivity target;

  private View cancelView;

  @UiThread
  public ShareSearchActivity_ViewBinding(ShareSearchActivity target) {
    // The decor view is the root searched for each id, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSearchActivity_ViewBinding(final ShareSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    // Debounced, so several quick taps on cancel call onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSearchActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
