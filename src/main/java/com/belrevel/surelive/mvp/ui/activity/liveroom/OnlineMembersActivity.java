/*
 * Shows the members currently online in one live room and lets the user open a member's profile
 * from the list. start() puts the room id into the launching intent, and initView reads it back,
 * builds the adapter and asks the presenter for page 0. The presenter answers through showMembers,
 * which appends the page or marks the list as exhausted. A pull-to-refresh empties the adapter and
 * asks for page 0 again, while loading more does nothing. The back button and a bus event of type
 * "xiaohui_online" both close the screen.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.MemberListContract;
import com.belrevel.surelive.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.presenter.OnlineMemberPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.OnlineMemberAdapter;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;

import java.util.List;

/**
 * 房间在线成员
 */
public class OnlineMembersActivity extends BaseActivity implements MemberListContract.MemberListView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OnlineMemberAdapter adapter;
    private boolean loaded = false;
    private String roomId;

    /**
     * The room id travels under the extra key "roomId", which initView reads twice; both sides
     * must keep using the same key, or the screen gets a null room id.
     */
    public static void start(Activity context, String roomId) {
        Intent intent = new Intent(context, OnlineMembersActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_member;
    }

    /**
     * The presenter receives this activity as its view and reaches the base class through
     * providePresenter; initView and onRefresh cast the inherited presenter field back to
     * OnlineMemberPresenter, which only holds while this method returns that type.
     */
    protected OnlineMemberPresenter createPresenter() {
        return new OnlineMemberPresenter(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_online_members);
        recyclerView.setLayoutManager(new CustomManager(this));
        adapter = new OnlineMemberAdapter(getIntent().getStringExtra("roomId"), null);
        recyclerView.setAdapter(adapter);
        // The field is filled before the first request so that onRefresh can later reload the same
        // room without reading the intent again.
        roomId = getIntent().getStringExtra("roomId");
        ((OnlineMemberPresenter) presenter).loadOnlineMembers(0, roomId);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData() and the item is cast to
                // MemberInfoVo, so this adapter must only ever hold that type. The
                // value 2 is passed through unchanged.
                UserInfoActivity.start(getContext(), ((MemberInfoVo)
                        OnlineMembersActivity.this.adapter.getData().get(position)).getBase().getUserId(), 2);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The bus's events arrive here (BaseActivity.onReceiveEvent). Only an event of type "xiaohui_online" is handled, and it closes this screen; every other
     * type is ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        switch (event.getType()) {
            case "xiaohui_online":
                finish();
                break;
        }
    }

    /**
     * Members are appended only when the page is non-null and non-empty; a null or empty page goes
     * to refreshLayout.setNoMoreData(true) instead. The start position is not read here.
     */
    @Override
    public void showMembers(int totalPageSize, List<MemberInfoVo> members) {
        refreshLayout.finishLoadMore();
        if (members != null && members.size() != 0) {
            adapter.appendMembers(members);
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Because showMembers only appends, the old rows are removed and the view is told so
        // before page 0 is requested, so the reload starts from an empty list instead of adding to
        // the previous one.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        ((OnlineMemberPresenter) presenter).loadOnlineMembers(0, roomId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {

    }
}
