/*
 * Shows a list whose mode comes from the "type" Intent extra: modes 1 and 2 list users, and mode 4
 * lists rooms to enter. initData sets the title, the empty state and the click handling for that
 * mode, then starts the first load through onRefresh. FollowPresenter calls back into
 * showUserList, showRoomInfo and showInputDialog. Tapping a row either opens a user profile or
 * starts entering a room, and entering a room may first ask for confirmation when the audio engine
 * is already in another channel. onResume reloads the list once whenever the static
 * App.needRefresh flag has been set.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomInfoContract;
import com.belrevel.surelive.mvp.model.entity.MessageEvent;
import com.belrevel.surelive.mvp.presenter.FollowPresenter;
import com.belrevel.surelive.mvp.ui.adapter.FollowAndFansAdapter;

import java.util.List;

public class FollowAndFansActivity extends BaseActivity implements OnRefreshListener, RoomInfoContract.RoomInfoView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Last list passed to showUserList; clicks outside mode 4 index into it, so it must hold the
     * same items as the adapter.
     */
    private List<UserProto.UserInfo3> userList;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;

    /**
     * Stays 0 when the extra is absent; 0 matches no case of the switch in initData but is still
     * passed to loadFollowList.
     */
    private int type;
    private FollowAndFansAdapter adapter;

    /**
     * Only created in mode 4, so showUserList checks it for null before using it.
     */
    private View emptyView;

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the reload, so one setting of the flag causes one reload.
        if (App.needRefresh) {
            App.needRefresh = false;
            if (type == 4) {
                ((FollowPresenter) presenter).followRecommended();
            } else {
                ((FollowPresenter) presenter).loadFollowList(type);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The layout argument is never read, which is why initData can call this method with null.
        if (type == 4) {
            ((FollowPresenter) presenter).followRecommended();
        } else {
            ((FollowPresenter) presenter).loadFollowList(type);
        }
    }

    /**
     * The casts of presenter to FollowPresenter elsewhere in this class depend on createPresenter
     * returning this object.
     */
    protected FollowPresenter createFollowPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return createFollowPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_fans;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }

        // The adapter is built before the switch and receives the same type value, so it formats
        // rows for the current mode.
        adapter = new FollowAndFansAdapter(this, type);
        recyclerView.setLayoutManager(new CustomManager(this));
        recyclerView.setAdapter(adapter);
        switch (type) {
            case 1:
                tvTitle.setText(getResources().getString(R.string.txt_follow));
                // The empty-state button posts a "go_square" event and then closes this screen
                // instead of opening a new one.
                loadingFrameLayout.setEmptyContent(R.drawable.default_attention, "主动关注说不定就有故事了呢？", "前往在线的人", new LoadingFrameLayout.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick() {
                        EventBus.post(new MessageEvent("go_square"));
                        finish();
                    }
                });
                break;
            case 2:
                tvTitle.setText(getResources().getString(R.string.txt_fans));
                loadingFrameLayout.setEmptyContent(R.drawable.default_friends, "还没有粉丝？\n呜呜呜~快去发动态吸引别人关注你呀！", "前往发动态", new LoadingFrameLayout.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick() {
                        Intent intent = new Intent();
                        intent.setClass(FollowAndFansActivity.this, PublishDynamicActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 4:
                tvTitle.setText(getResources().getString(R.string.txt_my_follow));
                // Mode 4 uses an empty view attached to the adapter rather than LoadingFrameLayout
                // empty content; it starts INVISIBLE and showUserList makes it visible once a
                // response arrives.
                emptyView = View.inflate(this, R.layout.empty_view, null);
                ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
                TextView tv_empty = emptyView.findViewById(R.id.tv_empty_explain);
                Button btn_empty = emptyView.findViewById(R.id.btn_empty_view);
                adapter.setEmptyView(emptyView);
                iv_empty.setImageResource(R.mipmap.empty_living);
                tv_empty.setText(getResources().getString(R.string.empty_living));
                adapter.getEmptyView().setVisibility(View.INVISIBLE);
                break;
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 4 lists rooms to enter, the other types list users
                if (FollowAndFansActivity.this.type == 4) {
                    // In mode 4 the room id is read from the adapter's data, with an empty
                    // password.
                    enterRoom(FollowAndFansActivity.this.adapter.getData().get(position).getRoomId(), "");

                } else {
                    // Other modes read the user id from userList, which showUserList fills with
                    // the same list the adapter holds.
                    UserInfoActivity.start2(getActivity(), userList.get(position).getUserId(), 6);
                }
            }
        });

        // Only pull-to-refresh is enabled, and every load replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Initial load; passing null is harmless because onRefresh ignores its argument.
        onRefresh(null);
    }

    @OnClick(R.id.iv_page_back)
    void close() {
        finish();
    }


    @Override
    public void showUserList(UserProto.UserListResponse resp) {
        // Stops the refresh animation for both null and non-null responses.
        refreshLayout.finishRefresh();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A null response clears the adapter and shows loading state 4; otherwise state 5 is shown
        // and the new list replaces the old one.
        if (resp == null) {
            adapter.setNewData(null);
            loadingFrameLayout.showState(4);
            return;
        }
        loadingFrameLayout.showState(5);
        // The same list object is kept here and handed to the adapter, which keeps click positions
        // and userList in step.
        userList = resp.getListList();
        adapter.setNewData(userList);
    }


    @Override
    public void showRoomInfo(RoomProto.RoomInfo info) {
        // The presenter has resolved the room, and the room info is passed to RoomEnterHelper with
        // the arguments false and 7.
        RoomEnterHelper.enterRoom(getActivity(), info, false, 7);
    }

    @Override
    public void showInputDialog(final String id) {
        // Used when the presenter asks for a password: the entered text is sent back with the same
        // room id as a second attempt to enter.
        InputDialog.Builder builder = new InputDialog.Builder(this);
        builder.build().setCallback(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String text) {
                ((FollowPresenter) presenter).enterRoom(id, text);
            }
        });
    }

    private void enterRoom(final String id, final String password) {

        RtcAudioEngine rtcAudioEngine = RtcAudioEngine.getInstance();
        // Confirmation is needed only when the engine is in a channel, getMusicName2 is non-empty
        // and differs from the target id. For example, in a channel with getMusicName2 "A",
        // tapping room "B" shows the dialog, while tapping "A" enters directly.
        if (rtcAudioEngine.isInChannel() && StringUtils.isNotEmpty(rtcAudioEngine.getMusicName2()) && !rtcAudioEngine.getMusicName2().equals(id)) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(getActivity());
            builder.setMessage(R.string.tip_enter_room);
            builder.setPositiveButton("确定", new AlertDialogBuilder.DialogConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    ((FollowPresenter) presenter).enterRoom(id, password);
                }
            });
            // The cancel button has no listener, so cancelling never reaches the presenter.
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            ((FollowPresenter) presenter).enterRoom(id, password);
        }
    }
}
