package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class MessageSettingsContract {
public interface MessageSettingsView extends BaseView {
	/**
	 * Both Object parameters need a runtime type check before use.
	 */
	void showError(Object message);

	void showSettings(MessageSettingsProto.Settings callResult);

	void showResult(Object jsonResultModel);
}

public interface MessageSettingsModel extends BaseModel2 {
	/**
	 * Each save takes its own request type, and loadCheckpoint returns the current Settings.
	 */
	Observable<JsonResultModel<Object>> saveType(MessageSettingsRequestProto.Type paramMap);

	Observable<JsonResultModel<Object>> saveId(MessageSettingsRequestProto.Id paramMap);

	Observable<JsonResultModel<MessageSettingsProto.Settings>> loadCheckpoint(MessageSettingsRequestProto.Checkpoint messageRequest);

	Observable<JsonResultModel<Object>> saveIdList(MessageSettingsRequestProto.IdList paramMap);
}
}
