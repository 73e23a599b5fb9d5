package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The dating feed: the open rooms the user may like to go into, each under its category (1 rooms of
 * people the user follows, 2 rooms the user may be interested in, 3 rooms whose owner follows the
 * user), a page at a time.
 */
public class DatingDynamicContract {

    public interface View extends BaseView {
        void showDynamics(RoomResult.RoomList rooms);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RoomResult.RoomList>> getRankByIndex(String userId, int index, boolean getTopOne);

        void release();
    }
}
