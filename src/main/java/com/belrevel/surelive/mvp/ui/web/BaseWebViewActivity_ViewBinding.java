/*
 * Binds the three @BindView fields of BaseWebViewActivity by id, searching the given view or, with
 * the one-argument constructor, the window's decor view. findRequiredViewAsType fails when a view
 * is missing or has the wrong type. unbind nulls the fields and works once only.
 */
package com.belrevel.surelive.mvp.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
	private BaseWebViewActivity target;

	@UiThread
	public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.flRootView = Utils.findRequiredViewAsType(source, R.id.fl_rootView, "field 'flRootView'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BaseWebViewActivity target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.progressBar = null;
		target.flRootView = null;
	}
}
