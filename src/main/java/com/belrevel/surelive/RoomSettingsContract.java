package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.Map;

public class RoomSettingsContract {

public interface RoomSettingsView extends BaseView {
	void showLoading();

	void hideLoading();

	void showRoomType(int currentIndex);

	void showUpdateResult(int roomType, int callResult, String jsonResultModel);

	/**
	 * locked arrives as a boolean, while saveSettings takes it as an int.
	 */
	void showSettings(int type, String roomPsd, boolean locked, Map<String, String> imageMap);

	void showError(String message);
}

public interface RoomSettingsModel extends BaseModel2 {
	/**
	 * locked is an int here. Unlike RoomModel2.updateRoom, no password is passed.
	 */
	Observable<JsonResultModel<Object>> saveSettings(String roomid, int hideRoom, String rtc,int locked);
}
}
