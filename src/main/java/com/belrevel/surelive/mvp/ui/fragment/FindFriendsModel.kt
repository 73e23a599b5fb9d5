/*
 * Implements the find-friends contract by delegation. Room moments come from a MomentModel and
 * room status lookups by id come from a RoomModel. Each model is created lazily on first use, and
 * its Observable is returned directly.
 */
package com.belrevel.surelive.mvp.ui.fragment

import com.belrevel.common.http.JsonResultModel
import com.belrevel.surelive.FindFriendsContract
import com.belrevel.surelive.MomentProtos
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.mvp.model.MomentModel
import com.belrevel.surelive.mvp.model.RoomModel
import com.belrevel.surelive.mvp.model.base.BaseModel
import io.reactivex.Observable

class FindFriendsModel : BaseModel(), FindFriendsContract.Model {
    private val momentModel by lazy { MomentModel() }
    private val roomModel by lazy { RoomModel() }

    override fun getRoomMoments():Observable<JsonResultModel<MomentProtos.RoomMomentList>>{
        return momentModel.roomMoments
    }

    override fun getRoomState(id:String):Observable<JsonResultModel<RoomResult.RoomStatusList>>{
        return roomModel.getRoomStatus(id)
    }

}
