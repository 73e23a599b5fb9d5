package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;

import java.util.List;

/**
 * The room's older rank pages (LiveRoomRankOldFragment, LiveRoomStaticRankFragment) and its VIP
 * board (LiveRoomVIPRankFragment): what a rank presenter hands them.
 */
public class LiveRoomRankContract {
    public interface LiveRoomRankView extends BaseView {
        /** The signed-in user's place on the boards. */
        void onRankResult(UserInfoProto.RankInfo rankInfo);

        /** The boards are to be shown afresh. */
        void onRefreshData();

        /** The signed-in user's row on the VIP board. */
        void onVipRankLoaded(VIPRankVo rankInfo);

        /** A board (CenterModel.getRankList) with the signed-in user's place on it. */
        void onRankLoaded(RankResult.RankQuery query, UserInfoProto.RankInfo rankInfo);

        /** The VIP board's rows. */
        void onVipRankListLoaded(List<VIPRankVo> rankInfoList);
    }
}
