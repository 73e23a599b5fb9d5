/*
 * Lists the rooms of one type through RoomPresenter, which answers through showRoomList and
 * showRoomListError; the other LoveBellView callbacks are left empty. Three fields steer the flow.
 * offset is the start of the page requested, refreshing tells whether the next answer replaces the
 * list or extends it, and pendingRooms holds rooms that arrive before the adapter exists. The
 * parent can hand in a header callback and room updates either before or after initView, and
 * initView replays both once the adapter is in place.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.LoveBellContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomTypeHeaderView;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.presenter.RoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.adapter.RoomTypeAdapter;

import android.support.rastermill.WebpSequenceDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home screen: the rooms of one room type (RoomFragment's tabs), loaded when the
 * page is first seen, refreshed on demand and paged by 10 at the end of the list. A tap enters the
 * room.
 */
public class RoomTypeFragment extends LazyBaseFragment implements LoveBellContract.LoveBellView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;

    /**
     * Starts from the type_id argument, or 0 without arguments; loadRooms may change it later. The
     * value -1 gets no load-more.
     */
    private int typeId;
    private int page;
    /**
     * Start of the last page requested: 0 on a refresh, then 10 more per load-more, giving 0, 10,
     * 20 and so on.
     */
    private int offset;
    /**
     * True makes the next showRoomList clear the rows and install load-more; it starts true so the
     * first answer does both.
     */
    private boolean refreshing = true;
    private RoomTypeAdapter adapter;
    /**
     * Made at most once and then kept. While it exists, the list stays visible even with no rooms.
     */
    private RoomTypeHeaderView headerView;
    private HeaderViewCallback headerViewCallback;
    /**
     * Rooms handed in before the list exists.
     */
    private List<RoomInfoEntity> pendingRooms;

    public interface HeaderViewCallback {
        void onHeaderViewCreated(RoomTypeHeaderView headerView);
    }

    public static RoomTypeFragment newInstance(int typeId, int page) {
        RoomTypeFragment fragment = new RoomTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", typeId);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            typeId = getArguments().getInt("type_id");
            page = getArguments().getInt("page");
        }
        loadingFrameLayout.setEmptyView(R.drawable.default_live, getString(R.string.txt_room_list_empty));
        adapter = new RoomTypeAdapter(getActivity());
        // The adapter gets the room types only when the parent is RoomFragment; otherwise it is
        // built without them.
        if (getParentFragment() instanceof RoomFragment) {
            adapter.setRoomTypes(((RoomFragment) getParentFragment()).getRoomTypes());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                RoomInfoEntity room = (RoomInfoEntity) adapter.getItem(position);
                // A null item or a host other than MainActivity makes the tap do nothing.
                if (room != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).enterRoom(room.getRoomId(), "", 3);
                }
            }
        });
        // The header and the pending rooms are applied only after the adapter and layout manager
        // are set, because both paths use the adapter.
        if (headerViewCallback != null) {
            createHeaderView();
        }
        if (pendingRooms != null) {
            updateRoomInfo(pendingRooms);
            pendingRooms = null;
        }
    }

    @Override
    protected void loadData() {
        loadRooms(typeId);
    }

    /**
     * The callback gets the list's head at once when the page exists, else when it is made.
     */
    public void setHeaderViewCallback(HeaderViewCallback callback) {
        this.headerViewCallback = callback;
        if (adapter != null) {
            createHeaderView();
        }
    }

    /**
     * Repeated calls add the header only once but pass it to the callback again each time.
     */
    private void createHeaderView() {
        if (headerView == null) {
            headerView = new RoomTypeHeaderView(getActivity());
            adapter.addHeaderView(headerView);
        }
        headerViewCallback.onHeaderViewCreated(headerView);
    }

    public int getTypeId() {
        return typeId;
    }

    public void refresh() {
        loadRooms(typeId);
    }

    /**
     * Loads the first page anew; before the page exists it loads when first seen.
     */
    public void loadRooms(int typeId) {
        // Before the presenter exists, the call returns without storing the passed typeId.
        if (presenter == null) {
            return;
        }
        this.typeId = typeId;
        refreshing = true;
        // Resetting offset and setting refreshing make the reply replace the list rather than
        // extend it.
        offset = 0;
        ((RoomPresenter) presenter).loadRoomList(UserSession.getUserId(), typeId, offset);
    }

    @Override
    public void onLoadMoreRequested() {
        refreshing = false;
        // The next page starts 10 rooms further on; for example, after the first page offset goes
        // from 0 to 10.
        offset += 10;
        ((RoomPresenter) presenter).loadRoomList(UserSession.getUserId(), typeId, offset);
    }

    @Override
    public void showRoomList(List<RoomInfoEntity> rooms) {
        // An answer that arrives before the list is built is dropped.
        if (adapter == null) {
            return;
        }
        // A refresh clears the rows and installs load-more again, except for type -1.
        if (refreshing) {
            adapter.getData().clear();
            if (typeId != -1) {
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
        // An empty or null page ends paging. After a refresh it leaves the list empty, so
        // showState then shows the empty state.
        if (rooms == null || rooms.isEmpty()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.appendRooms(rooms);
        }
        adapter.notifyDataSetChanged();
        showState();
    }

    @Override
    public void showRoomListError() {
        if (adapter == null) {
            return;
        }
        adapter.setEnableLoadMore(false);
        // Load-more is switched off after a failure, and the error state shows only when there are
        // no rows to keep showing.
        loadingFrameLayout.setState(adapter.getData().isEmpty() ? LoadingFrameLayout.STATE_ERROR : LoadingFrameLayout.STATE_SUCCESS);
    }

    /**
     * Rooms of this page's type that came with another list: they replace the shown rows of the
     * same rooms, the others are added.
     */
    public void updateRoomInfo(List<RoomInfoEntity> rooms) {
        // Before initView the rooms are copied and kept. A second early call replaces the first
        // batch rather than merging with it.
        if (adapter == null) {
            pendingRooms = new ArrayList<>(rooms);
            return;
        }
        for (RoomInfoEntity room : rooms) {
            // indexOf matches by RoomInfoEntity.equals, so what counts as the same room is decided
            // there.
            int index = adapter.getData().indexOf(room);
            if (index >= 0) {
                adapter.getData().set(index, room);
            } else {
                adapter.getData().add(room);
            }
        }
        adapter.notifyDataSetChanged();
        showState();
    }

    private void showState() {
        boolean empty = adapter.getData().isEmpty();
        loadingFrameLayout.setState(empty ? LoadingFrameLayout.STATE_EMPTY : LoadingFrameLayout.STATE_SUCCESS);
        // With no rooms and no header, the list is gone under the empty state; with no rooms but a
        // header, the empty state is set and the list stays visible.
        recyclerView.setVisibility(empty && headerView == null ? View.GONE : View.VISIBLE);
    }

    /**
     * This page uses only the room-list callbacks; these others do nothing here.
     */
    @Override
    public void showRoomTypes(List<RoomType> types) {
    }

    @Override
    public void showBanners(List<RoomBanner> banners) {
    }

    @Override
    public void showRankList(List<List<LiveRankInfoEntity>> ranks) {
    }

    @Override
    public void showTypeRooms(List<RoomInfoEntity> rooms) {
    }

    @Override
    public void showRoomUsers(UserProto.UserListResponse response) {
    }

    @Override
    public void onUserInfoLoaded(RoomProto.RoomUserIdsResponse response) {
    }

    @Override
    public void showWebpAnimation(WebpSequenceDrawable drawable) {
    }
}
