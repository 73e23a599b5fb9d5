/*
 * Builds a form map of the profile fields and posts it through the user API.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.RoomSettingsContract;
import com.belrevel.surelive.UserApi;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料: sends a new user's nickname, sex and birth month to the user API.
 */
public class PerfectUserInfoModel extends BaseModel implements RoomSettingsContract.RoomSettingsModel {
    @Override
    public Observable<JsonResultModel<Object>> saveUserInfo(String userId, int type, String name, int month) {
        // Every value goes as a string: the sex code 1 becomes "1" and month 7 becomes "7".
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sex", String.valueOf(type));
        params.put("nickName", name);
        params.put("month", String.valueOf(month));
        return RetrofitFactory.createService(UserApi.class).updateUserInfo(params);
    }
}
