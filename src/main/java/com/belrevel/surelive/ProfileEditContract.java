/*
 * Pairs a profile and login screen with a model that fetches user info, requests an SMS code, logs
 * in with a parameter map, and logs in with a user id and token. The view shows loading, login
 * results, decoded WebP drawables, whether personal data still needs to be set, and a countdown's
 * enabled state and text.
 */
package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

public class ProfileEditContract {

public interface ProfileEditView extends BaseView {
	void showLoading();

	void hideLoading();

	void onLoginResult(JsonResultModel<UserProto.LoginResponse2> callResult);

	void onDrawablesLoaded(List<WebpSequenceDrawable> drawables);

	void onNeedSetPersonData(boolean needSetPersonData);

	void updateCountdown(boolean enabled, String text);
}

public interface ProfileEditModel extends BaseModel2 {
	Observable<JsonResultModel<UserProto.UserInfoResponse>> getUserInfo();

	Observable<JsonResultModel<Object>> requestSmsCode(String phoneNumber);

	Observable<JsonResultModel<UserProto.LoginResponse>> requestLogin(AccountProto.ParamMap param);

	Observable<JsonResultModel<UserProto.LoginResponse2>> loginWithToken(String userId, String token);

	Observable<JsonResultModel<UserProto.LoginResponse2>> loginWithToken(String userId, String token, boolean isRelogin);
}
}
