/*
 * Shows one participant slot in a PK or MVP ranking: a circular avatar inside a rank frame, an MVP
 * badge, a score label and an add marker. init reads the rank and avatar padding from the PKUser
 * styleable and applies them once after inflating, so each view's frame is fixed. setData and
 * setListData fill the slot and record userId. clear returns the views to an empty look but leaves
 * userId as it was. showPkAdd and hidePkAdd only toggle the add marker.
 */
package com.belrevel.surelive.mvp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.R
import com.belrevel.surelive.UserResult
import com.belrevel.surelive.mvp.model.entity.room.CrossRoomMvpInfoEntity
import com.belrevel.surelive.ImageUrls
import com.belrevel.surelive.StringUtils
import android.widget.ImageView
import android.widget.TextView

class PKUser constructor(context: Context, attrs: AttributeSet) : LinearLayout(
    context,
    attrs
) {
    /**
     * Callers can read it, but only setData and setListData write it; clear does not reset it.
     */
    var userId: String? = null
        private set
    private val iv_user get() = findViewById<ImageView>(R.id.iv_user)
    private val iv_mvp get() = findViewById<ImageView>(R.id.iv_mvp)
    private val tv_score get() = findViewById<TextView>(R.id.tv_score)
    private val iv_pk_add get() = findViewById<ImageView>(R.id.iv_pk_add)

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PKUser)

        // Index 1 is the rank and index 0 the padding in pixels, and both default to 0 when the
        // attribute is missing.
        var rank = typedArray.getInt(1, 0)
        var padding = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()

        // Inflated before initView, because every view property runs findViewById on each access
        // and finds nothing until then.
        View.inflate(context, R.layout.layout_pk_user, this)
        initView(rank, padding)
    }


    private fun initView(rank: Int, padding: Int) {
        // The same padding on all four sides, such as 8 px each, insets the avatar image inside
        // the frame that is set as its background.
        iv_user.setPadding(padding, padding, padding, padding)
        // Only ranks 1, 2 and 3 get a frame and a score background, and rank 1 also gets the MVP
        // badge image; any other rank, including the default 0, keeps the layout's defaults.
        when (rank) {
            1 -> {
                if (iv_mvp != null) {
                    iv_mvp.setImageResource(R.mipmap.ic_mvp)
                }
                if (iv_user != null) {
                    iv_user.setBackgroundResource(R.mipmap.icon_pk_first)
                }
                if (tv_score != null) {
                    tv_score.setBackgroundResource(R.drawable.shape_pk_first_score)
                }
            }
            2 -> {
                if (iv_user != null) {
                    iv_user.setBackgroundResource(R.mipmap.icon_pk_second)
                }
                if (tv_score != null) {
                    tv_score.setBackgroundResource(R.drawable.shape_pk_second_score)
                }
            }
            3 -> {
                if (iv_user != null) {
                    iv_user.setBackgroundResource(R.mipmap.icon_pk_third)
                }
                if (tv_score != null) {
                    tv_score.setBackgroundResource(R.drawable.shape_pk_third_score)
                }
            }
        }
    }


    fun setData(data: CrossRoomMvpInfoEntity, pk: Int) {
        val user = data.user
        this.userId = user.userId
        // pk == 1 shows the formatted score and hides the badge; any other value shows the badge
        // and hides the score, leaving the old score text in place.
        if (pk == 1) {
            if (iv_mvp != null) {
                iv_mvp.visibility = View.GONE
            }
            if (tv_score != null) {
                tv_score.visibility = View.VISIBLE
            }
            if (tv_score != null) {
                tv_score.text = StringUtils.formatNumber(data.score)
            }
        } else {
            if (iv_mvp != null) {
                iv_mvp.visibility = View.VISIBLE
            }
            if (tv_score != null) {
                tv_score.visibility = View.GONE
            }
        }
        if (iv_user != null) {
            val user1 = data.user
            GlideManager.loaderCircle(
                context,
                iv_user,
                ImageUrls.resolveLogoUrlWithTime(user1.userId, user1.logoTime!!.toLong(), user1.thirdIconurl)
            )
        }
    }

    /**
     * Fills the slot from a plain user record, which has no score, so the badge is shown and the
     * score is hidden.
     */
    fun setListData(data: UserResult.UserBase) {
        this.userId = data.userId
        if (iv_mvp != null) {
            iv_mvp.visibility = View.VISIBLE
        }
        if (tv_score != null) {
            tv_score.visibility = View.GONE
        }
        if (iv_user != null) {
            GlideManager.loaderCircle(
                context,
                iv_user,
                ImageUrls.resolveLogoUrlWithTime(
                    data.userId,
                    data.logoTime,
                    data.thirdIconurl
                )
            )
        }
    }

    /**
     * Hides the badge, score and add marker, sets the score text to "0" and puts back the default
     * head image; the rank frame is left as it is.
     */
    fun clear() {
        if (iv_mvp != null) {
            iv_mvp.visibility = View.GONE
        }
        if (tv_score != null) {
            tv_score.visibility = View.GONE
        }
        if (tv_score != null) {
            tv_score.text = 0.toString()
        }
        if (iv_user != null) {
            iv_user.setImageResource(R.mipmap.default_head_icon)
        }
        if (iv_pk_add != null) {
            iv_pk_add.visibility = View.GONE
        }
    }

    fun showPkAdd() {
        if (iv_pk_add != null) {
            iv_pk_add.visibility = View.VISIBLE
        }
    }

    fun hidePkAdd() {
        if (iv_pk_add != null) {
            iv_pk_add.visibility = View.GONE
        }
    }
}
