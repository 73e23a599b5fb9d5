/*
 * Wires the main screen's tab bar into a MainActivity, and routes taps on the four tab containers
 * to its onViewClicked handler. The constructor finds each view by id under the given source view
 * and stores it in the matching target field. It also keeps the four clickable containers in its
 * own fields. unbind later clears the target fields and detaches those listeners. The constructor
 * must run first, and unbind may run only once, because a second call finds target already null
 * and throws.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 主界面
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the binding is live; unbind sets it to null, and the guard there relies
     * on that.
     */
    private MainActivity target;
    /**
     * The clickable containers are held here as well as on target, so unbind can still detach
     * their listeners after it has nulled target's fields.
     */
    private View tabHomeView;
    private View tabSquareView;
    private View tabMessageView;
    private View tabMineView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Lookups search the whole window's view tree, so the activity's layout must already be
        // inflated or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // All four containers call the same onViewClicked with the tapped view, so that view's id
        // is what tells the tabs apart.
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClicked'");
        target.llTabHome = view;
        tabHomeView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one quick double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The typed lookup also casts the view, and fails if the view under this id is not an
        // ImageView.
        target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_square, "field 'llTabSquare' and method 'onViewClicked'");
        target.llTabSquare = view;
        tabSquareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTabSquare = Utils.findRequiredViewAsType(source, R.id.iv_tab_square, "field 'ivTabSquare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_message, "field 'llTabMessage' and method 'onViewClicked'");
        target.llTabMessage = view;
        tabMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTabMessage = Utils.findRequiredViewAsType(source, R.id.iv_tab_message, "field 'ivTabMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'llTabMine' and method 'onViewClicked'");
        target.llTabMine = view;
        tabMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
        // Labels, the live-room icon and the unread badges only get field assignments; none of
        // them is clickable through this binding.
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        target.tvTabSquare = Utils.findRequiredViewAsType(source, R.id.tv_tab_square, "field 'tvTabSquare'", TextView.class);
        target.tvTabMessage = Utils.findRequiredViewAsType(source, R.id.tv_tab_message, "field 'tvTabMessage'", TextView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        target.ivEnterLiveRoom = Utils.findRequiredViewAsType(source, R.id.iv_enter_live_room, "field 'ivEnterLiveRoom'", ImageView.class);
        target.unreadMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'unreadMessage'", TextView.class);
        target.unreadDynamic = Utils.findRequiredViewAsType(source, R.id.unread_dynamic, "field 'unreadDynamic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against double unbind, since the fields below would already be cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the guard above.
        this.target = null;

        target.llTabHome = null;
        target.ivTabHome = null;
        target.llTabSquare = null;
        target.ivTabSquare = null;
        target.llTabMessage = null;
        target.ivTabMessage = null;
        target.llTabMine = null;
        target.ivTabMine = null;
        target.tvTabHome = null;
        target.tvTabSquare = null;
        target.tvTabMessage = null;
        target.tvTabMine = null;
        target.ivEnterLiveRoom = null;
        target.unreadMessage = null;
        target.unreadDynamic = null;

        // Removing the listeners drops the anonymous listeners' references to the old target, so
        // the views no longer hold on to the activity.
        tabHomeView.setOnClickListener(null);
        tabHomeView = null;
        tabSquareView.setOnClickListener(null);
        tabSquareView = null;
        tabMessageView.setOnClickListener(null);
        tabMessageView = null;
        tabMineView.setOnClickListener(null);
        tabMineView = null;
    }
}
