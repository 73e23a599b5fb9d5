/*
 * Reads type and room from its arguments and asks LiveRoomRankingPresenter for ranks 1 to 50 of
 * that board, on first load and on each refresh. The answer comes back as a ranking plus a user
 * list in showRankingUsers. That method indexes the users by id, picks out the signed-in user's
 * score for getContribution, and hands both to RankAdapter, whose rows look up each name and
 * avatar by id. A tap on a row passes its user id to the RoomStateListener given through
 * setRankCallback.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.LiveRoomRankingPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of a room's boards: the charm (types 21 day, 22 week, 23 month) or rich (24, 25, 26) board of the
 * room, highest first, with the signed-in user's own score on it.
 */
public class LiveRoomRankingFragment extends BaseFragment<LiveRoomRankingPresenter> implements GiftPanelContract.GiftPanelView {
    /** The board's length. */
    private static final int RANK_SIZE = 50;

    private int type;
    private String userId = "";
    private String roomId = "";
    private long contribution;
    private TextView emptyText;
    private RankAdapter adapter;
    /** The room, told of a user tapped on the board (the older rank pages set it). */
    private RoomStateListener rankCallback;

    public static LiveRoomRankingFragment newInstance(int type, String userId, String roomId) {
        LiveRoomRankingFragment fragment = new LiveRoomRankingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("user_id", userId);
        args.putString("room_id", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room_ranking;
    }

    @Override
    protected LiveRoomRankingPresenter createPresenter() {
        return new LiveRoomRankingPresenter(this);
    }

    @Override
    protected void initView(View view) {
        // Without arguments, type stays 0 and roomId stays empty.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            userId = getArguments().getString("user_id");
            roomId = getArguments().getString("room_id");
        }
        emptyText = view.findViewById(R.id.tv_empty);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Types up to 23 are the charm boards and label scores 魅力值; types 24 to 26 label them 贡献值.
        adapter = new RankAdapter(type <= 23);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, row, position) -> {
            // Taps do nothing until setRankCallback has supplied a listener; the second argument
            // is always true.
            if (rankCallback != null) {
                rankCallback.onUserClick(adapter.getItem(position).getUserId(), true);
            }
        });
    }

    @Override
    protected void loadData() {
        refreshRank();
    }

    public void refresh() {
        refreshRank();
    }

    /**
     * Asks for the board again; the presenter reads its second argument as the room and the last three as the
     * board's type and ranks (from 1).
     */
    public void refreshRank() {
        // The presenter is null before createPresenter has run, and then no request is sent.
        if (presenter != null) {
            presenter.fetchRankingList(roomId, roomId, type, 1, RANK_SIZE);
        }
    }

    public void setRankCallback(RoomStateListener rankCallback) {
        this.rankCallback = rankCallback;
    }

    /** The signed-in user's score on this board (0 when not on it). */
    public long getContribution() {
        return contribution;
    }

    @Override
    public void showRankingUsers(RankingProto.RankingResponse ranking, UserProto.UserListResponse users) {
        // An answer that arrives before initView has built the adapter is dropped.
        if (adapter == null) {
            return;
        }
        // Reset so a board without the signed-in user reports 0. If that user's id appears on
        // several rows, the last row's score is kept.
        contribution = 0;
        Map<String, UserProto.UserInfo3> byId = new HashMap<>();
        if (users != null) {
            for (UserProto.UserInfo3 user : users.getListList()) {
                byId.put(user.getUserId(), user);
            }
        }
        if (ranking != null) {
            for (RankingProto.RankingItem item : ranking.getListList()) {
                if (item.getUserId().equals(UserSession.getUserId())) {
                    contribution = item.getRankScore();
                }
            }
        }
        // The map is swapped in before the rows, so every row binds against this answer's users.
        adapter.users = byId;
        // A null ranking clears the rows, and the empty text then depends on what the adapter
        // holds.
        adapter.setNewData(ranking == null ? null : ranking.getListList());
        emptyText.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCurrentUser(UserProto.UserListResponse users) {
    }

    static class RankAdapter extends BaseQuickAdapter<RankingProto.RankingItem, BaseViewHolder> {
        private final boolean charm;
        /**
         * Keyed by user id and replaced whole by showRankingUsers on each answer.
         */
        Map<String, UserProto.UserInfo3> users = new HashMap<>();

        RankAdapter(boolean charm) {
            super(R.layout.item_ranking_list);
            this.charm = charm;
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingProto.RankingItem item) {
            // A ranked user missing from the user list shows the raw user id as the name, and no
            // avatar is loaded for that row.
            UserProto.UserInfo3 user = users.get(item.getUserId());
            helper.setText(R.id.tv_ranking, String.valueOf(item.getRank()))
                    .setText(R.id.tv_name, user == null ? item.getUserId() : StringUtils.nullToEmpty(user.getNickName()))
                    .setText(R.id.tv_ranking_num, String.valueOf(item.getRankScore()))
                    .setText(R.id.tv_ranking_name, charm ? "魅力值" : "贡献值");
            if (user != null) {
                ImageUrls.loadCircleLogo(mContext, helper.getView(R.id.iv_avatar), user);
            }
        }
    }
}
