/*
 * Binds one PK ranking row per item: the rank badge comes from the row's layout position, and the
 * room name, live marker and logo come straight from the item's room. The PK level badge is loaded
 * separately on each bind: getPkLevel runs on the io scheduler and delivers on the main thread.
 * Rows are recycled, so the item is stored as a tag on the level TextView before the request. The
 * callback writes into the row only if that tag still refers to the same item.
 */
package com.belrevel.surelive.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrevel.common.base.adapter.BaseQuickAdapter
import com.belrevel.common.base.adapter.BaseViewHolder
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.CardTypeUtil
import com.belrevel.surelive.ErrorHandleSubscriber
import com.belrevel.surelive.R
import com.belrevel.surelive.RankResult
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel
import com.belrevel.surelive.ImageUrls

class PKRanksAdapter : BaseQuickAdapter<RankResult.PkRankItem, BaseViewHolder>(R.layout.item_pk_ranks) {
    override fun convert(helper: BaseViewHolder, item: RankResult.PkRankItem) {
        val room = item.room
        val imgRank = helper.getView<ImageView>(R.id.card_rank)
        val txtRank = helper.getView<TextView>(R.id.txt_rank)
        // The first three places show a medal image, the rest show their number
        when (helper.getLayoutPosition()) {
            0 -> {
                imgRank.setVisibility(View.VISIBLE)
                imgRank.setImageResource(R.mipmap.ic_pk_rank_one)
                txtRank.setVisibility(View.GONE)
            }
            1 -> {
                imgRank.setVisibility(View.VISIBLE)
                imgRank.setImageResource(R.mipmap.ic_pk_rank_second)
                txtRank.setVisibility(View.GONE)
            }
            2 -> {
                imgRank.setVisibility(View.VISIBLE)
                imgRank.setImageResource(R.mipmap.ic_pk_rank_third)
                txtRank.setVisibility(View.GONE)
            }
            else -> {
                // INVISIBLE rather than GONE keeps the medal image's space in the layout, so the
                // number sits where medals sit in the top three rows.
                imgRank.setVisibility(View.INVISIBLE)
                txtRank.setVisibility(View.VISIBLE)
                // Layout position is zero-based, so position 3 shows "4".
                txtRank.setText((helper.getLayoutPosition() + 1).toString())
            }
        }
        val inLive: LinearLayout = helper.getView(R.id.inLive)
        inLive.setVisibility(if (room.isLive) View.VISIBLE else View.GONE)
        helper.setText(R.id.txt_user_name, StringUtils.nullToEmpty(room.roomName))
        val card = helper.getView<ImageView>(R.id.card_item)
        // The logo URL is built from the room's logoTime, base and roomId together.
        val url: String = ImageUrls.roomLogoUrl(room.logoTime, room.base, room.roomId)
        GlideManager.loaderSize(mContext, card, url, 400)
        val boundLevel = helper.getView<TextView>(R.id.pkLevel)
        // The tag must be set before the request starts, because the callback below compares
        // against it to detect a recycled row.
        boundLevel.setTag(item)
        ApiService.getPkLevel(item.star)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ErrorHandleSubscriber<PKLevel>() {
                    override fun onResult(result: PKLevel?) {
                        // An identity check: if this holder was rebound to another item before the
                        // response arrived, the tag now holds that other item and the stale result
                        // is dropped. A null result is also dropped.
                        if (null == result || boundLevel.getTag() !== item) {
                            return
                        }
                        // getLevel picks both the card image and the text colour through
                        // CardTypeUtil, while getSlevel is the number shown as text.
                        helper.getView<ImageView>(R.id.pkLevelCard).setImageResource(CardTypeUtil.getResId(result.getLevel()))
                        val pkLevel = helper.getView<TextView>(R.id.pkLevel)
                        pkLevel.setText(result.getSlevel().toString())
                        pkLevel.setTextColor(Color.parseColor(CardTypeUtil.getTextColor(result.getLevel())))
                    }
                })
    }
}
