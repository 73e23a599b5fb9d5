/*
 * Shows at most three of a user's VIP cards in a horizontal list, and opens the full card bag on
 * tap. setUserId stores the id and, once a presenter exists, asks VIPPresenter to load the list.
 * The View2 callback showVipCards trims the result, hands it to the adapter and reveals the root
 * view. initData loads nothing, so cards appear only after setUserId.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.VIPContract;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.presenter.VIPPresenter;
import com.belrevel.surelive.mvp.ui.activity.MyCarBagActivity;
import com.belrevel.surelive.mvp.ui.adapter.VIPCardAdapter;

import java.util.List;

public class VIPCardFragment extends BaseFragment implements VIPContract.View2 {
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VIPCardAdapter adapter;
    /**
     * Null until setUserId is called, and toMyCardBag passes it on unchanged.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_card;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView(View mainView) {
        adapter = new VIPCardAdapter(R.layout.item_user_vip_card);
        // Horizontal and not reversed, so the cards run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachedContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void initData() {
    }

    protected VIPPresenter createPresenter() {
        return new VIPPresenter(this);
    }

    @Override
    public void showVipCards(List<VipCardProto.CardItem> vipCards) {
        // Five cards become the first three. subList returns a view backed by vipCards, so later
        // changes to that list show through in the adapter.
        List<VipCardProto.CardItem> newCards = vipCards.size() > 3 ? vipCards.subList(0, 3) : vipCards;
        adapter.setNewData(newCards);
        // The root view is made visible only once cards have arrived.
        rootView.setVisibility(View.VISIBLE);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Calling this before the presenter exists sends no request, but the id is still kept for
        // the click handler.
        if (presenter != null) {
            ((VIPPresenter) presenter).loadVipList(userId);
        }
    }

    @OnClick(R.id.title_view)
    protected void toMyCardBag() {
        MyCarBagActivity.start(getActivity(), userId);
    }
}
