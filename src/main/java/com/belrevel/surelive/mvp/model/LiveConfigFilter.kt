/*
 * Reduces one public-screen config value and one room-user result to the single Boolean that Rx
 * zip emits.
 */
package com.belrevel.surelive.mvp.model

import com.belrevel.common.http.JsonResultModel
import com.belrevel.surelive.RoomResult.RoomUserInfo
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig
import io.reactivex.functions.BiFunction

internal object LiveConfigFilter : BiFunction<PublicConfig, JsonResultModel<RoomUserInfo>, Boolean> {
    //根据公屏配置和房间内用户信息判断能否发送公屏
    override fun apply(liveConfig: PublicConfig, checkIsInTheHall: JsonResultModel<RoomUserInfo>): Boolean {
        val data = checkIsInTheHall.data
        // A missing or not-live user always gives false. Otherwise value "1" with jobId 5 and
        // micPosition 2 gives true, value "2" with the same user gives false, and any other value
        // gives false.
        return data != null && data.isLive && when (liveConfig.value) {
            "1" -> data.jobId <= 3 || data.micPosition != -1
            "2" -> data.jobId <= 3
            else -> false
        }
    }
}
