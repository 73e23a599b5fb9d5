package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The special ("cute") numbers in force, looked up in the static data by CuteNumberProvider.
 */
public final class CuteNumberApi {
    private CuteNumberApi() {
    }

    public static Observable<CuteNumberEntity> getCuteNumber(String id) {
        return new CuteNumberProvider().getCuteNumber(id, CuteNumberApi.class);
    }

    public static Observable<Map<String, CuteNumberEntity>> getCuteNumbers(List<String> ids) {
        return new CuteNumberProvider().getCuteNumbers(ids, CuteNumberApi.class);
    }

    /** Whether the number is in force now (CuteNumberProvider's test). */
    public static boolean isValid(CuteNumberManager numberManager) {
        return CuteNumberProvider.isActive(numberManager);
    }
}
