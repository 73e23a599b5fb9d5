/*
 * Pairs a room settings screen with a model that saves a user's info by type, name and month. The
 * view shows loading, random names and numbers, check and sensitive-word results, and upload and
 * save completion.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.Map;

public class RoomSettingsContract {

public interface RoomSettingsView extends BaseView {
	void showLoading();

	void hideLoading();

	void showRandomNumber(int number);

	void showCheckPassed(int index, int state, String text);

	void showSensitiveWordResult(int index, String text, boolean blocked, Map<String, String> result);

	void showRandomName(String name);

	void onUploadFinished();

	void onSaveSuccess();
}

public interface RoomSettingsModel extends BaseModel2 {
	Observable<JsonResultModel<Object>> saveUserInfo(String userId, int type, String name, int month);
}
}
