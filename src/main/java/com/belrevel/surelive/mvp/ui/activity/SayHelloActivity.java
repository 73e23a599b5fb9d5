/*
 * Shows the users whose ids arrive as a JSON string array in the EXTRA_SAY_HELLO_IDS extra.
 * initView parses the ids and asks the presenter for their user infos. showUserInfos puts the
 * returned list into the adapter, and a tap on a row opens a one-to-one chat with that user.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SayHelloContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.presenter.SayHelloPresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.adapter.SayHelloAdapter;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

/**
 * The strangers who greeted the user (ids in EXTRA_SAY_HELLO_IDS), each with the last message of
 * their chat; a tap opens the chat.
 */
public class SayHelloActivity extends BaseActivity<SayHelloPresenter> implements SayHelloContract.View {
    private SayHelloAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seen;
    }

    @Override
    protected SayHelloPresenter createPresenter() {
        return new SayHelloPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("打招呼");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SayHelloAdapter(this);
        // The row item is cast to UserInfo3, so the adapter's data must hold that type; the chat
        // opens as a C2C conversation.
        adapter.setOnItemClickListener((a, view, position) -> ChatActivity.startWithType(this,
                ((UserProto.UserInfo3) adapter.getItem(position)).getUserId(), TIMConversationType.C2C));
        list.setAdapter(adapter);
        // The TypeToken keeps the List<String> element type for the JSON parse.
        List<String> ids = JsonUtils.fromJson(getIntent().getStringExtra(AppConstants3.EXTRA_SAY_HELLO_IDS),
                new TypeToken<List<String>>() {
                });
        presenter.fetchUserInfos(ids);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showUserInfos(UserProto.UserListResponse response) {
        if (response != null) {
            // A null response leaves the rows already shown in place.
            adapter.setNewData(response.getListList());
        }
    }
}
