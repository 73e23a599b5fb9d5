/*
 * Shows room moments in a list whose row cap and pin come from public configs 136 and 137.
 * loadData requests both configs and the moments from the presenter; each result, arriving in any
 * order, stores its value and redraws through showRows, which reads all three. A tap passes the
 * row to presenter.enterRoom.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.FindFriendsContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomMomentData;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The find-friends page of the square: open rooms with their owners' lines, the pinned one first
 * (its pin hidden when public config 137 says 1), at most as many rows as public config 136 says
 * (0 all). A tap enters the room when it can be entered now.
 */
public class FindFriendsFragment extends LazyBaseFragment<FindFriendsPresenter> implements FindFriendsContract.View2 {

    private FindFriendsAdapter adapter;
    /**
     * Starts empty, so a config redraw that comes before the moments finds no first row and shows
     * none; showRoomMoments must not pass null.
     */
    private LinkedList<RoomMomentData> moments = new LinkedList<>();
    private boolean showPin = true;
    /**
     * 0, the starting value, means no cap.
     */
    private int maxRows;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_friends;
    }

    @Override
    protected FindFriendsPresenter createPresenter() {
        return new FindFriendsPresenter(this);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FindFriendsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                presenter.enterRoom(position, adapter.getItem(position));
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadPublicConfigs();
        presenter.loadRoomMoments();
    }

    @Override
    public void showRoomMoments(LinkedList<RoomMomentData> moments) {
        this.moments = moments;
        showRows();
    }

    private void showRows() {
        RoomMomentData first = moments.peekFirst();
        // Only a first row with top flag 1 is pinned, and only while config 137 is not 1;
        // otherwise the top id is empty.
        adapter.setTopId(showPin && first != null && first.getTopFlag() == 1 ? first.getRoomId() : "");
        // A cap of 5 with 10 moments shows 5 rows; a cap of 0 or below shows all 10.
        int rows = maxRows > 0 ? Math.min(maxRows, moments.size()) : moments.size();
        // The sublist is copied so that the adapter does not hold a view backed by moments.
        adapter.setNewData(new ArrayList<>(moments.subList(0, rows)));
    }

    @Override
    public void onRoomAvailable(int position, RoomMomentData roomMomentData) {
        // Enters the room only when hosted by MainActivity; otherwise nothing happens.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).enterRoom(roomMomentData.getRoomId(), "", 5);
        }
    }

    @Override
    public void onRoomUnavailable() {
        ToastUtil.show(R.string.find_friends_room_closed);
    }

    @Override
    public void onConfig136Loaded(int value) {
        maxRows = value;
        showRows();
    }

    @Override
    public void onConfig137Loaded(int value) {
        showPin = value != 1;
        showRows();
    }
}
