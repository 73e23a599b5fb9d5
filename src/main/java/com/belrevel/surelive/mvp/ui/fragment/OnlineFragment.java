/*
 * Shows a paged list of online users backed by OnlinePresenter, which answers through
 * showOnlineUsers, showMoreUsers and onLoadError. The first load asks for loadOnlineUsers and then
 * the first page. Refreshes and filter changes ask for the first page again, and scrolling to the
 * end asks for the page after the last shown log-on time. filterType is the one piece of state
 * that every page request reads.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.OnlineUserContract2;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;
import com.belrevel.surelive.mvp.presenter.OnlinePresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.OnlineListAdapter;

import java.util.List;

/**
 * The users online now, newest log-on first, a page at a time (the next page starts after the
 * last user's log-on time), filtered by sex (0 all, 1 boys, 2 girls). A tap opens the user's
 * page, the live sign enters the user's room.
 */
public class OnlineFragment extends LazyBaseFragment<OnlinePresenter> implements OnlineUserContract2.OnlineUserView {

    private RecyclerView recyclerView;
    private OnlineListAdapter adapter;
    /**
     * Passed unchanged to every page request; it is 0 until applyFilter sets it.
     */
    private int filterType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online;
    }

    @Override
    protected OnlinePresenter createPresenter() {
        return new OnlinePresenter(this);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OnlineListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                UserInfoActivity.start2(getActivity(), adapter.getItem(position).getUserId(), 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // Entering a room works only when the host is MainActivity; in any other activity
                // a tap on the live sign does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).enterRoom(adapter.getItem(position).getRoomId(), "", 5);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Cursor paging: the log-on time of the last row selects the users after it. For
                // example, rows ending at time T with filter 2 give loadNearbyUsers(2, T, "", 0).
                List<OnLineUserInfoVo> users = adapter.getData();
                presenter.loadNearbyUsers(filterType, users.get(users.size() - 1).getLoginTime(), "", 0);
            }
        }, recyclerView);
    }

    @Override
    protected void loadData() {
        presenter.loadOnlineUsers();
        refreshData();
    }

    /** The first page again. */
    public void refreshData() {
        // Without a presenter nothing is requested, but applyFilter has still stored the new
        // filter for the next request.
        if (presenter != null) {
            presenter.loadNearbyUsers(filterType, 0, "", 0);
        }
    }

    public void applyFilter(int filterType) {
        this.filterType = filterType;
        refreshData();
    }

    /** The first page kept from the last time, shown until the server answers. */
    @Override
    public void showOnlineUsers(List<OnLineUserInfoVo> users) {
        // Fills only an empty list, so this answer never overwrites rows that are already shown.
        if (adapter.getData().isEmpty()) {
            adapter.setNewData(users);
        }
    }

    @Override
    public void showMoreUsers(List<OnLineUserInfoVo> users) {
        // isLoading means a load-more is underway, so the page is appended; any other answer, such
        // as a refresh or a filter change, replaces the list.
        if (adapter.isLoading()) {
            adapter.addOnlineUsers(users);
        } else {
            adapter.setNewData(users);
        }
    }

    @Override
    public void onLoadError() {
        // Marks the pending load-more as failed; the rows already shown stay.
        adapter.loadMoreFail();
    }
}
