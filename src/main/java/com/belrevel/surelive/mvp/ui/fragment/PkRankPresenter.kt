/*
 * Loads cross-room PK data for the view: pages of the PK log, room rankings, MVP rankings and the
 * level for a star count. Each method subscribes once through RxSchedulers and, on success,
 * unwraps the JsonResultModel with safe calls. A missing body therefore reaches the view as null
 * arguments rather than skipping the call. getPkLevelSrc calls ApiService directly, without the
 * model, and drops a null result.
 */
package com.belrevel.surelive.mvp.ui.fragment

import com.belrevel.common.http.JsonResultModel
import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.PkRankContract
import com.belrevel.surelive.RankResult
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel

class PkRankPresenter(rootView: PkRankContract.View) :
    BasePresenter<PkRankContract.Model, PkRankContract.View>(
        PkRankModel(),
        rootView
    ) {

    /**
     * isRefresh is not sent to the server; it is passed back to the view so the view can choose
     * how to apply the list. lastId goes to the model unchanged.
     */
    fun getCrossRoomPkLog(isRefresh: Boolean, roomId: String, lastId: String) {
        model.getCrossRoomPkLog(roomId, lastId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :
                ApiObserver<JsonResultModel<RoomResult.CrossRoomPkLogList>>() {
                override fun onSuccess(t: JsonResultModel<RoomResult.CrossRoomPkLogList>?) {
                    // If t or its data is null, the view is still called, with a null list.
                    view?.showCrossRoomPkLog(
                        isRefresh,
                        t?.data?.listList
                    )
                }
            })
    }

    fun getCrossRoomRank(roomId: String) {
        model.getCrossRoomRank(roomId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :
                ApiObserver<JsonResultModel<RankResult.CrossRoomRanks>>() {
                override fun onSuccess(t: JsonResultModel<RankResult.CrossRoomRanks>?) {
                    // myRank and ranksList are read from the same data object, so they are both
                    // null when data is null.
                    view?.showCrossRoomRank(
                        t?.data?.myRank,
                        t?.data?.ranksList
                    )
                }
            })
    }

    fun getCrossRoomMvp() {
        model.getCrossRoomMvp()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :
                ApiObserver<JsonResultModel<RankResult.CrossRoomMvpRanks>>() {
                override fun onSuccess(t: JsonResultModel<RankResult.CrossRoomMvpRanks>?) {
                    view?.showCrossRoomMvp(
                        t?.data?.myRank,
                        t?.data?.ranksList
                    )
                }
            })
    }

    fun getPkLevelSrc(star: Int) {
        ApiService.getPkLevel(star)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :
                ApiObserver<PKLevel>() {
                override fun onSuccess(t: PKLevel?) {
                    // A null level means showPkLevel is not called, so the view keeps what it last
                    // showed.
                    if (t != null) {
                        view?.showPkLevel(t.level, t.slevel)
                    }
                }
            })
    }
}
