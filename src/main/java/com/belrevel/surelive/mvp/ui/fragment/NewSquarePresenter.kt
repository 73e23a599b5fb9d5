/*
 * Builds the square screen's tab set from a server-side public config, and passes the publish
 * permission and the banner list to the view. quearyTab reads two content-control switches,
 * fetches config 72, splits its value on "&" and adds one title and fragment pair for each known
 * token, in token order, skipping any tab a switch hides. checkCanPublic and getSquareBanner ask
 * NewSquareModel for their data, run it through RxSchedulers and hand the result to the view in
 * onSuccess. The three methods share no state, so they can be called in any order.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.support.v4.app.Fragment
import com.belrevel.common.mvp.BasePresenter
import com.belrevel.surelive.ApiObserver
import com.belrevel.surelive.ApiService
import com.belrevel.surelive.ContentControlManager
import com.belrevel.surelive.FeedType
import com.belrevel.surelive.NewSquareContract
import com.belrevel.surelive.RxSchedulers
import com.belrevel.surelive.mvp.model.entity.SquareBanner
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig

class NewSquarePresenter(rootView: NewSquareContract.View) :
    BasePresenter<NewSquareContract.Model, NewSquareContract.View>(
        NewSquareModel(),
        rootView
    ) {

    fun quearyTab() {
        // titles and fragments stay parallel lists: titles[i] labels fragments[i], because each
        // branch below adds to both together or to neither.
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        // Switch "8" hides the dynamic tab, switch "16" hides the find-friends tab
        val hideDynamic = ContentControlManager.getInstance().isConfigEnabled("8")
        // Both switches are read once, before the request, so a switch that changes while the
        // request is in flight is not applied until quearyTab runs again.
        val hideFindFriends = ContentControlManager.getInstance().isConfigEnabled("16")
        ApiService.getPublicConfig(72)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ApiObserver<PublicConfig>() {
                override fun onSuccess(result: PublicConfig) {
                    val value = result.value
                    // A null value skips setTabs entirely, so the view keeps whatever tabs it
                    // already had.
                    if (value != null) {
                        // Tokens other than "1", "2" and "3" are ignored, and a repeated token
                        // adds its tab twice. For example, "3&1&9" with neither switch set gives
                        // the online tab first, then find-friends.
                        value.split("&").forEach {
                            when (it) {
                                "1" -> {
                                    if (!hideFindFriends) {
                                        titles.add("寻友推荐")
                                        fragments.add(FindFriendsFragment())
                                    }
                                }
                                "2" -> {
                                    if (!hideDynamic) {
                                        titles.add("动态广场")
                                        fragments.add(
                                            DynamicFragment.newInstance(
                                                FeedType.newest, null
                                            )
                                        )
                                    }
                                }
                                "3" -> {
                                    titles.add("在线的人")
                                    fragments.add(OnlineFragment())
                                }
                            }
                        }
                        // Also runs when every token was hidden or unknown, passing empty lists to
                        // the view.
                        view?.setTabs(titles.toTypedArray(), fragments)
                    }
                }
            })

    }

    fun checkCanPublic() {
        view.showLoading()
        model.checkCanPublic()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ApiObserver<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    view.setCanPublic(t)
                }
            })
    }

    fun getSquareBanner() {
        model.getSquareBanner()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ApiObserver<List<SquareBanner>>() {
                override fun onSuccess(result: List<SquareBanner>) {
                    view?.setBanner(result)
                }
            })
    }
}
