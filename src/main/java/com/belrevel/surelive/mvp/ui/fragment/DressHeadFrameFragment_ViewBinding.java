/*
 * Stores the fragment's recycler view and its no-data layout from the source view in the
 * fragment's fields; unbind returns both to null.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.surelive.R;

public class DressHeadFrameFragment_ViewBinding implements Unbinder {
  private DressHeadFrameFragment target;


  @UiThread
  public DressHeadFrameFragment_ViewBinding(final DressHeadFrameFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming its field, if the layout lacks the id or the view is of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LoadingFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressHeadFrameFragment target = this.target;
    // The target field is the only state here; once it is nulled, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
