/*
 * Shows the user's collected rooms in a list that can be refreshed by swiping down, backed by
 * MyCollectionPresenter. The first load, a pull to refresh, returning to the screen and item
 * removal all call presenter.refresh. refreshSuccess stops the spinner and replaces the adapter's
 * whole list. Tapping an item posts an event to open that room. Long-pressing opens an action
 * sheet whose first entry calls addLover or favourHall with false, chosen by favourType.
 */
package com.belrevel.surelive.mvp.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.belrevel.common.base.BaseActivity
import com.belrevel.surelive.ActionSheetDialog
import com.belrevel.surelive.ArrayUtils
import com.belrevel.surelive.DialogConstants
import com.belrevel.surelive.EventBus
import com.belrevel.surelive.EventMessage
import com.belrevel.surelive.FunctionItemDialog.OnFunctionItemClickListener
import com.belrevel.surelive.MyCollectionContract
import com.belrevel.surelive.R
import com.belrevel.surelive.RoomResult.RoomInfo
import com.belrevel.surelive.app.widget.VpSwipeRefreshLayout
import com.belrevel.surelive.mvp.ui.view.TitleBar

class MyCollectionActivity : BaseActivity<MyCollectionPresenter>(), MyCollectionContract.View {

    /**
     * The adapter is created with the activity and kept across refreshes; setNewData swaps its
     * contents instead of replacing the adapter.
     */
    val mAdapter = MyCollectionAdapter()

    override fun createPresenter() = newPresenter()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collection
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleBar>(R.id.title_bar).setOnBackClickListener { finish() }
        findViewById<VpSwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { refresh() }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val room = mAdapter.getItem(position)
            // Rooms without a roomId are skipped, so no event is posted for them.
            room?.roomId?.let {
                // The payload is the room id followed by the number 8.
                EventBus.post(EventMessage("START_LIVE_ROOM_WITH_KEY", ArrayUtils.listOf(it, 8)))
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            if (data != null) {
                // The owner's userId from base, the roomId and favourType let the dialog choose
                // its item list and which presenter call to make.
                showDialog(data.base.userId, data.roomId, data.favourType)
            }
            // Returns true, so the long click is reported as consumed.
            true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        refresh()
    }

    protected  fun newPresenter(): MyCollectionPresenter {
        return MyCollectionPresenter(this)
    }

    fun refresh() {
        presenter.refresh()
    }

    override fun refreshSuccess(result: MutableList<RoomInfo>?) {
        // The spinner is stopped here whether the refresh came from a pull or from code.
        findViewById<VpSwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        mAdapter.setNewData(result)

    }

    override fun removeItem(position: Int) {
        // The position is not used; the whole list is reloaded instead of removing one row.
        refresh()
    }

    private fun showDialog(mainMicUserId: String, hallId: String, favourType: Int) {
        // favourType 1 picks the lover item list, and any other value picks the hall list.
        val actionSheetDialog = ActionSheetDialog(this, if (favourType == 1) DialogConstants.LOVER_ITEMS else DialogConstants.HALL_ITEMS)
        actionSheetDialog.setOnFunctionItemClickListener(OnFunctionItemClickListener { _,  which ->
            if (which == 0) {
                if (favourType == 1) {
                    presenter.addLover(mainMicUserId, false)
                } else {
                    presenter.favourHall(hallId, false, which)
                }
            }
        })
        actionSheetDialog.show()
    }

    /**
     * Reloads whenever the activity restarts after being stopped, such as on returning from
     * another screen.
     */
    override fun onRestart() {
        super.onRestart()
        refresh()
    }
}
