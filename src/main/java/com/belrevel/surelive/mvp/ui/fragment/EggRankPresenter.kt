/*
 * Drives the smashed-egg rank screen. isShowEggRank fetches the display config and shows the rank
 * only when the user's contribution reaches a threshold. requestEggRank fetches two egg messages,
 * passes them to the view, then loads the rank list. Every view call uses a safe call, so a
 * detached view simply receives nothing.
 */
package com.belrevel.surelive.mvp.ui.fragment

import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.EggRankContract
import com.belrevel.surelive.GuardUtil
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.mvp.model.entity.SmashEggEntity
import com.belrevel.surelive.mvp.model.entity.staticentity.EggDisplayConfig
import java.util.LinkedList

class EggRankPresenter constructor(rootView: EggRankContract.View) : BasePresenter<EggRankContract.Model, EggRankContract.View>(EggRankModel(), rootView) {

    /**
     * 请求当前等级是否显示砸蛋排行榜
     */
    fun isShowEggRank() {
        ApiService.eggConfig.compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<List<EggDisplayConfig>>() {
                    override fun onSuccess(result: List<EggDisplayConfig>) {
                        // Only the first config entry sets the threshold, and the check is
                        // inclusive: with contribute 500, a contribution of exactly 500 shows the
                        // rank.
                        val guard = result[0].contribute.toLong()
                        if (GuardUtil.getContribution() >= guard) {
                            view?.setEggRankVisible(true)
                        } else {
                            view?.setEggRankVisible(false)
                        }
                    }

                    // A failed config request hides the rank.
                    override fun onError(code: Int, msg: String) {
                        view?.setEggRankVisible(false)
                    }
                })
    }


    /**
     * 请求砸蛋排行榜列表
     */
    fun requestEggRank() {
        ApiService.eggMessages.compose(RxSchedulers.applySchedulers())
                .flatMap { t ->
                    val mallet = t["4"]
                    val kettle = t["5"]
                    view?.showEggMessages(mallet?.message, kettle?.message)
                    // Returning the model's observable means the rank fetch starts only after the
                    // messages arrive. A missing key "4" or "5" passes a null message to the view.
                    model.smashEggList.compose(RxSchedulers.applySchedulers())
                }
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<LinkedList<SmashEggEntity>>() {
                    override fun onSuccess(result: LinkedList<SmashEggEntity>) {
                        view?.showRank(result)
                    }
                })
    }

}
