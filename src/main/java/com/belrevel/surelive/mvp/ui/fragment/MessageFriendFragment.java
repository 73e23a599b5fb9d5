/*
 * Shows the stored friends from FriendUserDbManager as soon as the view is built, then replaces
 * them wholesale with the list the presenter returns through showFriends. Each row shows only the
 * user name, and a tap opens a one-to-one chat with that row's user id.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.CountryContract;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.CountryEntity;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.presenter.MessagePresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's friends, each opening its chat: the friend database first, then the server's friends
 * through MessagePresenter, which keeps them in the database. A follow that makes a friend posts
 * NOTIFY_ADD_LOVER to this class, and the list is loaded again, as each time the message tab is shown.
 */
public class MessageFriendFragment extends BaseFragment<MessagePresenter> implements CountryContract.CountryView {
    private BaseQuickAdapter<FriendUserInfo, BaseViewHolder> adapter;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_friend;
    }

    @Override
    protected void initView(View view) {
        RecyclerView list = view.findViewById(R.id.rv_friend);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<FriendUserInfo, BaseViewHolder>(R.layout.item_message_friend) {
            @Override
            protected void convert(BaseViewHolder helper, FriendUserInfo item) {
                helper.setText(R.id.tv_friend_name, item.getUserName());
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> ChatActivity.startWithType(getContext(),
                adapter.getItem(position).getUserId(), TIMConversationType.C2C));
        list.setAdapter(adapter);
        // The first rows come from the local database, before any server answer, so the list is
        // not blank while loading.
        adapter.setNewData(FriendUserDbManager.getInstance().findAll());
    }

    @Override
    protected void loadData() {
        presenter.loadFriends();
    }

    @Override
    public void showFriends(ArrayList<FriendUserInfo> friends) {
        // Replaces the rows entirely; nothing is merged with the database rows.
        adapter.setNewData(friends);
    }

    @Override
    public void showCountries(List<CountryEntity> countries) {
    }

    @Override
    public void onLoadError() {
    }

    @Override
    public void onEventMessage(EventMessage message) throws Exception {
        // The target must be exactly this class, not a subclass, and adapter must exist, so an
        // event that arrives before initView triggers no load.
        if (getClass() == message.getTarget() && "NOTIFY_ADD_LOVER".equals(message.getKey()) && adapter != null) {
            presenter.loadFriends();
        }
    }
}
