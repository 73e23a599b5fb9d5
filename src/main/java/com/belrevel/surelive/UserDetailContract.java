package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class UserDetailContract {
public interface UserDetailView extends BaseView {
	/**
	 * Takes the whole JsonResultModel rather than the unwrapped LoginResponse2.
	 */
	void showUserDetail(JsonResultModel<UserProto.LoginResponse2> callResult);
}

public interface UserDetailModel extends BaseModel2 {
	Observable<JsonResultModel<UserProto.LoginResponse2>> getUserDetail(String userid, String roomid);
}
}
