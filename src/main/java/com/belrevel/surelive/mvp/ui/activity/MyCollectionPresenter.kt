/*
 * Drives the collection screen. Each method takes an observable from the model, applies
 * RxSchedulers.applySchedulers(), and reports success to a view that may already be null. refresh
 * loads the favourite rooms, while favourHall and addLover send a toggle flag. Only onSuccess is
 * overridden, so ApiObserver's own handling applies to failures.
 */
package com.belrevel.surelive.mvp.ui.activity

import com.belrevel.common.http.JsonResultModel
import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.MyCollectionContract
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.RxSchedulers

class MyCollectionPresenter(rootView: MyCollectionContract.MyCollectionContractView) :
        BasePresenter<MyCollectionContract.Model, MyCollectionContract.MyCollectionContractView>(MyCollectionModel(),rootView) {

    fun refresh() {
        model.getFavourRoomList().compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<JsonResultModel<RoomResult.RoomList>>() {
                    override fun onSuccess(result: JsonResultModel<RoomResult.RoomList>) {
                        // A missing body, a missing list and an empty list all reach the view as
                        // null. The view then has to handle only one "nothing to show" case.
                        if(result.data==null||result.data.listList==null||result.data.listList.size==0) {
                            rootView?.showFavourRoomList(null)
                        } else {
                            rootView?.showFavourRoomList(result.data.listList)
                        }

                    }
                })
    }

    fun favourHall(hallId: String, flag: Boolean,position:Int) {
        model.favourHall(hallId,flag).compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<JsonResultModel<Any>>() {
                    override fun onSuccess(model: JsonResultModel<Any>?) {
                        // The caller's position is passed back unchanged so the view knows which
                        // row the change affects.
                        rootView?.onOperationSuccess(position)
                    }
                })
    }

    fun addLover(createId: String, flag: Boolean) {
        model.addLover(createId,flag).compose(RxSchedulers.applySchedulers())
                .subscribe(object : ApiObserver<JsonResultModel<Any>>() {
                    override fun onSuccess(model: JsonResultModel<Any>?) {
                        // addLover takes no position, so this always reports position 0.
                        rootView?.onOperationSuccess(0)
                    }
                })

    }
}
