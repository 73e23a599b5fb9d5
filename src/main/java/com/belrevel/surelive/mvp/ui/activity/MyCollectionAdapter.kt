/*
 * Fills each collection row with a room's name, host nickname, online count, room type label and
 * host avatar. When it is built, the adapter starts an asynchronous request for the list of room
 * types and keeps the result in roomTypes. Until that request succeeds, getRoomType has no list to
 * search, so rows bound earlier show an empty type label, except for type 6.
 */
package com.belrevel.surelive.mvp.ui.activity

import android.widget.ImageView
import com.belrevel.common.base.adapter.BaseQuickAdapter
import com.belrevel.common.base.adapter.BaseViewHolder
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.R
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.mvp.model.RoomModel
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType
import com.belrevel.surelive.ImageUrls

class MyCollectionAdapter : BaseQuickAdapter<RoomResult.RoomInfo, BaseViewHolder>(R.layout.item_my_collection) {

    /**
     * Stays null until the room type request succeeds, and only getRoomType reads it.
     */
    private var roomTypes: List<RoomType>? = null

    init {
        //房间类型
        RoomModel().loadRoomTypes().compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<List<RoomType>>() {

                    override fun onSuccess(result: List<RoomType>) {
                        this@MyCollectionAdapter.roomTypes = result
                    }
                })
    }

    override fun convert(helper: BaseViewHolder, item: RoomResult.RoomInfo) {
        helper.setText(R.id.tv_room_name, StringUtils.toDisplayText(item.roomName))
                .setText(R.id.tv_user_name, StringUtils.toDisplayText(item.base.nickName))
                .setText(R.id.tv_online_num, item.onlineNum.toString() + "人在线")
                .setText(R.id.tv_room_type, getRoomType(item.roomType))
        // The avatar URL is built from the host's user id, logo time and third-party icon URL.
        GlideManager.loader(mContext, helper.getView<ImageView>(R.id.iv_head), ImageUrls.resolveLogoUrlWithTime(item.base.userId, item.base.logoTime, item.base.thirdIconurl))
    }


    /**
     * Type 6 always returns its fixed label, without checking the list. Any other id is found by a
     * linear search where the first matching id wins, so id 3 returns the type of the first entry
     * whose id is 3. With no list yet, or no match, it returns an empty string.
     */
    private fun getRoomType(id: Int): String {
        //6是相亲房，特殊处理
        if (id == 6) {
            return "相亲"
        } else if (roomTypes != null) {
            for (k in 0 until roomTypes!!.size) {
                if (roomTypes!![k].id == id)
                    return roomTypes!![k].type
            }
        }
        return ""
    }

}
