/*
 * Pairs a SearchMusicContract view with a new SearchMusicModel and adds no behaviour of its own
 * beyond BasePresenter.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.SearchMusicContract;
import com.belrevel.surelive.mvp.model.SearchMusicModel;

public class SearchMusicPresenter extends BasePresenter<SearchMusicContract.Model, SearchMusicContract.View> {

    public SearchMusicPresenter(SearchMusicContract.View view) {
        super(new SearchMusicModel(), view);
    }
}
