/*
 * One eager, shared instance that passes static-table queries to ConfigRepository; getRoomTypes
 * returns ConfigRepository's Observable unchanged, so caching and threading are
 * ConfigRepository's.
 */
package com.belrevel.surelive.mvp.model.common;

import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.Observable;

import java.util.List;

/**
 * The static tables as one shared model (ConfigRepository reads them).
 */
public class StaticDataModel {
    private static final StaticDataModel INSTANCE = new StaticDataModel();

    public static StaticDataModel getInstance() {
        return INSTANCE;
    }

    public Observable<List<RoomType>> getRoomTypes() {
        return ConfigRepository.getRoomTypes();
    }
}
