/*
 * Serves the collection screen's model contract by passing every call to one MyModel instance and
 * returning that instance's observables. Destroying this model also destroys the inner one.
 */
package com.belrevel.surelive.mvp.ui.activity

import com.belrevel.common.http.JsonResultModel
import com.belrevel.surelive.MyCollectionContract
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.mvp.model.MyModel
import com.belrevel.surelive.mvp.model.base.BaseModel

import io.reactivex.Observable

class MyCollectionModel : BaseModel(), MyCollectionContract.Model {


    var myModel:MyModel= MyModel()

    /**
     * The inner model is released before the base class runs its own cleanup.
     */
    override fun onDestroy() {
        myModel.onDestroy()
        super.onDestroy()
    }

    override fun getFavourRoomList(): Observable<JsonResultModel<RoomResult.RoomList>> {
        return myModel.favourRoomList
    }

    override fun favourHall(hallId: String, flag: Boolean): Observable<JsonResultModel<Any>> {
        return myModel.favourHall(hallId,flag)
    }

    override fun addLover(id: String, isFabulous: Boolean): Observable<JsonResultModel<Any>> {
        return myModel.addLover(id,isFabulous)
    }
}
