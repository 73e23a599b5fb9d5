/*
 * Pairs a level screen with a model whose one request fetches a user's level info. The view also
 * shows user, rich and charm level tables, a single rich level and the car list. The contract
 * class extends EmptyContract and so inherits whatever that declares.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;

import io.reactivex.Observable;

import java.util.List;

public class RankingContract extends EmptyContract {
public interface RankingView extends BaseView {
	void showRankingInfo(UserProto.LevelInfo levelInfo);

	void showUserLevels(List<UserLv> levels);

	void showRichLevels(List<RichLv> levels);

	void showCharmLevels(List<CharmLv> levels);

	void showRichLevel(RichLv level);

	void showCarList(CarList level);
}
public interface RankingModel extends BaseModel2 {
	Observable<JsonResultModel<UserProto.LevelInfo>> fetchRanking(ChatProto.UserInfoRequest request);
}
}
