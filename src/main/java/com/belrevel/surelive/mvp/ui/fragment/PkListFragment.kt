/*
 * Shows a live room's cross-room PK panel with three tabs: PK history, room rankings and MVP
 * rankings. Each tab method highlights its icon, switches the header and bottom panels, puts its
 * own adapter on the shared RecyclerView and asks the presenter for data. The presenter answers
 * through the PkRankContract.View2 callbacks below, which fill the adapter and the "my rank" row.
 * History pages by sending the id of its last loaded entry as a cursor. The room id comes from the
 * arguments bundle set in newInstance, so initView must run before any tab loads.
 */
package com.belrevel.surelive.mvp.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.belrevel.common.base.BaseFragment
import com.belrevel.common.http.glide.GlideManager
import com.belrevel.surelive.CardTypeUtil
import com.belrevel.surelive.PkRankContract
import com.belrevel.surelive.R
import com.belrevel.surelive.RankResult
import com.belrevel.surelive.RoomResult
import com.belrevel.surelive.RoomStateListener
import com.belrevel.surelive.StringUtils
import com.belrevel.surelive.UrlUtils
import com.belrevel.surelive.mvp.model.entity.H5Entity
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity
import com.belrevel.surelive.mvp.ui.adapter.PKHistoryAdapter
import com.belrevel.surelive.mvp.ui.adapter.PKMVPAdapter
import com.belrevel.surelive.mvp.ui.adapter.PKRanksAdapter
import com.belrevel.surelive.mvp.ui.web.WebViewActivity
import com.belrevel.surelive.ImageUrls
import android.support.v7.widget.RecyclerView

class PkListFragment : BaseFragment<PkRankPresenter>(), PkRankContract.View2 {

    override fun createPresenter(): PkRankPresenter = createRankPresenter()
    /**
     * Each of these getters calls requireView().findViewById on every read, so it throws
     * IllegalStateException when the fragment has no view (before onCreateView or after
     * onDestroyView) and repeats the lookup each time it is used.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val iv_pk_level get() = requireView().findViewById<ImageView>(R.id.iv_pk_level)
    private val tv_s_level get() = requireView().findViewById<TextView>(R.id.tv_s_level)
    private val ivTabHistory get() = requireView().findViewById<ImageView>(R.id.ivTabHistory)
    private val ivTabRanks get() = requireView().findViewById<ImageView>(R.id.ivTabRanks)
    private val ivTabMVP get() = requireView().findViewById<ImageView>(R.id.ivTabMVP)
    private val iv_help get() = requireView().findViewById<ImageView>(R.id.iv_help)
    private val iv_refresh get() = requireView().findViewById<ImageView>(R.id.iv_refresh)
    private val topHistory get() = requireView().findViewById<View>(R.id.topHistory)
    private val topRank get() = requireView().findViewById<View>(R.id.topRank)
    private val topMVP get() = requireView().findViewById<View>(R.id.topMVP)
    private val llBottom get() = requireView().findViewById<View>(R.id.llBottom)
    private val itemPkRanks get() = requireView().findViewById<View>(R.id.itemPkRanks)
    private val itemPkMvp get() = requireView().findViewById<View>(R.id.itemPkMvp)
    private val ivRankRanks get() = requireView().findViewById<ImageView>(R.id.ivRankRanks)
    private val tvRankRanks get() = requireView().findViewById<TextView>(R.id.tvRankRanks)
    private val cl_level get() = requireView().findViewById<View>(R.id.cl_level)
    private val tv_noRank get() = requireView().findViewById<TextView>(R.id.tv_noRank)
    private val tvRoomName get() = requireView().findViewById<TextView>(R.id.tvRoomName)
    private val ivHeaderRanks get() = requireView().findViewById<ImageView>(R.id.ivHeaderRanks)
    private val inLiveMvp get() = requireView().findViewById<View>(R.id.inLiveMvp)
    private val ivRankMvp get() = requireView().findViewById<ImageView>(R.id.ivRankMvp)
    private val tvRankMvp get() = requireView().findViewById<TextView>(R.id.tvRankMvp)
    private val tvUserName get() = requireView().findViewById<TextView>(R.id.tvUserName)
    private val tvMvpCount get() = requireView().findViewById<TextView>(R.id.tvMvpCount)
    private val tvAssistCount get() = requireView().findViewById<TextView>(R.id.tvAssistCount)
    private val ivHeaderMvp get() = requireView().findViewById<ImageView>(R.id.ivHeaderMvp)
    /**
     * Time in milliseconds of the last refresh tap that was accepted; 0 lets the first tap
     * through.
     */
    private var mLastClickTime: Long = 0
    override fun initKotlinView(rootView: View?) {

    }

    override fun getLayoutId(): Int = R.layout.layout_room_pk_list
    private var userInfoInterface: RoomStateListener? = null
    /**
     * Stays "" until initView finds "room_id" in the arguments; that value is then sent with
     * history and ranking requests.
     */
    private var roomId = ""

    /**
     * One adapter per tab, created once and reused when the tabs switch, so a tab's rows stay in
     * its adapter until new data replaces them.
     */
    private val pkHistoryAdapter = PKHistoryAdapter()
    private val pkRanksAdapter = PKRanksAdapter()
    private val pkMVPAdapter = PKMVPAdapter()

    /**
     * Assigned in initView; setPkLevelSrc reads ivPkLevel, so it must not be called before
     * initView.
     */
    lateinit var ivPkLevel: ImageView
    lateinit var tvPkSLevel: TextView

    override fun initView(view: View?) {
        // Reads the key written by newInstance; if the key is missing, roomId keeps its ""
        // default.
        arguments?.run {
            getString("room_id")?.let {
                roomId = it
            }
        }

        // The layout manager is set once; only the adapter changes when the tab changes.
        recyclerView.layoutManager = LinearLayoutManager(getHostActivity())
        ivPkLevel = iv_pk_level
        tvPkSLevel = tv_s_level
        ivTabHistory.setOnClickListener {
            showHistoryTab()
        }

        ivTabRanks.setOnClickListener {
            showRanksTab()
        }

        ivTabMVP.setOnClickListener {
            showMvpTab()
        }

        iv_help.setOnClickListener {
            var mEntity = H5Entity(UrlUtils.getH5Url("module_html/257.html"))
            WebViewActivity.start(requireContext(), mEntity)
        }
        iv_refresh.setOnClickListener {
            // Ignores taps that come too soon after the last one: with the last tap at 5000, a tap
            // at 5800 (gap 800) or 6000 (gap exactly 1000) is dropped, and a tap at 6001 is
            // accepted and becomes the new mark.
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > 1000) {
                mLastClickTime = currentTime
                val imgRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.img_rotate_animation1)
                iv_refresh.startAnimation(imgRotateAnimation)
                // Reloads whichever tab's header is showing by running that tab's show method
                // again, so history starts over from its first page.
                if (topHistory.visibility == View.VISIBLE) {
                    showHistoryTab()
                } else if (topRank.visibility == View.VISIBLE) {
                    showRanksTab()

                } else if (topMVP.visibility == View.VISIBLE) {
                    showMvpTab()

                }

            }

        }

        pkHistoryAdapter.setOnLoadMoreListener({
            val data = pkHistoryAdapter.data
            // The last loaded entry's id is the cursor for the next page; if no item is returned,
            // no request is sent.
            val item = pkHistoryAdapter.getItem(data.size - 1) as RoomResult.CrossRoomPkLog?


            if (item != null) {
                (presenter as PkRankPresenter?)?.getCrossRoomPkLog(false, roomId, item.id)
            }

        }, recyclerView)

        pkRanksAdapter.setOnItemClickListener { _, _, position ->
            val pkRankItem = pkRanksAdapter.getItem(position) as RankResult.PkRankItem?
            pkRankItem?.run {
                room?.run {
                    // Inside room?.run, roomId is the tapped room's id, not this fragment's field;
                    // nothing opens if the item, its room, that id or the listener is null.
                    roomId?.let { userInfoInterface?.openRoom(it) }
                }
            }
        }
        pkMVPAdapter.setOnItemClickListener { _, _, position ->
            val crossRoomMvp = pkMVPAdapter.getItem(position) as RankResult.CrossRoomMvp?
            val userId = crossRoomMvp?.user?.userId
            // userId is null when the item or its user is missing, and it is passed on as null.
            UserInfoActivity.start(getHostActivity(), userId, 0)
        }
        // History is the tab shown first, and showing it loads the first page.
        showHistoryTab()
    }

    fun setUserInfoInterface(userInfoInterface: RoomStateListener?) {
        // The listener is only held in this field; it is not saved in the arguments bundle.
        this.userInfoInterface = userInfoInterface
    }

    /**
     * 创建用于关联的presenter对象
     *
     * @return 相关于该View层的presenter，默认新建一个{@code Presenter}
     */
    protected fun createRankPresenter(): PkRankPresenter {
        // The presenter is given this fragment as its view and reports results back through the
        // View2 callbacks.
        return PkRankPresenter(this)
    }

    override fun initData() {}


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The icon names ending in 2 mark the selected tab. History has no bottom row, so llBottom is
     * hidden.
     */
    private fun showHistoryTab() {
        ivTabHistory.setImageResource(R.mipmap.ic_tab_history2)
        ivTabRanks.setImageResource(R.mipmap.ic_tab_ranks)

        ivTabMVP.setImageResource(R.mipmap.ic_tab_mvp)
        topHistory.visibility = View.VISIBLE
        topRank.visibility = View.GONE
        topMVP.visibility = View.GONE

        llBottom.visibility = View.GONE
        recyclerView.adapter = pkHistoryAdapter
        // Load-more is switched back on because an earlier loadMoreEnd may have turned paging off;
        // the request that follows uses isRefresh true and an empty cursor.
        pkHistoryAdapter.setEnableLoadMore(true)
        (presenter as PkRankPresenter).getCrossRoomPkLog(true, roomId, "")
    }

    private fun showRanksTab() {
        ivTabHistory.setImageResource(R.mipmap.ic_tab_history)
        ivTabRanks.setImageResource(R.mipmap.ic_tab_ranks2)
        ivTabMVP.setImageResource(R.mipmap.ic_tab_mvp)
        topHistory.visibility = View.GONE
        topRank.visibility = View.VISIBLE
        topMVP.visibility = View.GONE
        // The bottom row holds "my rank" for this tab, so the MVP row is hidden.
        itemPkRanks.visibility = android.view.View.VISIBLE
        itemPkMvp.visibility = android.view.View.GONE
        llBottom.visibility = View.VISIBLE
        recyclerView.adapter = pkRanksAdapter
        (presenter as PkRankPresenter).getCrossRoomRank(roomId)
    }

    private fun showMvpTab() {
        ivTabHistory.setImageResource(R.mipmap.ic_tab_history)
        ivTabRanks.setImageResource(R.mipmap.ic_tab_ranks)
        ivTabMVP.setImageResource(R.mipmap.ic_tab_mvp2)
        topHistory.visibility = View.GONE
        topRank.visibility = View.GONE
        topMVP.visibility = View.VISIBLE
        // Only the MVP row of the bottom area is shown on this tab.
        itemPkMvp.visibility = android.view.View.VISIBLE
        itemPkRanks.visibility = android.view.View.GONE
        llBottom.visibility = View.VISIBLE
        recyclerView.adapter = pkMVPAdapter
        (presenter as PkRankPresenter).getCrossRoomMvp()
    }

    override fun setCrossRoomPkLog(isRefresh: Boolean, pkLogs: MutableList<RoomResult.CrossRoomPkLog>?) {

        // A null pkLogs becomes an empty copy, so the checks below only ever see an empty list.
        var list = ArrayList<RoomResult.CrossRoomPkLog>()
        pkLogs?.run {
            list = ArrayList<RoomResult.CrossRoomPkLog>(pkLogs)

        }

        // Ends the loading state first, so the footer is reset for every result, including an
        // empty one.
        pkHistoryAdapter.loadMoreComplete()
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                // An empty first page clears the list and ends paging, so no further page is
                // requested.
                pkHistoryAdapter.setNewData(null)
                pkHistoryAdapter.loadMoreEnd(true)
            } else {
                pkHistoryAdapter.setNewData(list)
            }
        } else if (list == null || list.isEmpty()) {
            // An empty later page means there are no more entries, so paging ends and the loaded
            // rows stay.
            pkHistoryAdapter.loadMoreEnd(true)
        } else {
            pkHistoryAdapter.addData(list)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setCrossRoomRank(myRank: RankResult.PkRankItem?, ranksList: MutableList<RankResult.PkRankItem>?) {
        //我的排名，itemPkRanks
        if (myRank != null) {
            itemPkRanks.visibility = View.VISIBLE
            // A rank below 1 means the room is not ranked: the text shows "99+", the level block
            // is hidden and the no-rank label is shown.
            if (myRank.rank < 1) {
                ivRankRanks.visibility = View.INVISIBLE
                tvRankRanks.visibility = View.VISIBLE
                tvRankRanks.text = "99+"
                cl_level.visibility=View.INVISIBLE
                tv_noRank.visibility=View.VISIBLE
            } else {
                cl_level.visibility=View.VISIBLE
                tv_noRank.visibility=View.INVISIBLE
                // Ranks 1 to 3 show medal images; any other rank shows as text, so rank 7 shows
                // "7".
                when (myRank.rank) {
                    1 -> {
                        ivRankRanks.visibility = View.VISIBLE
                        ivRankRanks.setImageResource(R.mipmap.ic_pk_rank_one)
                        tvRankRanks.visibility = View.GONE
                    }
                    2 -> {
                        ivRankRanks.visibility = View.VISIBLE
                        ivRankRanks.setImageResource(R.mipmap.ic_pk_rank_second)
                        tvRankRanks.visibility = View.GONE
                    }
                    3 -> {
                        ivRankRanks.visibility = View.VISIBLE
                        ivRankRanks.setImageResource(R.mipmap.ic_pk_rank_third)
                        tvRankRanks.visibility = View.GONE
                    }
                    else -> {
                        ivRankRanks.visibility = View.INVISIBLE
                        tvRankRanks.visibility = View.VISIBLE
                        tvRankRanks.text = myRank.rank.toString()
                    }
                }
            }
            tvRoomName.text = StringUtils.formatName(myRank.room.roomName)
            // Loads the room logo at size 400, with its URL built from the room's logo time, base
            // and id.
            GlideManager.loaderSize(getHostActivity(), ivHeaderRanks,
                    ImageUrls.roomLogoUrl(myRank.room.logoTime, myRank.room.base, myRank.room.roomId), 400)
            (presenter as PkRankPresenter).getPkLevelSrc(myRank.star)
        }
        // A null or empty list leaves the adapter as it was, so rows from an earlier load stay on
        // screen.
        if (ranksList == null || ranksList.isEmpty()) {
            return
        }

        pkRanksAdapter.setNewData(ranksList)
    }

    override fun setPkLevelSrc(pkLevelSrc: Int, slevel: Int) {
        // CardTypeUtil maps the level to both an icon and a color string; Color.parseColor throws
        // IllegalArgumentException if that string is not a color it can parse.
        ivPkLevel.setImageResource(CardTypeUtil.getPkLevelIcon(pkLevelSrc))
        if (tv_s_level != null) {
            // The level number is shown as plain text, so slevel 3 becomes "3".
            tv_s_level.text = "" + slevel
            tv_s_level.setTextColor(Color.parseColor(CardTypeUtil.getPkLevelColor(pkLevelSrc)))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setCrossRoomMvp(myRank: RankResult.CrossRoomMvp?, ranksList: MutableList<RankResult.CrossRoomMvp>?) {
        if (myRank != null) {
            // A roomStatus of 1 or 2 shows the live marker; any other value hides it.
            if (myRank.roomStatus == 1 || myRank.roomStatus == 2) {
                inLiveMvp.visibility = View.VISIBLE
            } else {
                inLiveMvp.visibility = View.GONE
            }
            itemPkMvp.visibility = View.VISIBLE
            // Uses the same rank rules as the room ranking: below 1 shows "99+", 1 to 3 show
            // medals, and any higher rank shows its number.
            if (myRank.rank < 1) {
                ivRankMvp.visibility = View.INVISIBLE
                tvRankMvp.visibility = View.VISIBLE
                tvRankMvp.text = "99+"
            } else {
                ivRankMvp.visibility = View.VISIBLE
                tvRankMvp.visibility = View.GONE
                when (myRank.rank) {
                    1 -> {
                        ivRankMvp.visibility = View.VISIBLE
                        ivRankMvp.setImageResource(R.mipmap.ic_pk_rank_one)
                        tvRankMvp.visibility = View.GONE
                    }
                    2 -> {
                        ivRankMvp.visibility = View.VISIBLE
                        ivRankMvp.setImageResource(R.mipmap.ic_pk_rank_second)
                        tvRankMvp.visibility = View.GONE
                    }
                    3 -> {
                        ivRankMvp.visibility = View.VISIBLE
                        ivRankMvp.setImageResource(R.mipmap.ic_pk_rank_third)
                        tvRankMvp.visibility = View.GONE
                    }
                    else -> {
                        ivRankMvp.visibility = View.INVISIBLE
                        tvRankMvp.visibility = View.VISIBLE
                        tvRankMvp.text = myRank.rank.toString()
                    }
                }
            }
            val myUser = myRank.user
            tvUserName.text = StringUtils.formatName(myUser.nickName)
            // Counts are shown with an x in front, so mvp 5 shows as "x5".
            tvMvpCount.text = "x${myRank.mvp}"
            tvAssistCount.text = "x${myRank.ass}"

            //头像框
            val context = getHostActivity()
            // The avatar URL is built from the user's id, logo time and third-party icon URL, then
            // loaded as a circle.
            val url = ImageUrls.resolveLogoUrlWithTime(myUser.userId, myUser.logoTime, myUser.thirdIconurl)
            GlideManager.loaderCircle(context, ivHeaderMvp, url)
        }

        // As with rankings, an empty or null list leaves the MVP rows that were already loaded.
        if (ranksList == null || ranksList.isEmpty()) {
            return
        }
        pkMVPAdapter.setNewData(ranksList)
    }

    /**
     * getCacheList returns this same list object, not a copy, so callers share one instance, and
     * this class never adds to it.
     */
    private val list: ArrayList<Any> = ArrayList()
    fun getCacheList(): ArrayList<Any> {
        return list
    }

    companion object {

        /**
         * 创建新fragement
         * 添加键值对
         *
         * @return {@code BaseFragment} 实例
         */
        fun newInstance(roomId: String, userInfoInterface: RoomStateListener?): PkListFragment {

            // The room id goes into the arguments bundle, while the listener is set directly on
            // the new instance.
            val fragment = PkListFragment()
            fragment.setUserInfoInterface(userInfoInterface)
            val bundle = Bundle()
            bundle.putString("room_id", roomId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
