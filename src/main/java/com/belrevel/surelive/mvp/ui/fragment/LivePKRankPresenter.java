package com.belrevel.surelive.mvp.ui.fragment;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BaseModel2;
import com.belrevel.surelive.LivePKRankContract;

/**
 * The presenter of the room's live PK rank page (LivePKRankFragment).
 */
public class LivePKRankPresenter extends BasePresenter<BaseModel2, LivePKRankContract.View2> {
    public LivePKRankPresenter(LivePKRankContract.View2 view) {
        super(view);
    }
}
