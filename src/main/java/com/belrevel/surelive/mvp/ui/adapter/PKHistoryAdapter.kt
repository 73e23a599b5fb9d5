/*
 * Binds one cross-room PK record per list row, filling in the result label, formatted PK score,
 * time, room logo and the MVP team strip.
 */
package com.belrevel.surelive.mvp.ui.adapter

import android.widget.ImageView
import com.belrevel.common.base.adapter.BaseQuickAdapter
import com.belrevel.common.base.adapter.BaseViewHolder
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.R
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.mvp.ui.view.PKTeam
import com.belrevel.surelive.ImageUrls
import com.belrevel.surelive.StringUtils

class PKHistoryAdapter : BaseQuickAdapter<RoomResult.CrossRoomPkLog, BaseViewHolder>(R.layout.item_pk_history) {


    override fun convert(helper: BaseViewHolder, item: RoomResult.CrossRoomPkLog) {
        // isWin -1 maps to 失败 and 0 to 平局; any other value, e.g. 1, shows 胜利.
        helper?.setText(R.id.tvPkStatus, if (item.isWin == -1) "失败" else if (item.isWin == 0) "平局" else "胜利")
                ?.setText(R.id.tvPkValue, "PK值:${StringUtils.formatScore(item.pkScore)}")
                ?.setText(R.id.tv_time, item.time)
        val ivLogo = helper.getView<ImageView>(R.id.ivRoomLogo)
        // The logo is loaded only when room is non-null; otherwise the reused ImageView keeps
        // whatever image it last showed.
        item.room?.let {
            GlideManager.loaderSize(mContext, ivLogo, ImageUrls.roomLogoUrl(it.logoTime, it.base, it.roomId), 400)
        }
        val pkTeam = helper.getView<PKTeam>(R.id.pkTeam)
        // reset is called before listData is assigned because the row view is reused across items.
        pkTeam.reset()
        pkTeam.listData = item.mvpsList
    }
}
