/*
 * Binds a ranking-list view to a new RankingListActModel through the base presenter and adds no
 * behaviour of its own.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RankingListActContract;
import com.belrevel.surelive.mvp.model.RankingListActModel;

public class RankingListActPresenter extends BasePresenter<RankingListActContract.RankingListActModel,RankingListActContract.RankingListActView> {

    public RankingListActPresenter(RankingListActContract.RankingListActView rankingListActView) {
        super(new RankingListActModel(), rankingListActView);
    }
}
