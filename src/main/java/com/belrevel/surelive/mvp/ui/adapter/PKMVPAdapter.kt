/*
 * Binds one ranked cross-room MVP entry per row. The rank badge or number comes from the list
 * position, followed by the mvp and ass counts, the nickname and a circular avatar. A marker,
 * driven by roomStatus, shows whether the user is live.
 */
package com.belrevel.surelive.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrevel.common.base.adapter.BaseQuickAdapter
import com.belrevel.common.base.adapter.BaseViewHolder
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.R
import com.belrevel.surelive.RankResult
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.ImageUrls

class PKMVPAdapter : BaseQuickAdapter<RankResult.CrossRoomMvp, BaseViewHolder>(R.layout.item_pk_mvp) {

    override fun convert(helper: BaseViewHolder, item: RankResult.CrossRoomMvp) {

        val ivRank = helper.getView<ImageView>(R.id.ivRank)
        val tvRank = helper.getView<TextView>(R.id.tv_rank)
        // Rank is taken from layoutPosition, so the list must already be in rank order; positions
        // 0 to 2 show a medal image and hide the number.
        when (helper.layoutPosition) {
            0 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.ic_pk_rank_one)
                tvRank.visibility = View.GONE
            }
            1 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.ic_pk_rank_second)
                tvRank.visibility = View.GONE
            }
            2 -> {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.mipmap.ic_pk_rank_third)
                tvRank.visibility = View.GONE
            }
            else -> {
                // INVISIBLE rather than GONE keeps the image's space, so numbered rows line up
                // with medal rows.
                ivRank.visibility = View.INVISIBLE
                tvRank.visibility = View.VISIBLE
                // The shown rank is position plus one, e.g. position 3 shows 4.
                tvRank.text = (helper.layoutPosition + 1).toString()
            }
        }
        // Counts are prefixed with x, e.g. an mvp of 5 shows x5.
        helper.setText(R.id.tvMVPScore, "x" + item.mvp)
                .setText(R.id.tvACEScore, "x"+item.ass)
        val user = item.user
        helper.setText(R.id.tvNickname, StringUtils.formatNickname(user.nickName))

        // logoTime is converted to Long for the URL helper, together with userId and thirdIconurl.
        GlideManager.loaderCircle(mContext, helper.getView(R.id.ivHead),
                ImageUrls.resolveLogoUrlWithTime(user!!.userId,
                        user.logoTime.toLong(), user.thirdIconurl))


        val inLiveView = helper.getView<View>(R.id.in_live)
        // The marker shows only for roomStatus 1 or 2; any other value, including 0, hides it.
        // Both branches set visibility, so reused rows never keep the previous item's state.
        if(item.roomStatus !=1 && item.roomStatus != 2){
            inLiveView.visibility = View.GONE
        }else{
            inLiveView.visibility = View.VISIBLE
        }


    }

}
