/*
 * Shows a treasure box's gift list as a horizontal strip under a description line, and hides
 * itself when there is no box. The layout is inflated once in init, which also attaches the
 * RecyclerView to one adapter for the life of the view. setData fills the description and passes
 * the parsed gift entries to that adapter. A tap on the detail text goes to the last
 * OnExplainListener that was set.
 */
package com.belrevel.surelive.mvp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.belrevel.surelive.R
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity
import android.widget.TextView

class BoxGiftDetails(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val mAdapter = BoxDetailAdapter()
    /**
     * Looked up on every access rather than cached, so it resolves only after init has inflated
     * the layout.
     */
    private val recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
    private val tvDetail get() = findViewById<TextView>(R.id.tvDetail)
    private val tvDes get() = findViewById<TextView>(R.id.tvDes)

    private var explainListener: OnExplainListener? = null

    init {
        View.inflate(context, R.layout.layout_treasurebox_details, this)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = mAdapter
        tvDetail.setOnClickListener {
            explainListener?.onExplain()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(any: GiftListEntity?) {
        // A null entity or a missing box collapses the view with GONE so it takes no space, and
        // the adapter keeps its previous list.
        if (any == null || any.treasureBox == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        tvDes.text = "开启" + any.treasureBox.boxname + ",将会给主播赠送以下一款礼物"
        // detail is a comma separated list of "giftId=..." entries; only the part before '=' is shown
        any.treasureBox.detail?.split(",")?.let { detail ->
            val list = ArrayList<String>()
            // For a detail of "12=3,45=1" the list becomes ["12", "45"], and an entry with no '='
            // is kept whole; a null detail leaves the adapter untouched.
            detail.forEach {
                list.add(it.split("=")[0])
            }
            mAdapter.alterdatetime = any.alterdatetime
            mAdapter.setNewData(list)
        }
    }

    fun setExplainListener(explainListener: OnExplainListener?) {
        this.explainListener = explainListener
    }

    interface OnExplainListener {
        fun onExplain()
    }

}
