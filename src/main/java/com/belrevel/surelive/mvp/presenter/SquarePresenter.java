/*
 * Decides which tabs the square screen shows, using a single content-control flag read from
 * ContentControlManager.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ContentControlManager;
import com.belrevel.surelive.SquareContract;
import com.belrevel.surelive.mvp.model.SquareModel;

public class SquarePresenter extends BasePresenter<SquareContract.Model, SquareContract.View> {

    public SquarePresenter(SquareContract.View view) {
        super(new SquareModel(), view);
    }

    public void loadSquareData(){
        // This is a synchronous read with no network call; the result of isConfigEnabled for key
        // "8" goes straight to updateTabs.
        view.updateTabs(ContentControlManager.getInstance().isConfigEnabled("8"));
    }
}
