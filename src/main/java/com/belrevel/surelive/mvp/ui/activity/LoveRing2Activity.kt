/*
 * Shows a screen with an animated WebP background and an online-user count, driven by
 * LoveRing2Presenter. initData asks the presenter to load data and sends action code 5. The close
 * button sends code 6. loveRingUserAction treats 5 as an online-count update and finishes the
 * activity on any other value.
 */
package com.belrevel.surelive.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.rastermill.WebpSequenceDrawable
import android.widget.ImageView
import android.widget.TextView
import com.belrevel.common.base.BaseActivity
import com.belrevel.surelive.ActivityUtils
import com.belrevel.surelive.BroadcastResultHolder
import com.belrevel.surelive.GlideUtils
import com.belrevel.surelive.LoveRingContract
import com.belrevel.surelive.R
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo
import com.belrevel.surelive.mvp.presenter.LoveRing2Presenter

class LoveRing2Activity : BaseActivity<LoveRing2Presenter>(), LoveRingContract.View {
    companion object {
        @JvmStatic
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, LoveRing2Activity::class.java))
        }
    }
    override fun createPresenter() = newPresenter()
    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtils.setupWindow(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // The close button does not call finish itself; the screen only closes when
            // loveRingUserAction receives a value other than 5.
            presenter.sendUserAction(6)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.loadData()
        presenter.sendUserAction(5)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_love_ring2
    }

    /**
     * Passes this activity to the presenter as its view.
     */
    protected fun newPresenter() = LoveRing2Presenter(this)


    override fun loveRingUserAction(accept: Int, onlineNum: Int) {
        if (accept == 5) {
            // Example: onlineNum 12 shows 当前在线用户：12 in the label.
            findViewById<TextView>(R.id.tvOnlineNum).text = StringUtils.format("当前在线用户：%d", onlineNum)
        } else {
            finish()
        }
    }

    override fun loveRingBroadcast(broadcast: BroadcastResultHolder.LoveRingBroadcast?) {
    }

    override fun setRingWebp(drawable: WebpSequenceDrawable?) {
        // A null drawable clears the background image.
        findViewById<ImageView>(R.id.ivBackground).setImageDrawable(drawable)
    }

    override fun getUserInfoForLoveBellSuccess(userBase: UserBaseVo?) {
    }

    override fun countDownNext(isFinish: Boolean, s: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the background ImageView through GlideUtils is the only teardown this screen
        // does, and it runs after super.onDestroy.
        GlideUtils.clear(findViewById(R.id.ivBackground))
    }

}
