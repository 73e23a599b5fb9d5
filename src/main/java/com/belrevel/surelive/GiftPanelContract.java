package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class GiftPanelContract {
public interface GiftPanelModel extends BaseModel2 {

	/**
	 * Five positional arguments, three of them ints. Callers must keep their order, as swapped
	 * ints still compile.
	 */
	Observable<JsonResultModel<RankingProto.RankingResponse>> fetchRanking(String id, String key, int ranking,
																			   int sum, int g);
}

public interface GiftPanelView extends BaseView {
	/**
	 * Ranking and user list are delivered together.
	 */
	void showRankingUsers(RankingProto.RankingResponse resultData, UserProto.UserListResponse userListResult);

	void showCurrentUser(UserProto.UserListResponse userListResult);

	/** The room's rank fragment opens on its default board; the other rank screens have none. */
	default void showDefaultTab() {
	}
}
}
