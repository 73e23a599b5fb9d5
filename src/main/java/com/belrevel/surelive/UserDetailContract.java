/*
 * The model logs in with an account and password, and the view receives the resulting login
 * response through onVisitorLogin.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class UserDetailContract {
public interface UserDetailView extends BaseView {
	void onVisitorLogin(JsonResultModel<UserProto.LoginResponse2> callResult);
}

public interface UserDetailModel extends BaseModel2 {
	Observable<JsonResultModel<UserProto.LoginResponse2>> login(String account, String password);
}
}
