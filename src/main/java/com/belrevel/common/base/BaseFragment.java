package com.belrevel.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BaseView;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * The page every fragment extends. Its view is getLayoutId() with the ButterKnife fields and clicks
 * bound; then the presenter is made, the page joins the event bus (EventMessages come to
 * onEventMessage) and the setup hooks run (initView ... initEvents).
 * loadData runs then too when shouldLoadOnCreate; otherwise the first time the user sees the page
 * (a ViewPager tab selected, or a page shown), through onLazyLoad. onFragmentVisible and
 * onFragmentInvisible follow each change. onDestroy leaves the bus and ends the presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    private boolean dataLoaded;
    private boolean lazyLoaded;
    private boolean visible;

    protected int getLayoutId() {
        return getLayoutRes();
    }

    protected int getLayoutRes() {
        return 0;
    }

    /**
     * The presenter of the page; getPresenter and initPresenter hand on to it unless a page
     * overrides them.
     */
    protected P createPresenter() {
        return null;
    }

    protected P initPresenter() {
        return createPresenter();
    }

    protected P getPresenter() {
        return initPresenter();
    }

    protected void initView(View view) {
    }

    protected void initViews(View view) {
    }

    protected void initData(View view) {
    }

    protected void initData() {
    }

    protected void initEvents() {
    }

    protected void loadData() {
    }

    protected boolean shouldLoadLazily() {
        return true;
    }

    protected boolean shouldLoadOnCreate() {
        return !shouldLoadLazily();
    }

    /**
     * Runs once, the first time the page is seen.
     */
    protected void onLazyLoad() {
        lazyLoad();
    }

    protected void lazyLoad() {
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    /**
     * Whether the page receives events from the bus; all do unless they say otherwise.
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * Every EventMessage posted on the bus comes here, then to onEvent and handleEvent; a page
     * overrides the one it listens with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) throws Exception {
        onEvent(eventMessage);
    }

    public void onEvent(EventMessage eventMessage) throws Exception {
        handleEvent(eventMessage);
    }

    public void handleEvent(EventMessage eventMessage) {
        receiverEvent(eventMessage);
    }

    /** An event of the bus, for the pages that listen under this name. */
    public void receiverEvent(EventMessage event) {
    }

    /** The page's view, from the moment it is made (the set-up hooks run before onCreateView returns it). */
    public View requireView() {
        if (rootView == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return rootView;
    }

    /** The activity the page is in. */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** Set-up of the pages' Kotlin views, after initView. */
    protected void initKotlinView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = getPresenter();
        initView(rootView);
        initKotlinView(rootView);
        initViews(rootView);
        initData(rootView);
        initData();
        initEvents();
        // after the page's own set-up, which may register the page itself
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (shouldLoadOnCreate()) {
            dataLoaded = true;
            loadData();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    private void updateVisibility() {
        boolean nowVisible = isResumed() && getUserVisibleHint() && !isHidden() && rootView != null;
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (!nowVisible) {
            onFragmentInvisible();
            return;
        }
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onFragmentVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public Context getHostContext() {
        return getActivity();
    }

    public Context getAttachedContext() {
        return getContext();
    }

    public Context getSafeContext() {
        return getContext();
    }

    /**
     * True when there is no live screen to show anything on: none, or one finishing or destroyed.
     */
    public boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public boolean isActivityInvalid(Activity activity) {
        return isContextInvalid(activity);
    }

    public boolean isActivityFinished(Activity activity) {
        return isContextInvalid(activity);
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void launchActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /** Shows (true) or hides (false) the keyboard for the view that has the focus. */
    public void showSoftInput(boolean show) {
        View focused = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focused == null) {
            return;
        }
        if (show) {
            KeyboardUtils.showSoftInput(getActivity(), focused);
        } else {
            KeyboardUtils.hideSoftInput(getActivity(), focused);
        }
    }

    public void hideSoftInput(View view) {
        if (getActivity() != null && view != null) {
            KeyboardUtils.hideSoftInput(getActivity(), view);
        }
    }
}
