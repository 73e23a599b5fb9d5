/*
 * Connects SearchActivity's six view fields and three click methods to the inflated layout. The
 * constructor looks up each id under a root view, stores the view in the activity's field, and
 * puts debounced listeners on the search, cancel and clear-history views that call onSearch,
 * onCancel and onClearHistory. Those three views are kept here so unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrevel.surelive.R;

/**
 * Binds the views of SearchActivity by id into its fields and wires its clicks; unbind undoes both once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View viewTvSearch;
  private View viewTvCancel;
  private View viewTvClearHistory;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, ids are looked up under the window's decor view, so this has to run
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or its view is not of the field's
    // type, so the layout and the fields must agree.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llRoomTypes = Utils.findRequiredViewAsType(source, R.id.ll_room_types, "field 'llRoomTypes'", LinearLayout.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    viewTvSearch = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // has run again, so a double tap calls onSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClearHistory'");
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llHistory = null;
    target.llRoomTypes = null;
    target.rvUsers = null;
    target.rvRooms = null;
    target.tvEmpty = null;
    // Removing the listeners stops the views from holding the activity, which each anonymous
    // listener captures.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
  }
}
