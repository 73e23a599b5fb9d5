/*
 * Builds an Observable that says whether the user may post to the public screen. It pairs the
 * config request with the room-user request.
 */
package com.belrevel.surelive.mvp.model

import android.annotation.SuppressLint
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.mvp.model.base.BaseModel
import io.reactivex.Observable

/**
 *    desc   : 公屏Model
 */
class PublicModel : BaseModel() {

    private val roomModel by lazy(RoomModelFactory)

    @SuppressLint("CheckResult")
    fun checkCanPublic(): Observable<Boolean> {
        val liveConfig = ApiService.getConfig(135)
        val checkIsInTheHall = roomModel.getRoomUserInfo()
        // zip pairs emissions in order, so each Boolean needs one emission from both sources. An
        // error from either source ends the stream.
        return Observable.zip(liveConfig, checkIsInTheHall, LiveConfigFilter)
    }
}
