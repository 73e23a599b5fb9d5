/*
 * Binds BrokerStatusActivity's title bar and info text to views by id and nulls them on unbind;
 * there are no click handlers to attach or remove.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.Utils;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class BrokerStatusActivity_ViewBinding implements Unbinder {
    private BrokerStatusActivity target;

    @UiThread
    public BrokerStatusActivity_ViewBinding(BrokerStatusActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrokerStatusActivity_ViewBinding(BrokerStatusActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrokerStatusActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.titleBar = null;
        target.tvInfo = null;
    }
}
