/*
 * Fetches room moments, checks a room's status before it is entered, and loads public configs 136
 * and 137, passing each result to the view. Every request goes through
 * RxSchedulers.applySchedulers and is handled by an ApiObserver. Results reach the view through
 * the nullable rootView, so a reply that arrives after the view is gone is dropped. The presenter
 * keeps no state of its own beyond the model and view it gets from BasePresenter.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.text.TextUtils
import com.belrevel.common.http.JsonResultModel
import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.FindFriendsContract
import com.belrevel.surelive.MomentProtos
import com.belrevel.surelive.RoomMomentData
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig
import java.util.LinkedList

class FindFriendsPresenter(rootView: FindFriendsContract.View2) : BasePresenter<FindFriendsContract.FindFriendsContractModel, FindFriendsContract.View2>(FindFriendsModel(), rootView) {
    fun loadRoomMoments() {
        model.getRoomMoments()
                .compose(RxSchedulers.applySchedulers())
                .map { toRoomMoments(it) }
                .subscribe(object : ApiObserver<java.util.LinkedList<RoomMomentData>>() {
                    override fun onSuccess(result: java.util.LinkedList<RoomMomentData>) {
                        rootView?.showRoomMoments(result)
                    }
                })
    }

    /**
     * Copies the moments in server order and then puts the pinned one in front. For example,
     * moments [A, B] with pinned moment T give [T, A, B]. When data is null, the result is an
     * empty list.
     */
    private fun toRoomMoments(it: JsonResultModel<MomentProtos.RoomMomentList>): LinkedList<RoomMomentData> {
        val momentDataList = LinkedList<RoomMomentData>()
        it.data?.let { momentList ->
            for (moment in momentList.listList) {
                momentDataList.add(RoomMomentData(
                        moment.id,
                        moment.userId,
                        moment.sex,
                        moment.room,
                        moment.type,
                        moment.word,
                        moment.onlineTotal,
                        moment.date
                ))
            }
            // the pinned moment goes to the head of the list
            momentList.top?.let { top ->
                if (!TextUtils.isEmpty(top.id)) {
                    momentDataList.addFirst(RoomMomentData(
                            top.id,
                            top.userId,
                            top.sex,
                            top.room,
                            top.type,
                            top.word,
                            top.onlineTotal,
                            top.date
                    ))
                }
            }
        }
        return momentDataList
    }

    fun enterRoom(position: Int, roomMomentData: RoomMomentData) {
        // The room id is the only thing sent to the server; position and roomMomentData are handed
        // back unchanged so the view can tell which item was tapped.
        val roomUserId = roomMomentData.room.roomId
        model.getRoomState(roomUserId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<JsonResultModel<RoomResult.RoomStatusList>>() {
                    override fun onSuccess(result: JsonResultModel<RoomResult.RoomStatusList>) {
                        val data = result.data
                        if (data != null) {
                            // a room can be entered when it is live or its first mic is a manager, and it has no password
                            val live = data.getList(0).isLive
                            val closed = !live && !data.getList(0).fmicIsMananger
                            if (closed || data.getList(0).hasPwd) {
                                rootView?.onRoomUnavailable()
                            } else {
                                rootView?.onRoomAvailable(position, roomMomentData)
                            }
                            // Returning here keeps the null-data fallback below from also
                            // reporting the room as unavailable.
                            return
                        }
                        rootView?.onRoomUnavailable()
                    }

                    // Errors are reported the same way as a closed room, so the view does not need
                    // a separate error path.
                    override fun onError(e: Throwable) {
                        rootView?.onRoomUnavailable()
                    }
                })
    }

    fun loadPublicConfigs() {
        // The two config requests are independent, so their callbacks can arrive in either order,
        // and a null result skips its callback.
        ApiService.getPublicConfig(136)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<PublicConfig?>() {
                    override fun onSuccess(result: PublicConfig?) {
                        if (result != null) {
                            rootView?.onConfig136Loaded(result.value.toInt())
                        }
                    }
                })
        ApiService.getPublicConfig(137)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<PublicConfig?>() {
                    override fun onSuccess(result: PublicConfig?) {
                        if (result != null) {
                            rootView?.onConfig137Loaded(result.value.toInt())
                        }
                    }
                })
    }
}
