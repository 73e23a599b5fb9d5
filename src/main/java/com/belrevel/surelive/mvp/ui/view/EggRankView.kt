/*
 * Shows one row of an egg-smash record: avatar, nickname, a prize description, gift image, price,
 * time and an in-room marker. A styleable attribute read in init picks one of two layouts. Every
 * view lookup in setData is null-checked, so a layout that lacks one of the views still binds. The
 * description uses a template from EggRankFragment, chosen by egg type, and falls back to a fixed
 * text when that template is blank or "{-1}". Tapping the avatar opens the user page for the id
 * saved by the last setData call.
 */
package com.belrevel.surelive.mvp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.R
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.mvp.model.entity.SmashEggEntity
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity
import com.belrevel.surelive.mvp.ui.fragment.EggRankFragment
import com.belrevel.surelive.ImageUrls
import android.widget.ImageView
import android.widget.TextView

class EggRankView(context: Context, attrs: AttributeSet) : LinearLayout(
    context,
    attrs
) {
    /**
     * Saved by setData so the click handler, set up once in init, opens the current user; it is
     * null before any data, so a tap does nothing.
     */
    private var userId: String? = null
    private val ivHeader get() = findViewById<ImageView>(R.id.ivHeader)
    private val tvNickName get() = findViewById<TextView>(R.id.tvNickName)
    private val tvDes get() = findViewById<TextView>(R.id.tvDes)
    private val ivGift get() = findViewById<ImageView>(R.id.ivGift)
    private val tvGiftPrice get() = findViewById<TextView>(R.id.tvGiftPrice)
    private val tvTime get() = findViewById<TextView>(R.id.tvTime)
    private val tvLive get() = findViewById<View>(R.id.tvLive)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EggRankView)
        // Index 0 of the EggRankView styleable: 0 or a missing attribute inflates item_egg_rank,
        // and any other value inflates item_egg_rank2.
        val type = typedArray.getInteger(0, 0)
        typedArray.recycle()
        if (type == 0) {
            View.inflate(context, R.layout.item_egg_rank, this)
        } else {
            View.inflate(context, R.layout.item_egg_rank2, this)
        }

        // The click handler is attached only when the inflated layout has an avatar view.
        if (ivHeader != null) {
            ivHeader.setOnClickListener {
                userId?.let {
                    UserInfoActivity.start(context, it, 2)
                }
            }
        }


    }

    @SuppressLint("SetTextI18n")
    fun setData(any: SmashEggEntity) {
        this.userId = any.userId
        ivHeader?.let {
            GlideManager.loaderCircle(context, it, ImageUrls.resolveLogoUrlWithTime(any.userId, any.logoTime, any.thirdIconUrl))
        }

        this.tvNickName?.let {
            it.text = StringUtils.formatNickname(any.nickname)
        }

        // Only 10 and 100 keep their value; every other action, including 0 or a negative one,
        // becomes "1".
        val action: String
        if (any.action == 10)
            action = "10"
        else if (any.action == 100)
            action = "100"
        else
            action = "1"

        // an empty template or "{-1}" means no configured format, so the default text is used
        if (any.eggType == 1.toString()) {
            if (StringUtils.isEmpty(EggRankFragment.getTypeOneDescFormat())
                || EggRankFragment.getTypeOneDescFormat() == "{-1}"
            ) {
                tvDes?.let {
                    it.text = StringUtils.format(
                        "获得{2}x{3}",
                        arrayOf(action, any.giftName, any.giftAmount.toString())
                    )
                }
            } else {

                // The arguments go in the same order as in the default branch, so a configured
                // template gets action, gift name and amount.
                tvDes?.let {
                    it.text = StringUtils.format(
                        EggRankFragment.getTypeOneDescFormat(), arrayOf(
                            action,
                            any.giftName,
                            any.giftAmount.toString()
                        )
                    )
                }
            }
        } else {
            if (StringUtils.isEmpty(EggRankFragment.getOtherTypeDescFormat())
                || EggRankFragment.getOtherTypeDescFormat() == "{-1}"
            ) {
                tvDes?.let {
                    it.text = StringUtils.format(
                        "获得{2}x{3}",
                        arrayOf(action, any.giftName, any.giftAmount.toString())
                    )
                }
            } else {
                tvDes?.let {
                    it.text = StringUtils.format(
                        EggRankFragment.getOtherTypeDescFormat(), arrayOf(
                            action,
                            any.giftName,
                            any.giftAmount.toString()
                        )
                    )
                }
            }
        }


        ivGift?.let {
            // The image URL is built from the gift id with an empty second argument, then loaded
            // through loaderSize with 130.
            val giftBaseUrl = ImageUrls.giftUrl(any.giftId, "")
            GlideManager.loaderSize(context, it, giftBaseUrl, 130)
        }
        tvGiftPrice?.let {
            it.text = any.giftPrice.toString()
        }
        tvTime?.let {
            it.text = any.timeStr
        }
        tvLive?.let {
            // GONE rather than INVISIBLE, so the marker frees its space when the user is not in a
            // room.
            it.visibility = if (any.isInRoom) View.VISIBLE else View.GONE
        }


    }
}
