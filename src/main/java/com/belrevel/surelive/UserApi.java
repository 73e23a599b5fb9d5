/*
 * Retrofit service for phone login, code sending, profile updates, a random nickname and a default
 * avatar list. Every call is a POST whose string map is sent as the request body by the configured
 * converter. Each returns an Observable of a JsonResultModel that wraps the response entity, and
 * updateUserInfo's payload is typed as Object.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.LoginEntity;
import com.belrevel.surelive.mvp.model.entity.PicListEntity;
import com.belrevel.surelive.mvp.model.entity.RandomEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {
    //登录验证
    @POST("/base/user/loginByPhone")
    Observable<JsonResultModel<LoginEntity>> loginByPhone(@Body Map<String, String> params);

    //发送短信
    @POST("/base/user/sendYzm")
    Observable<JsonResultModel<LoginEntity>> sendYzm(@Body Map<String, String> params);

    //修改用户资料
    @POST("/base/user/updataUserInfo")
    Observable<JsonResultModel<Object>> updateUserInfo(@Body Map<String, String> params);

    //随机昵称
    @POST("/base/user/userNameRandom")
    Observable<JsonResultModel<RandomEntity>> userNameRandom(@Body Map<String, String> params);

    //头像库
    @POST("/base/user/userDefaultPicList")
    Observable<JsonResultModel<PicListEntity>> userDefaultPicList(@Body Map<String, String> params);
}
