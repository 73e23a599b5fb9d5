/*
 * Shows a rolling ticker of egg-smashing rank entries inside its parent fragment. The presenter
 * reports whether the ticker should be visible (showEggRank) and delivers the entries
 * (setEggRankData). A non-empty list starts a 5-second interval that rotates the list and animates
 * two stacked EggRankViews, one sliding up and out while the other slides in from below. A
 * RefreshEggRank event re-requests the data, and the interval is disposed when the view is
 * destroyed.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import com.belrevel.common.base.BaseFragment
import com.belrevel.surelive.DensityUtils
import com.belrevel.surelive.EggRankContract
import com.belrevel.surelive.EventMessage
import com.belrevel.surelive.R
import com.belrevel.surelive.RoomConfigKeys
import com.belrevel.surelive.mvp.model.entity.SmashEggEntity
import com.belrevel.surelive.mvp.ui.activity.EggRankActivity
import com.belrevel.surelive.mvp.ui.view.EggRankView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class EggRankFragment : BaseFragment<EggRankPresenter>(), EggRankContract.View {

    private var animatorSet: AnimatorSet? = null
    private var rollDisposable: Disposable? = null
    private var rankList: LinkedList<SmashEggEntity> = LinkedList()


    companion object {
        // These hold their initial values until the presenter calls setSmashEggMessage. Being
        // companion fields, they are shared by every instance and outlive any single fragment.
        var eggMessage4: String? = "{-1}"
        var eggMessage5: String? = "{-1}"

        // The description templates EggRankView fills in: the mallet's (egg type 1) and the others'.
        fun getTypeOneDescFormat(): String? = eggMessage4

        fun getOtherTypeDescFormat(): String? = eggMessage5
    }

    override fun createPresenter(): EggRankPresenter {
        return EggRankPresenter(this)
    }

    override fun receiverEvent(event: EventMessage<*>?) {
        super.receiverEvent(event)
        if (event?.key == RoomConfigKeys.RefreshEggRank.KEY) {
            presenter.requestEggRank()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_egg_rank
    }

    /**
     * The mallet message becomes the type-one template and the kettle message the template for
     * every other type.
     */
    override fun setSmashEggMessage(malletMessage: String?, kettleMessage: String?) {
        eggMessage4 = malletMessage
        eggMessage5 = kettleMessage
    }

    @SuppressLint("CheckResult")
    override fun initView(view: View?) {
        // The ticker stays hidden until showEggRank(true) arrives. Tapping it opens the full
        // ranking in EggRankActivity.
        requireView().findViewById<FrameLayout>(R.id.ll_root_view).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.ll_root_view).setOnClickListener {
            openActivity(EggRankActivity::class.java)
        }
        // Visibility and data are requested separately, and nothing here orders their responses.
        presenter.isShowEggRank()
        presenter.requestEggRank()
    }

    override fun initKotlinView(view: View?) {}

    override fun initData() {}

    override fun showEggRank(show: Boolean) {
        view?.findViewById<FrameLayout>(R.id.ll_root_view)?.visibility = if (show) View.VISIBLE else View.GONE
        // The parent is told only when it is a MessageFragment, so it can adjust its own layout to
        // the ticker's visibility.
        if (parentFragment is MessageFragment) {
            (parentFragment as MessageFragment).onEggRankVisibilityChanged(show)
        }
    }

    override fun setEggRankData(data: LinkedList<SmashEggEntity>) {
        // An empty list hides the ticker but leaves rankList and any running interval untouched.
        if (data.size == 0) {
            showEggRank(false)
            return
        }
        // The presenter's list is kept by reference, so later rotations and addEggRanData modify
        // that same list.
        rankList = data
        startAutoRoll()
    }

    // Shows the first entry and moves on to the next one every 5 seconds
    @SuppressLint("CheckResult")
    private fun startAutoRoll() {
        // rankList is non-empty here because setEggRankData returns early on an empty list.
        requireView().findViewById<EggRankView>(R.id.eggRankView1).setData(rankList.first)
        // Disposing the previous subscription keeps repeated data loads from stacking several
        // intervals.
        rollDisposable?.dispose()
        // Observable.interval emits on a background scheduler, so ticks are moved to the main
        // thread before touching views. The first tick comes after 5 s.
        rollDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    if (rankList.size > 1) {
                        rotateEggs()
                    }
                }
    }

    // Slides the current entry up and the next one in from below
    private fun rotateEggs() {
        // For example, [A, B, C] becomes [B, C, A]: view2 gets B and slides in while view1, still
        // showing A, slides out.
        rankList.addLast(rankList.removeFirst())
        view?.findViewById<EggRankView>(R.id.eggRankView2)?.setData(rankList.first)
        view?.findViewById<EggRankView>(R.id.eggRankView2)?.visibility = View.VISIBLE
        // The animator set is built once, on the first rotation, and reused. It keeps the views
        // found at that time.
        if (null == animatorSet) {
            // View1 moves from 0 to -72dp and view2 from +72dp to 0, together over 1000 ms.
            val animator1 = ObjectAnimator.ofFloat(view?.findViewById<EggRankView>(R.id.eggRankView1), "translationY", 0.0f, -DensityUtils.dp2px(72f).toFloat())
            val animator2 = ObjectAnimator.ofFloat(view?.findViewById<EggRankView>(R.id.eggRankView2), "translationY", DensityUtils.dp2px(72f).toFloat(), 0.0f)

            animatorSet = AnimatorSet()
            animatorSet!!.setDuration(1000)
            animatorSet!!.playTogether(animator1, animator2)
            animatorSet!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // At the end, view1 takes the new head (B in the example), returns to its resting
                // position, and view2 is hidden again. View1 is therefore always the view at rest
                // between rotations.
                override fun onAnimationEnd(animation: Animator) {
                    view?.findViewById<EggRankView>(R.id.eggRankView1)?.setData(rankList.first)
                    view?.findViewById<EggRankView>(R.id.eggRankView1)?.translationX = 0f
                    view?.findViewById<EggRankView>(R.id.eggRankView1)?.translationY = 0f
                    view?.findViewById<EggRankView>(R.id.eggRankView2)?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animatorSet?.start()
    }

    fun addEggRanData(smashEggEntity: SmashEggEntity) {
        // Index 1 makes the new entry the next one shown at the following rotation. It needs at
        // least one entry already in the list, because LinkedList.add(1, …) on an empty list
        // throws IndexOutOfBoundsException.
        rankList.add(1, smashEggEntity)
    }

    fun toRefresh() {
        // Only visibility is re-queried here; the list is not reloaded.
        presenter?.isShowEggRank()
    }

    override fun onDestroyView() {
        // Disposing before the view goes stops further ticks from reaching the destroyed views.
        rollDisposable?.dispose()
        rollDisposable = null
        super.onDestroyView()
    }
}
