/*
 * Shows a room's online members as a paged list, with a row for the current user, built locally,
 * placed at the top. updateRoom stores the room and that row's state, then asks the presenter for
 * the first page. Load-more asks for the next page, starting from the current row count. The
 * presenter answers through showMembers, which reads the refreshing flag to either replace the
 * list (adding the self row) or append to it. Tapping a row hands the user id to the room listener
 * if one is set, and otherwise opens the profile screen.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MemberListContract;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.presenter.OnlineMemberPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.adapter.OnlineMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineMemberFragment extends BaseFragment implements MemberListContract.MemberListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private OnlineMemberAdapter adapter;
    private String roomId;
    private String createId;
    private RoomStateListener roomStateListener; // the room screen, if it wants the tapped member
    /**
     * onMic and jobId describe the current user, not the listed members. updateRoom sets them, and
     * buildSelfMember copies them into the self row on each refresh result.
     */
    private boolean onMic;
    private int jobId;
    /**
     * True when the next showMembers result is a first page that replaces the list. A load-more
     * request sets it false so its result is appended. It starts true, so the first result gets
     * the self row.
     */
    private boolean refreshing;

    public OnlineMemberFragment() {
        refreshing = true;
    }

    public void setRoomStateListener(RoomStateListener roomStateListener) {
        this.roomStateListener = roomStateListener;
    }

    /**
     * Ids go into the arguments Bundle so they survive re-creation of the fragment; initView reads
     * them back.
     */
    public static OnlineMemberFragment newInstance(String roomId, String createId) {
        OnlineMemberFragment fragment = new OnlineMemberFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putString("createId", createId);
        fragment.setArguments(args);
        return fragment;
    }

    protected OnlineMemberPresenter newPresenter() {
        return new OnlineMemberPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_member;
    }

    @Override
    public void initView(View root) {
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            createId = getArguments().getString("createId");
        }
        recyclerView.setLayoutManager(new CustomManager(getActivity()));
        // The adapter is built with the argument ids. showMembers later pushes newer ids from
        // updateRoom through setRoomInfo.
        adapter = new OnlineMemberAdapter(roomId, createId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the adapter data, which holds the self row at position 0 after a
                // refresh, so tapping the first row targets the current user.
                MemberInfoVo vo = (MemberInfoVo) OnlineMemberFragment.this.adapter.getData().get(position);
                // A room that listens shows the member its own way (its user card); otherwise the profile opens.
                if (roomStateListener != null) {
                    roomStateListener.onUserClick(vo.getBase().getUserId(), true);
                    return;
                }
                UserInfoActivity.start2(getActivity(), vo.getBase().getUserId(), 2);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(presenter != null) {
                    // The server counts members from 1 and the rows include the self row, so the row
                    // count is the next member's number: 20 rows (19 members) asks from 20.
                    refreshing = false;
                    ((OnlineMemberPresenter) presenter).loadOnlineMembers(adapter.getData().size(), roomId);
                }
            }
        }, recyclerView);
    }

    @Override
    public void initData() {

    }

    /**
     * Without a presenter, only the fields change and no request is sent. With one, the request
     * starts at member 1 and is flagged as a refresh, so its result replaces every row.
     */
    public void updateRoom(String roomId, String createId, boolean onMic, int jobId) {
        this.roomId = roomId;
        this.createId = createId;
        this.onMic = onMic;
        this.jobId = jobId;
        if (presenter != null) {
            this.refreshing = true;
            ((OnlineMemberPresenter) presenter).loadOnlineMembers(1, roomId);
        }
    }

    @Override
    public void showMembers(int total, List<MemberInfoVo> list) {
        // Runs before rows change, because updateRoom may have swapped the room after the adapter
        // was built.
        adapter.setRoomInfo(roomId, createId);
        if (list == null) {
            list = new ArrayList<>();
        }
        // The load-more spinner is ended for both refresh and append results. A null list counts
        // as empty, so a refresh then shows only the self row and an append adds nothing.
        adapter.loadMoreComplete();
        if(refreshing) {
            list.add(0, buildSelfMember());
            adapter.setNewData(list);
        } else {
            adapter.appendMembers(list);
        }
    }

    /**
     * The self row comes from the session and stored settings, not from the server, so it shows
     * even when the page holds no members.
     */
    private MemberInfoVo buildSelfMember() {
        UserBaseVo base = new UserBaseVo();
        base.setUserId(UserSession.getUserId());
        base.setAge(AppSettings.getAge());
        base.setThirdIconurl(AppSettings.getThirdIconUrl());
        base.setNickName(AppSettings.getNickName());
        base.setContributeLv(AppSettings.getContributeLv());
        base.setSex(AppSettings.getSex());
        base.setHeadFrameId(AppSettings.getHeadFrameId());

        MemberInfoVo vo = new MemberInfoVo();
        vo.setBase(base);
        vo.setOnMic(onMic);
        vo.setJobId(jobId);
        return vo;
    }
}
