/*
 * Sends three kinds of password-confirmed exchange requests through the model and tells the view
 * when one succeeds. Each method passes its four arguments unchanged to the model call of the same
 * name. It then applies RxSchedulers.ioMain() to the returned stream and subscribes an ApiObserver
 * whose only override is onSuccess, which calls onPaySuccess on the view. No state is kept between
 * calls, and error handling is left to ApiObserver's own defaults.
 */
package com.belrevel.surelive.mvp.ui.activity

import com.belrevel.common.http.JsonResultModel
import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.VerifyPayPasswordContract

/**
 * Builds its own VerifyPayPasswordModel, so callers supply only the view.
 */
class VerifyPayPasswordPresenter(rootView: VerifyPayPasswordContract.View) :
    BasePresenter<VerifyPayPasswordContract.Model, VerifyPayPasswordContract.View>(
        VerifyPayPasswordModel(),
        rootView
    ) {

    //直播间
    fun liveExchange(rechargeId: String, targetId: String, rechargePrice: Int, password: String) {
        model.liveExchange(rechargeId, targetId,rechargePrice,password)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<JsonResultModel<Any>>() {
                override fun onSuccess(model: JsonResultModel<Any>?) {
                    // The view is read with ?. so a success that arrives after the view is gone
                    // does nothing.
                    view?.onPaySuccess()
                }
            })
    }
    fun familyExchange(rechargeId: String, targetId: String, rechargePrice: Int, password: String){
        model.familyExchange(rechargeId, targetId,rechargePrice,password)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<JsonResultModel<Any>>() {

                override fun onSuccess(result: JsonResultModel<Any>) {
                    view?.onPaySuccess()
                }

            })
    }
    //兑换金币
    fun redExchangeGoldShell(rechargeId: String, targetId: String, rechargePrice: Int, password: String) {
        model.redExchangeGoldShell(rechargeId,targetId,rechargePrice,password)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<JsonResultModel<Any>>() {
                override fun onSuccess(model: JsonResultModel<Any>?) {
                    view?.onPaySuccess()
                }
            })
    }

}
