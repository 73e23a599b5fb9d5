/*
 * Builds a new RoomModel on each call, so it can serve as a lazy initializer.
 */
package com.belrevel.surelive.mvp.model

internal object RoomModelFactory : () -> RoomModel {
    override fun invoke(): RoomModel = RoomModel()
}
