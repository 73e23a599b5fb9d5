/*
 * Binds room moment rows for the friend-finding list. Each row gets a pin icon, a theme and
 * looping animation chosen by sex, room text fields and a circular avatar. Room type names come
 * from a request started in init, so rows bound before it completes show an empty type until they
 * are rebound.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import com.belrevel.common.base.adapter.BaseQuickAdapter
import com.belrevel.common.base.adapter.BaseViewHolder
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.R
import com.belrevel.surelive.RoomMomentData
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.mvp.model.RoomModel
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType
import com.belrevel.surelive.ImageUrls

class FindFriendsAdapter : BaseQuickAdapter<RoomMomentData, BaseViewHolder>(R.layout.item_find_friends) {

    private val roomTypes=ArrayList<RoomType>()

    /**
     * Set by the caller. A row gets the pin icon only when it sits at position 0, its top flag is
     * 1 and its room id equals this value.
     */
    var topId:String=""

    init {
        RoomModel().roomTypes.compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<List<RoomType>>() {
                    override fun onSuccess(result: List<RoomType>) {
                        roomTypes.addAll(result)
                    }
                })
    }

    override fun convert(helper: BaseViewHolder, item: RoomMomentData) {

        if (helper.layoutPosition == 0 && item.getTopFlag() == 1&&item.getRoomId()==topId) {
            helper.getView<ImageView>(R.id.iv_find_top).setImageResource(R.mipmap.ic_stick)
        } else {
            // Resource 0 clears the icon, so a recycled row does not keep a previous pin.
            helper.getView<ImageView>(R.id.iv_find_top).setImageResource(0)
        }
        val view = helper.getView<ImageView>(R.id.iv_anim)
        // Sex 2 selects the pink theme, and any other value selects the blue one.
        if (item.getSex() ==2){
            helper.getView<View>(R.id.rootView).setBackgroundResource(R.mipmap.bg_find_woman)
            helper.getView<View>(R.id.iv_bg).setBackgroundResource(R.drawable.shape_circle_ff6893)
            view.setBackgroundResource(R.drawable.anim_living_girl)
        }else{
            helper.getView<View>(R.id.rootView).setBackgroundResource(R.mipmap.bg_find_man)
            helper.getView<View>(R.id.iv_bg).setBackgroundResource(R.drawable.shape_circle_73dcff)
            view.setBackgroundResource(R.drawable.anim_living_boy)
        }
        // This cast throws unless the background set above is an AnimationDrawable. Starting the
        // animation on every bind restarts it on recycled rows.
        val animation =view.getBackground() as AnimationDrawable
        animation.start()

        helper.setText(R.id.tv_room_name, StringUtils.safeString(item.getRoom().roomName))
                .setText(R.id.tv_room_type, getRoomType2(item.getRoom().roomType))
                .setText(R.id.tv_count,item.getUserCount().toString())
                .setTextColor(R.id.tv_count, if (item.getSex() ==2) mContext.resources.getColor(R.color.color_ff6893) else mContext.resources.getColor(R.color.color_73DCFF))
                .setText(R.id.tv_content, StringUtils.safeString(item.getNotice()) )
        val ivHeader = helper.getView<ImageView>(R.id.ivHeader)
        val avatar = ImageUrls.resolveLogoUrlWithTime(item.getAvatar(), 0, "");
        GlideManager.loaderCircleSize(mContext, ivHeader, avatar, 400)


    }

    /**
     * Does a linear search over the loaded types and returns the first match. With types of ids 1
     * and 3, roomType 3 gives the second type's name. No match, or a list not yet loaded, gives an
     * empty string.
     */
    private fun getRoomType2(roomType: Int): String {
        roomTypes.forEach {
            if (it.id == roomType) {
                return it.type
            }
        }
        return ""
    }
}
