/*
 * Connects ConvertActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id under the given root, casts it to the field's type
 * and assigns it. It then attaches debounced click listeners that call customConvert and
 * allConvert. unbind reverses this by nulling every bound field and removing both listeners, and
 * it can run only once per binding.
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
import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class ConvertActivity_ViewBinding implements Unbinder {
  private ConvertActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View customConvertView;

  private View allConvertView;

  @UiThread
  public ConvertActivity_ViewBinding(ConvertActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertActivity_ViewBinding(final ConvertActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_convert_type_des, "field 'tvTypeDes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    target.llCustomConvert = Utils.findRequiredViewAsType(source, R.id.ll_custom_convert, "field 'llCustomConvert'", LinearLayout.class);
    target.etCustomSum = Utils.findRequiredViewAsType(source, R.id.et_custom_sum, "field 'etCustomSum'", EditText.class);
    target.tvConvertCount = Utils.findRequiredViewAsType(source, R.id.tv_convert_count, "field 'tvConvertCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_convert, "method 'customConvert'");
    customConvertView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customConvert();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_convert, "method 'allConvert'");
    allConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allConvert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTypeDes = null;
    target.recyclerView = null;
    target.tvConvert = null;
    target.llCustomConvert = null;
    target.etCustomSum = null;
    target.tvConvertCount = null;

    customConvertView.setOnClickListener(null);
    customConvertView = null;
    allConvertView.setOnClickListener(null);
    allConvertView = null;
  }
}
