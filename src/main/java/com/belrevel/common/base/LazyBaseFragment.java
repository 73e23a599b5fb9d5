package com.belrevel.common.base;

import com.belrevel.common.mvp.BasePresenter;

/**
 * A page that always loads its data the first time the user sees it (onLazyLoad, then loadData),
 * never while it is being created.
 */
public abstract class LazyBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    protected boolean shouldLoadOnCreate() {
        return false;
    }
}
