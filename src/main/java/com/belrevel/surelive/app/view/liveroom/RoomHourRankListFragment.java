/*
 * Shows a ranking of rooms for one room, either per hour or, when hourType is 1, with the
 * presenter's boolean flag set. newInstance stores the room name, id and type as arguments, and
 * initView reads them back. When the fragment is lazily loaded, requestData asks the presenter for
 * the ranking, and the presenter answers through showRank. The first entry of that answer fills
 * the header row under the room name, and the remaining entries fill the list. Tapping a list
 * entry asks the hosting room activity to join that entry's room.
 */
package com.belrevel.surelive.app.view.liveroom;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomHourRankContract;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;
import com.belrevel.surelive.mvp.presenter.RoomHourRankListPresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.adapter.RoomHourRankListAdapter;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class RoomHourRankListFragment extends BaseFragment implements RoomHourRankContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_rank_value)
    TextView tvRankValue;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    @BindView(R.id.ll_living)
    LinearLayout llLiving;
    private RoomHourRankListAdapter rankAdapter;

    private String roomId;
    private int hourType ;

    /**
     * The bundle keys written here must match the ones initView reads, or the fragment starts with
     * a null room id and type 0.
     */
    public static RoomHourRankListFragment newInstance(String roomName, String roomId, int hourType) {
        RoomHourRankListFragment roomHourRankListFragment = new RoomHourRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putInt("hour_type", hourType);
        roomHourRankListFragment.setArguments(bundle);
        return roomHourRankListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hour_room_rank_list;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new CustomManager(getActivity()));
        rankAdapter = new RoomHourRankListAdapter(getActivity());
        recyclerView.setAdapter(rankAdapter);
        // Without arguments, roomId stays null, hourType stays 0 (the non-flag case) and the
        // header name keeps its layout text.
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            hourType = getArguments().getInt("hour_type");
            String roomName = getArguments().getString("roomName");
            tvMyName.setText(roomName);
        }
        // The lambda forwards the tapped position to onItemClick, which looks up the room in the
        // adapter's current data.
        rankAdapter.setOnItemClickListener((adapter, view1, i) -> onItemClick(adapter, view1,i));
    }

    //进入房间
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Joining works only when the host is a room (AbstractRoomActivity). In any other host the
        // click is ignored.
        if (getActivity() instanceof AbstractRoomActivity) {
            ((AbstractRoomActivity) getActivity()).joinRoomConfirm(rankAdapter.getData().get(i).getRoomId());
        }
    }

    /**
     * The ranking is first fetched only when the base fragment reports a lazy load, not in
     * initView.
     */
    @Override
    public void onLazyLoad() {
        requestData();
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new presenter bound to this fragment as its view.
        return createPresenter();
    }

    /**
     * When no presenter exists yet, nothing is requested and the list stays empty.
     */
    public void requestData() {
        if (presenter != null) {
            boolean week = hourType == 1;
            ((RoomHourRankListPresenter) presenter).loadRoomRank(roomId, week);
        }
    }

    protected RoomHourRankListPresenter createPresenter() {
        return new RoomHourRankListPresenter(this);
    }

    @Override
    public void showRank(List<RankRoomInfoEntity> rooms, boolean isExcludeRank) {
        // A null or empty answer leaves both the header and the list showing whatever they showed
        // before.
        if (rooms == null || rooms.size()==0){
            return;
        }
        // remove(0) changes the caller's list, so the presenter must pass a mutable list; with one
        // entry, the adapter receives an empty list.
        RankRoomInfoEntity roomInfo = rooms.remove(0);
        rankAdapter.setNewData(rooms);

        //直播动画
        AnimationDrawable background = (AnimationDrawable) ivLiving.getBackground();
        // The live indicator is shown and its frame animation runs only while the header room is
        // live; otherwise both are hidden and stopped.
        if (roomInfo.isLive()) {
            llLiving.setVisibility(View.VISIBLE);
            background.start();
        } else {
            llLiving.setVisibility(View.GONE);
            background.stop();
        }
        Logger.e("---------------------------------->"+roomInfo);
        String url = ImageUrls.roomLogoUrl(roomInfo.getLogoTime(), roomInfo.getBase(), roomInfo.getRoomId());
        GlideManager.loaderRound(getActivity(), ivAvatar, url);
        // A zero score takes precedence over isExcludeRank: such a room always shows "0" and the
        // "not ranked yet" text, even if it is excluded.
        if (roomInfo.getScore() == 0) {
            tvMyRank.setVisibility(View.GONE);
            tvDescription.setText("暂未上榜");
            tvRankValue.setText("0");
        } else if (isExcludeRank) {
            tvDescription.setText("（特定房间不作排名统计）");
            tvMyRank.setVisibility(View.GONE);
            tvRankValue.setText("");
        } else {
            tvDescription.setText("");
            tvMyRank.setVisibility(View.VISIBLE);
            // Ranks 1 to 3 use medal images with empty text, and any other rank shows its number
            // with no background, for example rank 7 shows "7".
            if (roomInfo.getRank() == 1) {
                tvMyRank.setText("");
                tvMyRank.setBackgroundResource(R.mipmap.icon_room_hour_rank1);
            } else if (roomInfo.getRank() == 2) {
                tvMyRank.setBackgroundResource(R.mipmap.icon_room_hour_rank2);
                tvMyRank.setText("");
            } else if (roomInfo.getRank() == 3) {
                tvMyRank.setBackgroundResource(R.mipmap.icon_room_hour_rank3);
                tvMyRank.setText("");
            } else {
                tvMyRank.setText(String.valueOf(roomInfo.getRank()));
                tvMyRank.setBackgroundResource(0);
            }
            // The score is passed as a string to StringUtils.formatNumber for display.
            tvRankValue.setText(StringUtils.formatNumber(String.valueOf(roomInfo.getScore())));
        }
    }
}
