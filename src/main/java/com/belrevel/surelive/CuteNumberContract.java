package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;

import java.util.List;

public class CuteNumberContract {

/**
 * Six data callbacks, while CuteNumberModel declares no methods of its own.
 */
public interface CuteNumberView extends BaseView {
	void showCuteNumbers(CuteNumberEntity data);

	void onPageChanged(int pageCount);

	void showUserInfo(UserProto.UserInfo3 callResult);

	void showMedals(List<Medal> callResult);

	void showRichLevel(RichLv richLvResult);

	void showCoinBalance(GoodsProto.CoinBalance response);

	void setLoading(boolean flag);

}

public interface CuteNumberModel extends BaseModel2 {
}
}
