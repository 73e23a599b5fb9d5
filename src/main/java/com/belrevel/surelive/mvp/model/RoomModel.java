/*
 * Serves the room list pages, the home rank boards and the banners by building protobuf requests,
 * sending them through BaseModel.request and mapping the answers into entities. getRankList sends
 * one request per board in parallel and zips the answers. It tags each row with its board index,
 * fetches the users for all distinct ids in one request, attaches each profile as JSON, stores the
 * rows locally and splits them into one list per board. getRankListAlt rebuilds the same split
 * from the stored rows. Every room page goes through rooms(), and the owned BannerModel is
 * released with this model.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.LocalDbManager;
import com.belrevel.surelive.LoveBellContract;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间列表、榜单、轮播图
 */
public class RoomModel extends BaseModel implements LoveBellContract.RoomModel2 {
    /**
     * Rooms a list page asks for at a time.
     */
    public static final int PAGE_ROWS = 10;
    /**
     * The home rank boards (charm, rich, popularity) and the week list each shows.
     */
    private static final int[] BOARD_RANK_TYPES = {2, 5, 12};
    /**
     * Each board request asks for start 1 to end BOARD_ROWS, so a board is sized by this value.
     */
    private static final int BOARD_ROWS = 3;
    /**
     * Owned by this model and released in release(); getBanners reads through it.
     */
    private BannerModel bannerModel = new BannerModel();

    @Override
    public void release() {
        // The null check plus the reset below make a second release() a no-op instead of releasing
        // the banner model twice.
        if (bannerModel != null) {
            bannerModel.release();
            bannerModel = null;
        }
        // The owned model is released first, then the base teardown runs.
        super.release();
    }

    /**
     * A list of its own: the home screen puts its fixed pages in front.
     */
    @Override
    public Observable<List<RoomType>> getRoomTypes() {
        // The mutable copy lets a caller insert its fixed pages at the front without changing the
        // list that ConfigRepository emitted.
        return ConfigRepository.getRoomTypes().map(new Function<List<RoomType>, List<RoomType>>() {
            @Override
            public List<RoomType> apply(List<RoomType> types) {
                return new ArrayList<>(types);
            }
        });
    }

    /**
     * Same result as getRoomTypes.
     */
    public Observable<List<RoomType>> loadRoomTypes() {
        return getRoomTypes();
    }

    /**
     * The banners shown now (BannerModel's filter and order).
     */
    @Override
    public Observable<List<RoomBanner>> getBanners() {
        return bannerModel.getRoomBanners();
    }

    /**
     * The boards from the server, which replace the stored ones.
     */
    @Override
    public Observable<List<List<LiveRankInfoEntity>>> getRankList() {
        // One request per entry of BOARD_RANK_TYPES, added in that order, so the position of a
        // source in this list is its board index.
        List<Observable<JsonResultModel<RankingProto.RankingResponse>>> boards = new ArrayList<>();
        for (int rankType : BOARD_RANK_TYPES) {
            boards.add(this.<RankingProto.RankingResponse>request(RankingReqProto.RoomRankingRequest.newBuilder()
                    .setUserId(UserSession.getUserId())
                    .setRankType(rankType)
                    .setStart(1)
                    .setEnd(BOARD_ROWS)
                    .build()));
        }
        // zip waits for all three answers and emits once, and it hands them over in source order.
        // results[0] is therefore the board of rank type 2 and results[2] the board of rank type
        // 12. If any one request fails, the whole stream fails.
        return Observable.zip(boards, new Function<Object[], List<LiveRankInfoEntity>>() {
            @Override
            public List<LiveRankInfoEntity> apply(Object[] results) {
                List<LiveRankInfoEntity> ranks = new ArrayList<>();
                for (int board = 0; board < results.length; board++) {
                    @SuppressWarnings("unchecked")
                    JsonResultModel<RankingProto.RankingResponse> result = (JsonResultModel<RankingProto.RankingResponse>) results[board];
                    // A board whose answer has no data adds no rows, so its list in boards() stays
                    // empty.
                    if (result.getData() == null) {
                        continue;
                    }
                    for (RankingProto.RankingItem item : result.getData().getListList()) {
                        LiveRankInfoEntity entity = RoomConvert.rankInfo2RankInfoEntity(item);
                        // The stored rankType is the board index 0..2, not the server's rank type.
                        // For example, rows of rank type 12 get 2. boards() and the stored copy
                        // rely on this index.
                        entity.setRankType(board);
                        ranks.add(entity);
                    }
                }
                return ranks;
            }
        }).flatMap(new Function<List<LiveRankInfoEntity>, ObservableSource<List<List<LiveRankInfoEntity>>>>() {
            @Override
            public ObservableSource<List<List<LiveRankInfoEntity>>> apply(final List<LiveRankInfoEntity> ranks) {
                // Distinct ids in first-seen order, so a user who appears on two boards is
                // requested once.
                List<String> ids = new ArrayList<>();
                for (LiveRankInfoEntity rank : ranks) {
                    if (!ids.contains(rank.getUserId())) {
                        ids.add(rank.getUserId());
                    }
                }
                // A single user request covers every board, sent with the field mask 23.
                return getUserList(ChatProto.RoomUsersRequest.newBuilder().addAllUserIds(ids).setType(23L).build())
                        .map(new Function<JsonResultModel<UserProto.UserListResponse>, List<List<LiveRankInfoEntity>>>() {
                            @Override
                            public List<List<LiveRankInfoEntity>> apply(JsonResultModel<UserProto.UserListResponse> users) {
                                Map<String, UserProto.UserInfo3> byId = new HashMap<>();
                                // With no user data the map stays empty, and the rows are still
                                // stored and returned, just without a fresh user base.
                                if (users.getData() != null) {
                                    for (UserProto.UserInfo3 user : users.getData().getListList()) {
                                        byId.put(user.getUserId(), user);
                                    }
                                }
                                for (LiveRankInfoEntity rank : ranks) {
                                    UserProto.UserInfo3 user = byId.get(rank.getUserId());
                                    // A row whose user is missing from the answer keeps whatever
                                    // user base the conversion gave it.
                                    if (user != null) {
                                        rank.setUserBase(JsonUtils.toJson(UserConvert.userInfo2UserBaseVo(user)));
                                    }
                                }
                                // The rows are stored with their board index, which lets
                                // getRankListAlt split them the same way without the server.
                                OpenRoomDao.saveAll(ranks, LocalDbManager.getDaoSession().getLiveRankInfoEntityDao());
                                return boards(ranks);
                            }
                        });
            }
        });
    }

    /**
     * The boards stored by the last getRankList.
     */
    @Override
    public Observable<List<List<LiveRankInfoEntity>>> getRankListAlt() {
        // The split is the same as in getRankList, but it is built from the local table, so it
        // works offline and reflects the last successful fetch.
        return OpenRoomDao.loadAll(LocalDbManager.getDaoSession().getLiveRankInfoEntityDao())
                .map(new Function<List<LiveRankInfoEntity>, List<List<LiveRankInfoEntity>>>() {
                    @Override
                    public List<List<LiveRankInfoEntity>> apply(List<LiveRankInfoEntity> ranks) {
                        return boards(ranks);
                    }
                });
    }

    /**
     * Always returns exactly BOARD_RANK_TYPES.length lists, empty ones included, so callers can
     * index boards 0..2 safely. A row with rankType 1 goes into the second list; a row with 3 or
     * -1 is dropped.
     */
    private static List<List<LiveRankInfoEntity>> boards(List<LiveRankInfoEntity> ranks) {
        List<List<LiveRankInfoEntity>> boards = new ArrayList<>();
        for (int board = 0; board < BOARD_RANK_TYPES.length; board++) {
            boards.add(new ArrayList<LiveRankInfoEntity>());
        }
        for (LiveRankInfoEntity rank : ranks) {
            if (rank.getRankType() >= 0 && rank.getRankType() < boards.size()) {
                boards.get(rank.getRankType()).add(rank);
            }
        }
        return boards;
    }

    /**
     * offset is sent as the start of the page and PAGE_ROWS as its size.
     */
    @Override
    public Observable<List<RoomInfoEntity>> getRoomList(String userId, int type, int offset) {
        return rooms(LiveProto.RoomListRequest.newBuilder()
                .setUserId(userId)
                .setRoomType(type)
                .setStart(offset)
                .setRows(PAGE_ROWS));
    }

    /**
     * A page of the rooms whose name or id holds the keyword, of one room type (0: of all).
     */
    public Observable<List<RoomInfoEntity>> searchRooms(String keyword, int type, int offset) {
        // The search is made for the session user, with the keyword added to the same list request
        // that getRoomList uses.
        return rooms(LiveProto.RoomListRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .setRoomType(type)
                .setKeyword(keyword)
                .setStart(offset)
                .setRows(PAGE_ROWS));
    }

    @Override
    public Observable<List<RoomInfoEntity>> getRecommendedRooms() {
        // The first page (offset 0) of room type -1, delivered on whatever thread the request
        // answers on.
        return getRoomList(UserSession.getUserId(), -1, 0);
    }

    @Override
    public Observable<List<RoomInfoEntity>> getRoomsByType(int type) {
        // The only list call here that switches delivery to the main thread.
        return getRoomList(UserSession.getUserId(), type, 0).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The hottest open rooms, for the recommended page.
     */
    @Override
    public Observable<List<RoomInfoEntity>> getHotRooms() {
        // Type 0, the value searchRooms documents as all types; it inherits the main-thread
        // delivery of getRoomsByType.
        return getRoomsByType(0);
    }

    /**
     * Shared by every room page: null data gives an empty list rather than an error.
     */
    private Observable<List<RoomInfoEntity>> rooms(LiveProto.RoomListRequest.Builder request) {
        return this.<RoomResult.RoomList>request(request.build())
                .map(new Function<JsonResultModel<RoomResult.RoomList>, List<RoomInfoEntity>>() {
                    @Override
                    public List<RoomInfoEntity> apply(JsonResultModel<RoomResult.RoomList> result) throws Exception {
                        List<RoomInfoEntity> rooms = new ArrayList<>();
                        if (result.getData() != null) {
                            // a row carries RoomInfo2's fields under the same numbers
                            for (RoomResult.RoomInfo room : result.getData().getListList()) {
                                // parseFrom throws on bytes it cannot read; apply declares throws
                                // Exception, so that failure reaches the subscriber as onError.
                                rooms.add(RoomConvert.roomInfo2Entity(RoomProto.RoomInfo2.parseFrom(room.toByteString())));
                            }
                        }
                        return rooms;
                    }
                });
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomUserIdsResponse>> getRoomUserIds(LiveProto.RoomInfoRequest request) {
        // The request is sent unchanged.
        return request(request);
    }

    /**
     * Same call as getRoomUserIds.
     */
    public Observable<JsonResultModel<RoomProto.RoomUserIdsResponse>> getRoomInfo(LiveProto.RoomInfoRequest request) {
        return getRoomUserIds(request);
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserList(ChatProto.RoomUsersRequest request) {
        // The request is sent unchanged; getRankList uses this call for its profile lookup.
        return request(request);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> getRoomUsers(ChatProto.RoomUsersRequest request) {
        // Same call as getUserList.
        return getUserList(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> sendRoomRequest(int type) {
        // The given type is sent as the action of the request.
        return request(UserReqProto.LoveRingActionRequest.newBuilder().setAction(type).build());
    }

    /** The rooms (halls) of the user's guild. */
    public Observable<JsonResultModel<RoomResult.HallListResponse>> getRoomSummary() {
        // The default instance carries no fields, so the server picks the guild from the session.
        return request(RoomReqProto.HallListRequest.getDefaultInstance());
    }

    /** The square's online members, the page-th page (from 1) of row members. */
    public Observable<JsonResultModel<RoomProto.RoomMemberListResponse>> getOnlineMembers(int page, int row) {
        return request(RoomReqProto.SquareMembersRequest.newBuilder().setPage(page).setRow(row).build());
    }

    /** Puts the user among the square's online members. */
    public Observable<JsonResultModel<Object>> requestSquareOnline() {
        return request(RoomReqProto.SquareOnlineRequest.newBuilder().build());
    }

    /** Whether the room can be entered now. */
    public Observable<JsonResultModel<RoomResult.RoomStatusList>> getRoomStatus(String roomId) {
        return request(RoomReqProto.RoomStateRequest.newBuilder().setRoomId(roomId).build());
    }

    /** A seat action on a user (BtnUpMicView: 1 puts the user on a seat, position 0 the first free one). */
    public Observable<JsonResultModel<Object>> upMic(String roomId, int type, String userId, int position, String content) {
        return request(RoomReqProto.MicActionRequest.newBuilder().setRoomId(roomId).setType(type)
                .setUserId(userId).setPosition(position).setContent(content).build());
    }

    /** Invites a user of the square's online list to the caller's room. */
    public Observable<JsonResultModel<Object>> inviteToSquare(String userId) {
        return request(RoomReqProto.SquareInviteRequest.newBuilder().setUserId(userId).build());
    }

    /** The user's place in the room the user is in. */
    public Observable<JsonResultModel<RoomResult.RoomUserInfo>> getRoomUserInfo() {
        return request(RoomReqProto.RoomUserInfoRequest.newBuilder().build());
    }

    /** The room's cross-room PKs, newest first, after the one with lastId ("": from the newest). */
    public Observable<JsonResultModel<RoomResult.CrossRoomPkLogList>> getCrossRoomPkLog(String roomId, String lastId) {
        // lastId is passed through unchanged, so paging is driven by the id the caller last
        // received.
        return request(RoomReqProto.CrossRoomPkLogRequest.newBuilder().setRoomId(roomId).setLastId(lastId).build());
    }
}
