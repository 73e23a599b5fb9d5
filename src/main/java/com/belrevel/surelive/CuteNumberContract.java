/*
 * Declares what the mine tab's view shows: its number, user info, medals, rich level, coin
 * balance, red point state and an index page with an unread count.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;

import java.util.List;

public class CuteNumberContract {

/**
 * The mine tab's data callbacks, while CuteNumberModel declares no methods of its own.
 */
public interface CuteNumberView extends BaseView {
	void showCuteNumber(CuteNumberEntity data);

	/**
	 * This and setLoading default to no-ops, so a view overrides only the hooks it needs.
	 */
	default void onPageChanged(int pageCount) {
	}

	void showUserInfo(UserProto.UserInfo3 callResult);

	void showMedals(List<Medal> callResult);

	void showRichLevel(RichLv richLvResult);

	void showGoldShell(GoodsProto.CoinBalance response);

	void setIssueRedPoint(boolean hasUnread);

	void openIndexPage(int unreadCount);

	default void setLoading(boolean flag) {
	}

}

public interface CuteNumberModel extends BaseModel2 {
}
}
