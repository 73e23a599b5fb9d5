/*
 * Contracts for the cross-room PK lists. The presenter pushes records, room ranks, MVP ranks and
 * the PK level to a View through its show methods. View2 lets a page that already has set methods
 * reuse them: its default show methods forward each call to the matching set method, so such a
 * page implements only the set methods. Model supplies the three lists as observables of wrapped
 * server results.
 */
package com.belrevel.surelive;

import java.util.List;

import io.reactivex.Observable;

/**
 * The cross-room PK lists (PkListFragment): a room's PK records, the rooms' PK rank and the users' MVP rank.
 */
public interface PkRankContract {
    /** What PkRankPresenter hands its page. */
    interface View extends BaseView {
        /**
         * isRefresh goes with each batch of records so the page knows whether this batch is a
         * refresh.
         */
        void showCrossRoomPkLog(boolean isRefresh, List<RoomResult.CrossRoomPkLog> pkLogs);

        /**
         * The caller's own room rank arrives apart from the full list.
         */
        void showCrossRoomRank(RankResult.PkRankItem myRank, List<RankResult.PkRankItem> ranksList);

        void showCrossRoomMvp(RankResult.CrossRoomMvp myRank, List<RankResult.CrossRoomMvp> ranksList);

        /**
         * Both level values are passed through unchanged, and View2 forwards them to
         * setPkLevelSrc.
         */
        void showPkLevel(int pkLevelSrc, int slevel);
    }

    /** The page's names for the same calls. */
    interface View2 extends View {
        void setCrossRoomPkLog(boolean isRefresh, List<RoomResult.CrossRoomPkLog> pkLogs);

        void setCrossRoomRank(RankResult.PkRankItem myRank, List<RankResult.PkRankItem> ranksList);

        void setCrossRoomMvp(RankResult.CrossRoomMvp myRank, List<RankResult.CrossRoomMvp> ranksList);

        void setPkLevelSrc(int pkLevelSrc, int slevel);

        /**
         * Each default method forwards its arguments unchanged, so overriding a show method in a
         * View2 page bypasses the matching set method.
         */
        @Override
        default void showCrossRoomPkLog(boolean isRefresh, List<RoomResult.CrossRoomPkLog> pkLogs) {
            setCrossRoomPkLog(isRefresh, pkLogs);
        }

        @Override
        default void showCrossRoomRank(RankResult.PkRankItem myRank, List<RankResult.PkRankItem> ranksList) {
            setCrossRoomRank(myRank, ranksList);
        }

        @Override
        default void showCrossRoomMvp(RankResult.CrossRoomMvp myRank, List<RankResult.CrossRoomMvp> ranksList) {
            setCrossRoomMvp(myRank, ranksList);
        }

        @Override
        default void showPkLevel(int pkLevelSrc, int slevel) {
            setPkLevelSrc(pkLevelSrc, slevel);
        }
    }

    /**
     * Records are fetched per room with a lastId; the MVP rank takes no room.
     */
    interface Model extends BaseModel2 {
        Observable<com.belrevel.common.http.JsonResultModel<RoomResult.CrossRoomPkLogList>> getCrossRoomPkLog(String roomId, String lastId);

        Observable<com.belrevel.common.http.JsonResultModel<RankResult.CrossRoomRanks>> getCrossRoomRank(String roomId);

        Observable<com.belrevel.common.http.JsonResultModel<RankResult.CrossRoomMvpRanks>> getCrossRoomMvp();
    }
}
