/*
 * Builds personal-center and ranking requests. Most methods fill one request message, using the
 * session user id where needed, and return the inherited request Observable. getRoomRankAround
 * chains two requests. It first loads ranking entries around a room, then loads room details for
 * those ids, then merges rank and score into entities. The queried room's entry is placed first.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.RankKeyProto;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class CenterModel extends BaseModel {
    /**
     * 获取个人中心信息
     */
    Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile(){
        // The user id always comes from UserSession, not from a caller argument.
        CenterProto.UserProfileRequest.Builder builder = CenterProto.UserProfileRequest.newBuilder();
        builder.setUserId(UserSession.getUserId());
        return request(builder.build());
    }


    /**
     * 获取直播间列表
     */
    public Observable<JsonResultModel<RoomResult.RoomList>> getRankByIndex(String queryId, int ifToQueryId, boolean getTopOne){
        // queryId fills the request's user id, and ifToQueryId fills its index field.
        CenterProto.RoomListRequest.Builder builder = CenterProto.RoomListRequest.newBuilder();
        builder.setUserId(queryId);
        builder.setIndex(ifToQueryId);
        builder.setGetTopOne(getTopOne);
        return request(builder.build());
    }

    /**
     * 通用榜单接口 赋值选项不同调出不同的榜单
     * @param rankType 榜单类型
     */
    public Observable<JsonResultModel<RankResult.RankQuery>> getRankList(int rankType,int start,int end){
        // start and end are passed unchanged as the range bounds for the chosen rank type.
        CenterProto.RankListRequest.Builder builder = CenterProto.RankListRequest.newBuilder();
        builder.setUserId(UserSession.getUserId());
        builder.setRankType(rankType);
        builder.setStart(start);
        builder.setEnd(end);
        return request(builder.build());
    }

    /**
     * 通过key获取榜单数据
     */
    public Observable<JsonResultModel<RankKeyProto.RankWithKeyResult>> getRankWithKey(String key, String lastId){
        CenterProto.RankKeyRequest.Builder builder = CenterProto.RankKeyRequest.newBuilder();
        builder.setUserId(UserSession.getUserId());
        // The page size is fixed at 20 rows per call.
        builder.setRow(20).setKey(key);
        // lastId acts as a cursor. It is set only when non-empty, so a first page is requested
        // with no lastId.
        if(StringUtils.isNotEmpty(lastId)){
            builder.setLastId(lastId);
        }
        return request(builder.build());
    }

    /**
     * 获取主播榜周围
     */
    public Observable<List<RankRoomInfoEntity>> getRoomRankAround(String roomId , boolean before){
        CenterProto.RoomRankAroundRequest.Builder builder = CenterProto.RoomRankAroundRequest.newBuilder();
        // Rank type 31 and range 1 to 300 are fixed. before selects the pre flag sent to the
        // server.
        builder.setRoomId(roomId).setPre(before).setRankType(31)
                .setStart(1).setEnd(300);
        // flatMap makes the room detail request wait for the rank response. The second request
        // uses the ids from that response.
        return this.<RankResult.RankRoomResult>request(builder.build()).flatMap(new Function<JsonResultModel<RankResult.RankRoomResult>, ObservableSource<List<RankRoomInfoEntity>>>() {
            @Override
            public ObservableSource<List<RankRoomInfoEntity>> apply(JsonResultModel<RankResult.RankRoomResult> model) throws Exception {
                List<String> roomIds = new ArrayList<>();
                // Null rank data leaves the list empty, and only the queried room is then looked
                // up.
                if(model.getData() != null){
                    for(int i = 0; i< model.getData().getListCount(); i++){
                        roomIds.add(model.getData().getList(i).getRoomId());
                    }
                }
                // The queried room is appended if the rank list lacks it. For example, ranks [A,
                // B] with room C give ids [A, B, C].
                if(!roomIds.contains(roomId)){
                    roomIds.add(roomId);
                }
                if(roomIds.size()==0){
                    return Observable.just(new ArrayList<>());
                }
                // All collected ids go in one request for room details.
                RoomActionProto.RoomListByIdsRequest.Builder builder = RoomActionProto.RoomListByIdsRequest.newBuilder();
                builder.addAllRoomIds(roomIds);
                return CenterModel.this.<RoomResult.RoomInfosResult>request(builder.build()).map(new Function<JsonResultModel<RoomResult.RoomInfosResult>, List<RankRoomInfoEntity>>() {
                    @Override
                    public List<RankRoomInfoEntity> apply(JsonResultModel<RoomResult.RoomInfosResult> data) throws Exception {
                        List<RankRoomInfoEntity> rankEntities = new ArrayList<>();
                        // Null data from either response falls back to a default instance, so the
                        // loops below see zero entries instead of null.
                        RoomResult.RoomInfosResult result = data.getData() != null ? data.getData() : RoomResult.RoomInfosResult.getDefaultInstance();
                        RankResult.RankRoomResult rankResult = model.getData() != null ? model.getData() : RankResult.RankRoomResult.getDefaultInstance();
                        RankRoomInfoEntity myInfo = new RankRoomInfoEntity();
                        for(int i=0;i<result.getInfosCount();i++){
                            boolean hasAdd = false;
                            RankRoomInfoEntity info = RoomConvert.baseRoomInfo2RankRoomInfoEntity(result.getInfos(i));
                            // The queried room's entity takes the overall rank and score from the
                            // rank result, with rank cast from long to int.
                            if(roomId.equals(result.getInfos(i).getRoomId())){
                                myInfo = RoomConvert.baseRoomInfo2RankRoomInfoEntity(result.getInfos(i));
                                myInfo.setRank((int) rankResult.getRank());
                                myInfo.setScore(rankResult.getScore());
                            }
                            // Rank and score are copied from the first rank entry whose room id
                            // matches. Rooms not in the rank list are left out of the list built
                            // here.
                            for(int j=0;j<rankResult.getListCount();j++){
                                if(result.getInfos(i).getRoomId().equals(rankResult.getList(j).getRoomId())){
                                    info.setRank(rankResult.getList(j).getRank());
                                    info.setScore(rankResult.getList(j).getScore());
                                    hasAdd = true;
                                    break;
                                }
                            }
                            // rankEntities follows the order of the detail response, not rank
                            // order.
                            if(hasAdd){
                                rankEntities.add(info);
                            }
                        }
                        // The queried room is inserted at index 0 even if no detail came back for
                        // it, in which case it is an empty entity. If it is also ranked, it
                        // appears twice. For example, details [A, B, C] with ranks [A, B] give [C,
                        // A, B].
                        rankEntities.add(0,myInfo);
                        return rankEntities;
                    }
                });
            }
        });
    }
}
