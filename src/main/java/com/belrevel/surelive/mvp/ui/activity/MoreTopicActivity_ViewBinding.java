/*
 * The back arrow serves twice: it is stored in the activity's ivBack field, and, as viewIvBack, it
 * also gets the listener that calls close. The one-argument constructor roots the lookup at the
 * window's decor view. The two-argument one can be given any parent that holds all three ids, and
 * each lookup throws when its id is absent.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of MoreTopicActivity by id into its fields and wires its clicks; unbind undoes both once.
 */
public class MoreTopicActivity_ViewBinding implements Unbinder {
  private MoreTopicActivity target;

  /**
   * Held so unbind can remove the close listener after the activity's own ivBack reference has
   * been cleared.
   */
  private View viewIvBack;

  @UiThread
  public MoreTopicActivity_ViewBinding(MoreTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTopicActivity_ViewBinding(final MoreTopicActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTopicActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.tvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
