/*
 * Presenter for the guard page with no model and no requests; it only binds the given VoidView
 * through BasePresenter.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.VoidContract;

/**
 * 守护页面的类
 */
public class GuardPresenter extends BasePresenter<VoidContract.VoidModel, VoidContract.VoidView> {

    public GuardPresenter(VoidContract.VoidView view) {
        super(view);
    }
}
