/*
 * Lists the egg rank in a RecyclerView. initView asks EggRankPresenter for the rank, and the
 * presenter answers through the EggRankContract.View callbacks. setEggRankData replaces the rows,
 * and setSmashEggMessage hands its two messages to EggRankFragment's companion instead of showing
 * them. showEggRank does nothing on this screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.EggRankContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.SmashEggEntity;
import com.belrevel.surelive.mvp.ui.fragment.EggRankFragment;
import com.belrevel.surelive.mvp.ui.fragment.EggRankPresenter;
import com.belrevel.surelive.mvp.ui.view.EggRankView;

import java.util.LinkedList;

/**
 * The egg rank in full (opened from the ticker, EggRankFragment): the latest egg smash wins.
 */
public class EggRankActivity extends BaseActivity<EggRankPresenter> implements EggRankContract.View {
    /**
     * Each row's root view is cast to EggRankView, which renders the entry itself, so
     * item_egg_rank_list must have that view as its root.
     */
    private final BaseQuickAdapter<SmashEggEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<SmashEggEntity, BaseViewHolder>(R.layout.item_egg_rank_list) {
                @Override
                protected void convert(BaseViewHolder helper, SmashEggEntity item) {
                    ((EggRankView) helper.itemView).setData(item);
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_rank;
    }

    @Override
    protected EggRankPresenter createPresenter() {
        return new EggRankPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The request goes out after the adapter is attached, so data arriving later has a list to
        // fill.
        presenter.requestEggRank();
    }

    @Override
    public void showEggRank(boolean show) {
    }

    @Override
    public void setSmashEggMessage(String malletMessage, String kettleMessage) {
        // The mallet and kettle messages are kept on the companion for EggRankFragment; this
        // activity does not display them.
        EggRankFragment.Companion.setEggMessage4(malletMessage);
        EggRankFragment.Companion.setEggMessage5(kettleMessage);
    }

    @Override
    public void setEggRankData(LinkedList<SmashEggEntity> data) {
        // setNewData replaces any earlier rows with the new list.
        adapter.setNewData(data);
    }
}
