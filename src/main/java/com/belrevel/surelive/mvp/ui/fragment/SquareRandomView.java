/*
 * Shows the header of the square page: animated wave and head-photo views, plus a horizontal list
 * of users fetched by a two-step request, with another layout when the list is empty.
 * getLivePushInfo asks RoomModel for room info and turns its user ids into a room-users request.
 * It hands the result to showRandomList on the main thread, which picks the list or the empty
 * layout through switchLayout. Tapping a list item enters that room through MainActivity, while
 * the start button and the empty layout both open RandomFitActivity.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.app.widget.RandomHeadPhotoView;
import com.belrevel.surelive.app.widget.WaterView;
import com.belrevel.surelive.mvp.model.RoomModel;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.RandomFitActivity;
import com.belrevel.surelive.mvp.ui.adapter.FollowLiveAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public class SquareRandomView extends LinearLayout implements View.OnClickListener {
    private WaterView waterView1;
    private WaterView waterView2;
    private RandomHeadPhotoView randomHeadView;
    private ViewGroup layoutA;
    private ViewGroup layoutB;
    private RecyclerView recyclerView;
    private FollowLiveAdapter adapter;
    
    public SquareRandomView(Context context) {
        super(context);
        initViews();
    }

    public SquareRandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SquareRandomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this, so the layout, listeners and adapter exist before any reload.
     * Data is fetched here only when MainActivity.isLogon is already set; otherwise the first
     * fetch waits for reload or reloadData.
     */
    private void initViews() {
        inflate(getContext(), R.layout.fragment_random, this);
        layoutA = (ViewGroup) findViewById(R.id.layoutA);
        layoutB = (ViewGroup) findViewById(R.id.layoutB);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        waterView1 = (WaterView) findViewById(R.id.water_view1);
        waterView2 = (WaterView) findViewById(R.id.water_view2);
        randomHeadView = (RandomHeadPhotoView) findViewById(R.id.random_view);
        findViewById(R.id.start_random).setOnClickListener(this);
        layoutB.setOnClickListener(this);
        //设置波纹的类型
        waterView1.setType(0);
        waterView2.setType(1);
        randomHeadView.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowLiveAdapter(getResources().getAssets());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from this view's own typed adapter field rather than the
                // callback's parameter, so getItem returns an entry with getRoomId.
                jumpToRoom(SquareRandomView.this.adapter.getItem(position).getRoomId());
            }
        });
        if (MainActivity.isLogon) {
            getLivePushInfo();
        }

    }
    
    private void jumpToRoom(String roomId) {
        // Only a MainActivity context can enter a room; in any other context the tap is ignored.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).enterRoom(roomId, "", 5);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), RandomFitActivity.class);
        getContext().startActivity(intent);
    }
    
    /**
     * reload and reloadData both start a fresh fetch through getLivePushInfo.
     */
    public void reload() {
        getLivePushInfo();
    }

    public void reloadData() {
        getLivePushInfo();
    }

    private void switchLayout(int position) {
        // 1 shows the list layout and 2 the empty layout; any other value leaves both as they are.
        if (position == 1) {
            layoutA.setVisibility(View.VISIBLE);
            layoutB.setVisibility(View.GONE);
        } else if (position == 2) {
            layoutA.setVisibility(View.GONE);
            layoutB.setVisibility(View.VISIBLE);
        }
    }

    public void showRandomList(UserProto.UserListResponse data) {
        // A null response or an empty list, for example zero users, shows layoutB; otherwise the
        // adapter's data is replaced and layoutA is shown.
        if (data == null || data.getListList().size() <= 0) {
            switchLayout(2);
            return;
        }
        adapter.setNewData(data.getListList());
        switchLayout(1);
    }

    public void getLivePushInfo() {

        LiveProto.RoomInfoRequest.Builder builder = LiveProto.RoomInfoRequest.newBuilder();
        // Each call builds its own RoomModel, which the flatMap function captures for the second
        // request.
        final RoomModel roomModel = new RoomModel();

        roomModel.getRoomInfo(builder.build())
                .flatMap(new Function<JsonResultModel, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(JsonResultModel model) throws Exception {
                        // A failed first response becomes a ServerException carrying its state, so
                        // the second request is skipped and the error goes to the subscriber.
                        if (!model.isSuccess()) {
                            return Observable.error(new ServerException(model.getState()));
                        } else {
                            // The data of a successful first response is cast to
                            // RoomUserIdsResponse, and its user ids become the body of the
                            // room-users request.
                            RoomProto.RoomUserIdsResponse response = (RoomProto.RoomUserIdsResponse) model.getData();
                            List<String> itemList = response.getUserIdsList();
                            ChatProto.RoomUsersRequest.Builder builder2 = ChatProto.RoomUsersRequest.newBuilder();
                            builder2.addAllUserIds(itemList);
                            builder2.setType(134217751L);
                            return roomModel.getRoomUsers(builder2.build());

                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                        showRandomList(model.getData());
                    }
                });

    }
    
}
