/*
 * Serves PK rank data by forwarding each request to one of two delegates: RoomModel handles the PK
 * log, and DataModel handles room and MVP rankings. The Observables come back unchanged, and
 * onDestroy tears down both delegates.
 */
package com.belrevel.surelive.mvp.ui.fragment

import com.belrevel.common.http.JsonResultModel
import com.belrevel.surelive.PkRankContract
import com.belrevel.surelive.RankResult
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.mvp.model.DataModel
import com.belrevel.surelive.mvp.model.RoomModel
import com.belrevel.surelive.mvp.model.base.BaseModel
import io.reactivex.Observable

class PkRankModel : BaseModel(), PkRankContract.Model {
    override fun onDestroy() {
        // Both delegates are destroyed before the base class, whichever instances the vars below
        // hold at that time.
        roomModel.onDestroy()
        dataModel.onDestroy()
        super.onDestroy()
    }


    var roomModel = RoomModel()
    var dataModel = DataModel()

    override fun getCrossRoomPkLog(roomId: String, lastId: String): Observable<JsonResultModel<RoomResult.CrossRoomPkLogList>> {
        return roomModel.getCrossRoomPkLog(roomId, lastId)
    }

    override fun getCrossRoomRank(roomId: String): Observable<JsonResultModel<RankResult.CrossRoomRanks>> {
        return dataModel.getCrossRoomRank(roomId)
    }

    override fun getCrossRoomMvp(): Observable<JsonResultModel<RankResult.CrossRoomMvpRanks>> {
        return dataModel.crossRoomMvp
    }
}
