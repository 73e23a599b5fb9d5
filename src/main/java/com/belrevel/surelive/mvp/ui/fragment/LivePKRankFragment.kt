/*
 * Declares a fragment that hooks into the BaseFragment lifecycle with a LivePKRankPresenter and
 * acts as the view side of LivePKRankContract.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.view.View
import com.belrevel.common.base.BaseFragment
import com.belrevel.surelive.LivePKRankContract

class LivePKRankFragment : BaseFragment<LivePKRankPresenter>(), LivePKRankContract.View2 {

    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun initView(view: View?) {
        TODO("not implemented")
    }

    override fun initData() {
        TODO("not implemented")
    }

    override fun createPresenter(): LivePKRankPresenter {
        TODO("not implemented")
    }
}
