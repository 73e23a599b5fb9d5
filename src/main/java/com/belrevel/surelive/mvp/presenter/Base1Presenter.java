/*
 * A presenter with no methods of its own; it only pairs an EmptyView with a new Base1Model through
 * BasePresenter.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EmptyContract;
import com.belrevel.surelive.mvp.model.Base1Model;

/**
 * Base1 presenter
 */
public class Base1Presenter extends BasePresenter<EmptyContract.EmptyModel, EmptyContract.EmptyView> {

    public Base1Presenter(EmptyContract.EmptyView view) {
        super(new Base1Model(), view);
    }

}
