package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

public class ProfileEditContract {

public interface ProfileEditView extends BaseView {
	void showLoading();

	void hideLoading();

	void showProfileUpdated(JsonResultModel<UserProto.LoginResponse2> callResult);

	void showFrames(List<WebpSequenceDrawable> roomBackgroundList);

	/**
	 * setSaving toggles the busy state, while showSaveResult reports the outcome with a message.
	 */
	void setSaving(boolean flag);

	void showSaveResult(boolean saved, String message);
}

public interface ProfileEditModel extends BaseModel2 {
	Observable<JsonResultModel<UserProto.UserInfoResponse>> getProfile();

	Observable<JsonResultModel<Object>> updateNickname(String nickname);

	/**
	 * Sends several fields in one ParamMap. updateField below changes a single named field.
	 */
	Observable<JsonResultModel<UserProto.ProfileUpdateResponse>> updateProfile(AccountProto.ParamMap param);

	Observable<JsonResultModel<UserProto.LoginResponse2>> updateLocation(String leftstr, String midstr);

	/**
	 * finish is a boolean here but an int in BalanceModel.requestBalance.
	 */
	Observable<JsonResultModel<UserProto.LoginResponse2>> updateField(String field, String value, boolean finish);
}
}
