package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BaseModel2;
import com.belrevel.surelive.CreateGuildContract;

/**
 * The guild creation's presenter; its review-pending screen only shows the request's state.
 */
public class CreateGuildPresenter extends BasePresenter<BaseModel2, CreateGuildContract.View> {

    public CreateGuildPresenter(CreateGuildContract.View view) {
        super(view);
    }
}
