/*
 * Lists the cards of one user and shows an empty image and text when there are none. The title
 * depends on whether the userId extra is the signed-in user. initData asks MyCarBagPresenter for
 * that user's ranks, and showCarBags then either replaces the list or shows the empty layout.
 * Tapping a card whose isLive is true posts a START_LIVE_ROOM_WITH_KEY event, with taps less than
 * clickInterval apart dropped.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.MyCarBagContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;
import com.belrevel.surelive.mvp.presenter.MyCarBagPresenter;
import com.belrevel.surelive.mvp.ui.adapter.MyCarBagAdapter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 我的卡包
 */
public class MyCarBagActivity extends BaseActivity implements MyCarBagContract.MyCarBagView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LoadingFrameLayout emptyView;

    private MyCarBagAdapter adapter;
    private String userId;
    /**
     * Holds the time of the last accepted tap; it starts at 0, so the first tap is always far
     * enough from it to pass.
     */
    private long lastClickTime;

    private static long clickInterval = 1500;

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card_bag;
    }

    /**
     * The userId extra sets both the title and whose cards are loaded.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, MyCarBagActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // Because equals is called on the session id, a null userId extra simply gives the second
        // title.
        if (UserSession.getCurrentUserId().equals(userId)) {
            titleBar.setTitle("我的卡包");
        } else {
            titleBar.setTitle("贵宾卡");
        }
        titleBar.setOnBackClickListener(this::finish);

        emptyView.setEmptyContent(R.mipmap.icon_vip_card, "暂无贵宾卡，快去获取吧");
        recyclerView.setLayoutManager(new CustomManager(getActivityContext()));

        adapter = new MyCarBagAdapter(userId);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the field because the callback's adapter parameter shadows it;
                // null items and cards that are not live are ignored.
                VIPRankVo vipRankVo = MyCarBagActivity.this.adapter.getData().get(position);
                if (vipRankVo == null) {
                    return;
                }
                if (!vipRankVo.isLive()) {
                    return;
                }
                // Example with a 1500 ms interval: taps at 10000 and 11000 are 1000 apart, so only
                // the first posts; a tap at 12000 is 2000 after the last accepted tap and posts
                // again.
                long now = System.currentTimeMillis();
                // 防止连续点击重复进入直播间
                if (now - lastClickTime > clickInterval) {
                    // The payload holds the room id followed by the number 8.
                    EventBus.post(new EventMessage("START_LIVE_ROOM_WITH_KEY", Arrays.asList(new Serializable[]{vipRankVo.getRoomId(), 8})));
                    lastClickTime = now;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((MyCarBagPresenter) presenter).loadVipRanks(userId);
    }

    protected MyCarBagPresenter createPresenter() {
        return new MyCarBagPresenter(this);
    }

    @Override
    public void showCarBags(List<VIPRankVo> vipRanks) {
        // A null or empty list hides the recycler view and sets state 4 without calling
        // setNewData, so the adapter keeps whatever data it had.
        if (vipRanks == null || vipRanks.size() == 0) {
            emptyView.setState(4);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setNoDataContentTextColor(R.color.color_909090);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Otherwise sets state 5, swaps in the new list and shows the recycler view;
            // emptyView's visibility is left as it was.
            emptyView.setState(5);
            adapter.setNewData(vipRanks);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
