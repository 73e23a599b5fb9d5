package com.belrevel.surelive.mvp.model.common;

import com.belrevel.surelive.LocalDbManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads of the static tables that several screens share.
 */
public class CommonModel {

    /** The opening lines of a chat started from random matching (table randommatchingtip). */
    public Observable<List<RandomMatchingTip>> getMatchingTips() {
        return Observable.fromCallable(() -> LocalDbManager.getDaoSession().getRandomMatchingTipDao().loadAll())
                .subscribeOn(Schedulers.io());
    }
}
