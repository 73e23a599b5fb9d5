/*
 * The view receives the first list of online users, further users through showMoreUsers, and a
 * load error call; the model declares nothing.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import java.util.List;

public class OnlineUserContract2 {
public interface OnlineUserView extends BaseView {
	void showOnlineUsers(List<OnLineUserInfoVo> users);
	void showMoreUsers(List<OnLineUserInfoVo> users);
	void onLoadError();
}

public interface OnlineUserModel extends BaseModel2 {
}
}
