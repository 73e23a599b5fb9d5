/*
 * Loads the hourly rank around a room: the rank list and a has-more flag are requested together
 * and combined before the view shows them.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.RoomHourRankContract;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.mvp.model.CenterModel;
import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

public class RoomHourRankListPresenter extends BasePresenter<RoomHourRankContract.Model, RoomHourRankContract.View>{

    /**
     * Rank requests go through this CenterModel, not the base model; onDestroy releases it.
     */
    private CenterModel centerModel = new CenterModel();
    private boolean hasMore = false;

    public RoomHourRankListPresenter(RoomHourRankContract.View b) {
        super(b);
    }

    public void loadRoomRank(String roomId, boolean isMine) {
        // zip waits for both requests and pairs their results. The combiner stores the flag in
        // hasMore, which onResult then reads on the main thread, so the list and the flag shown
        // come from the same pair. If either request fails, showRank is not called.
        Observable.zip(centerModel.getRoomRankAround(roomId, isMine), ApiService.checkHasMore(roomId), new BiFunction<List<RankRoomInfoEntity>, Boolean, List<RankRoomInfoEntity>>() {
            @Override
            public List<RankRoomInfoEntity> apply(List<RankRoomInfoEntity> rankRoomInfoEntities, Boolean aBoolean) throws Exception {
                hasMore = aBoolean;
                return rankRoomInfoEntities;
            }
        }).compose(RxSchedulers.ioMain()).subscribe(new ApiObserver<List<RankRoomInfoEntity>>() {

            @Override
            public void onResult(List<RankRoomInfoEntity> rankRoomInfoEntities) {
                view.showRank(rankRoomInfoEntities, hasMore);
            }

        });


    }

    @Override
    public void onDestroy() {
        if (centerModel != null){
            centerModel.release();
            centerModel = null;
        }
        super.onDestroy();
    }
}
