/*
 * Wires an ActivityView to a new CashHistoryModel through BasePresenter and adds no requests or
 * state of its own.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActivityContract;
import com.belrevel.surelive.mvp.model.CashHistoryModel;

/**
 * 提现历史
 */
public class CashHistoryPresenter extends BasePresenter<ActivityContract.ActivityModel, ActivityContract.ActivityView> {

    public CashHistoryPresenter(ActivityContract.ActivityView view) {
        super(new CashHistoryModel(), view);
    }

}
