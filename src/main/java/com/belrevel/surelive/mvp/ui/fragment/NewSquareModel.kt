/*
 * Supplies square-page data: a posting-permission check passed on from PublicModel, and banners
 * gated by public config 84. Both helper models are built lazily, and the banner stream pairs two
 * requests before it emits.
 */
package com.belrevel.surelive.mvp.ui.fragment

import com.belrevel.surelive.ApiService
import com.belrevel.surelive.NewSquareContract
import com.belrevel.surelive.mvp.model.PublicModel
import com.belrevel.surelive.mvp.model.SquareModel
import com.belrevel.surelive.mvp.model.base.BaseModel
import com.belrevel.surelive.mvp.model.entity.SquareBanner
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class NewSquareModel : BaseModel(), NewSquareContract.Model {

    /**
     * The helper models are created on first use, not when NewSquareModel is constructed.
     */
    private val publicModel by lazy { PublicModel() }

    private val squareModel by lazy { SquareModel() }

    override fun checkCanPublic(): Observable<Boolean> {
        return publicModel.checkCanPublic()
    }

    override fun getSquareBanner(): Observable<List<SquareBanner>> {
        // zip waits for both the banner list and the config, and an error from either source fails
        // the combined stream.
        return Observable.zip(
            squareModel.getSquareBanner(),
            ApiService.getPublicConfig(84),
            // banners are shown only while public config 84 is "0"
            BiFunction<List<SquareBanner>, PublicConfig, List<SquareBanner>> { banners, bannerSwitch ->
                if ("0" == bannerSwitch.value) {
                    return@BiFunction banners
                }
                return@BiFunction mutableListOf<SquareBanner>()
            }
        )
    }

}
