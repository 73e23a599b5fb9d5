/*
 * Lists the managers of one room whose id arrives in the "roomId" extra set by start. initView
 * reads the id and wires the list, initData asks the presenter for the managers, and showManagers
 * fills the adapter and toggles the empty label. Tapping an avatar opens that user's profile.
 * Tapping remove asks the presenter to remove the manager, and onManagerRemoved then reloads the
 * whole list.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomManagerContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.mvp.presenter.RoomManagerPresenter;
import com.belrevel.surelive.mvp.ui.adapter.RoomManagerAdapter;

import java.util.List;

/**
 * The managers of a room ("roomId"), as its owner sees them from the room's menu; each can be removed.
 */
public class RoomManagerActivity extends BaseActivity<RoomManagerPresenter> implements RoomManagerContract.RoomManagerView {
    private String roomId;
    private RoomManagerAdapter adapter;
    private View emptyView;

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, RoomManagerActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manager;
    }

    @Override
    protected RoomManagerPresenter createPresenter() {
        return new RoomManagerPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read here, before initData, because both the load call and the remove call use it.
        roomId = getIntent().getStringExtra("roomId");
        emptyView = findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_managers);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomManagerAdapter();
        adapter.setListener(new RoomManagerAdapter.ManagerListener() {
            @Override
            public void onAvatarClick(RoomProto.RoomManagerItem item) {
                UserInfoActivity.start(RoomManagerActivity.this, item.getBase().getUserId(), 2);
            }

            @Override
            public void onRemoveClick(RoomProto.RoomManagerItem item) {
                // The list is not changed here; it changes only when onManagerRemoved reloads it.
                presenter.removeManager(roomId, item.getBase().getUserId());
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadManagers(roomId);
    }

    @Override
    public void showManagers(List<RoomProto.RoomManagerItem> managers) {
        adapter.setNewData(managers);
        // The empty label shows only when the presenter returns no managers.
        emptyView.setVisibility(managers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onManagerRemoved() {
        // Reloading rather than deleting the row keeps the list equal to what the presenter
        // returns.
        presenter.loadManagers(roomId);
    }
}
