/*
 * Pairs a message settings screen with a model that loads the notification list from a checkpoint
 * request and saves settings by type, id or id list. Each request emits the server's
 * JsonResultModel.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class MessageSettingsContract {
public interface MessageSettingsView extends BaseView {
	/**
	 * Takes Object, like showResult, so callers may pass any error or result value.
	 */
	void showError(Object message);

	void showSettings(NotificationResponses.NotificationListResponse callResult);

	void showResult(Object jsonResultModel);
}

public interface MessageSettingsModel extends BaseModel2 {
	Observable<JsonResultModel<Object>> saveType(SureLiveMessages.Type paramMap);

	Observable<JsonResultModel<Object>> saveId(SureLiveMessages.Id paramMap);

	Observable<JsonResultModel<NotificationResponses.NotificationListResponse>> loadCheckpoint(SureLiveMessages.Checkpoint messageRequest);

	Observable<JsonResultModel<Object>> saveIdList(SureLiveMessages.IdList paramMap);
}
}
