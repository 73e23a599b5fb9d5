/*
 * Binds MyDynamicModel to a NoticeView through the base presenter and adds no behaviour of its
 * own.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.NoticeContract;
import com.belrevel.surelive.mvp.model.MyDynamicModel;

public class MyDynamicPresenter extends BasePresenter<NoticeContract.NoticeModel, NoticeContract.NoticeView> {
    public MyDynamicPresenter(NoticeContract.NoticeView view) {
        super(new MyDynamicModel(), view);
    }

}
