/*
 * Shows a room's VIP ranking list and a bottom panel with the current user's own rank,
 * contribution and progress message. newInstance packs the user and room ids, initView sets up the
 * list and reads them, and loadData asks the presenter for both the user's rank and the list. The
 * presenter replies through onVipRankLoaded and onVipRankListLoaded, and onRefreshData or
 * refreshRank repeat the same two requests. The room state listener must be set before the view is
 * built, because it is handed to the adapter only once.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseFragment;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.GuardUtil;
import com.belrevel.surelive.LiveRoomRankContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RoomStateListener;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;
import com.belrevel.surelive.mvp.model.enums.CardEnum;
import com.belrevel.surelive.mvp.presenter.LiveRoomRankingPresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.AbstractRoomActivity;
import com.belrevel.surelive.mvp.ui.adapter.LiveRoomVipRankListAdapter;
import com.belrevel.surelive.ImageUrls;

import java.util.List;

public class LiveRoomVIPRankFragment extends BaseFragment implements LiveRoomRankContract.LiveRoomRankView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_my_icon)
    ImageView ivMyIcon;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.tv_my_contribute)
    TextView tvMyContribute;
    @BindView(R.id.rl_bottom_my_info)
    RelativeLayout rlBottomMyInfo;
    @BindView(R.id.tv_to_send_gift)
    TextView tvToSendGift;

    private LiveRoomVipRankListAdapter adapter;
    /**
     * Set through setRankListener; initView passes it to the adapter and onDestroy detaches it.
     */
    private RoomStateListener rankListener;
    /**
     * Empty until initView reads the arguments; a Bundle without these keys gives null.
     */
    private String userId = "";
    private String roomId = "";

    public static LiveRoomVIPRankFragment newInstance(String userId, String roomId) {
        LiveRoomVIPRankFragment rankFragment = new LiveRoomVIPRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("room_id", roomId);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_vip_rank;
    }

    @Override
    public void initView(View v) {
        recyclerView.setLayoutManager(new CustomManager(getSafeContext(), OrientationHelper.VERTICAL, false));
        adapter = new LiveRoomVipRankListAdapter();
        recyclerView.setAdapter(adapter);
        // Read once here, so a listener set after initView never reaches the adapter.
        adapter.setListener(rankListener);
        // Shows the user's own name and avatar until onVipRankLoaded replaces them.
        tvMyName.setText(GuardUtil.getNickName());
        GlideManager.loaderCircle(getActivity(), ivMyIcon, GuardUtil.getAvatarUrl());
        // Arguments are read here, so loadData must run after initView to send the real ids.
        if (getArguments()!=null){
            userId = getArguments().getString("user_id");
            roomId = getArguments().getString("room_id");
        }

    }

    @Override
    public void loadData() {
        // Both requests are skipped when no presenter exists; each answer arrives through its own
        // callback.
        if (presenter != null) {
            ((LiveRoomRankingPresenter) presenter).loadMyRank(roomId);
            ((LiveRoomRankingPresenter) presenter).loadRankList(userId, roomId);
        }
    }

    protected LiveRoomRankingPresenter createPresenter() {
        return new LiveRoomRankingPresenter(this);
    }

    public void setRankListener(RoomStateListener rankListener) {
        this.rankListener = rankListener;
    }

    @Override
    public void onVipRankListLoaded(List<VIPRankVo> rankVos) {
        adapter.setNewData(rankVos);
    }

    @Override
    public void onVipRankLoaded(VIPRankVo myRankInfo) {
        String rankStr = "";

        // Type 3 shows the days left and the contribution still needed to keep its level, or
        // nothing when keepContribute is not positive.
        if (myRankInfo.getType() == 3) {
            if (myRankInfo.getKeepContribute() > 0) {
                rankStr = StringUtils.format("保持星耀卡等级%d天还差%s贡献", myRankInfo.getRemainDays(), String.valueOf(myRankInfo.getKeepContribute()));
            } else {
                rankStr = "";
            }
        } else {
            // For other types, an upContribute of 0 selects the fixed seats-full message;
            // otherwise the gap to the next card is shown.
            if (myRankInfo.getUpContribute() == 0) {
                rankStr = "贵宾席已满，超越即可抢夺星耀卡哦";
            } else {
                CardEnum cardType = CardEnum.getCardByType(myRankInfo.getUpType());
                // An upType unknown to CardEnum falls back to the silver card wording; with a
                // known card and an upContribute of 500, the message names that card and 500.
                if (cardType != null) {
                    rankStr = StringUtils.format("距离升级%s近30天还差%s贡献值", cardType.getCardName(), String.valueOf(myRankInfo.getUpContribute()));
                } else {
                    rankStr = StringUtils.format("距离升级白银卡近30天还差%s贡献值", String.valueOf(myRankInfo.getUpContribute()));
                }
            }
        }
        tvMyRank.setText(rankStr);
        tvMyRank.setSelected(true);

        // getUserBase must be non-null here, since both the name and the avatar URL are read from
        // it.
        tvMyName.setText(StringUtils.safeText(myRankInfo.getUserBase().getNickName()));
        // The contribution passes through String.valueOf, so it appears unformatted, for example
        // 12345 as "12345".
        tvMyContribute.setText(StringUtils.format("贡献值：%s", String.valueOf(myRankInfo.getTotalContribute())));
        GlideManager.loaderCircle(getActivity(), ivMyIcon, ImageUrls.resolveLogoUrl(myRankInfo.getUserBase()));
    }

    /**
     * Public entry for hosts; it reloads both the user's rank and the list.
     */
    public void refreshRank() {
        loadData();
    }

    @Override
    public void onRankLoaded(RankResult.RankQuery rankQuery, UserInfoProto.RankInfo rankInfo) {

    }

    @Override
    public void onRankResult(UserInfoProto.RankInfo rankInfo) {

    }

    @Override
    public void onRefreshData() {
        refreshRank();
    }

    @OnClick({R.id.tv_my_rank, R.id.tv_to_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_rank:
                break;
            case R.id.tv_to_send_gift:
                // Only works when hosted in a room (AbstractRoomActivity), which closes its drawers
                // and opens the gift panel; elsewhere the tap does nothing.
                if (getActivity() instanceof AbstractRoomActivity) {
                    AbstractRoomActivity liveRoomActivity = (AbstractRoomActivity) getActivity();
                    if (liveRoomActivity != null)
                        liveRoomActivity.closeDrawerAndRefresh();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the listener from the adapter and dropping the field leaves neither one
        // holding the host after destruction.
        if (adapter != null) {
            adapter.setListener(null);
        }
        if (rankListener != null) {
            rankListener = null;
        }
    }
}
