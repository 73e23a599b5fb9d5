package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.RankResult;
import com.belrevel.surelive.RankingReqProto;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Requests several screens share: the user search (the server's user search, a page of pageSize users, page
 * counting from 1), as the share screens show it; values the server keeps for the user under a key (the
 * secretary's WeChat binding), and those kept for a user; a contact whose conversation the user took up; the
 * users online now, as the home screen asks for them.
 */
public class DataModel extends BaseModel {

    public Observable<JsonResultModel<UserInfoProto.SearchResult>> search(String keyword, int page, int pageSize) {
        SensitiveCheckProtos.SearchRequest request = SensitiveCheckProtos.SearchRequest.newBuilder().setKeyword(keyword)
                .setStart((page - 1) * pageSize).setEnd(page * pageSize).build();
        return this.<UserProto.SearchUserResponse>request(request).map(answer -> {
            UserInfoProto.SearchResult.Builder result = UserInfoProto.SearchResult.newBuilder();
            if (answer.getData() != null) {
                for (UserProto.OnlineUserProto user : answer.getData().getListList()) {
                    result.addList(UserInfoProto.SearchUser.newBuilder().setSlogan(user.getSlogan()).setPosition(user.getPosition())
                            .setBase(UserInfoProto.UserBase.newBuilder().setUserId(user.getBase().getUserId())
                                    .setNickName(user.getBase().getNickName()).setLogoTime(user.getBase().getLogoTime())
                                    .setThirdIconurl(user.getBase().getThirdIconurl()).setSex(user.getBase().getSex())
                                    .setAge(user.getBase().getAge())));
                }
            }
            return JsonResultModel.getResult(answer.getState(), 0, result.build());
        });
    }

    public Observable<JsonResultModel<Object>> saveData(String key, int type, String value) {
        return request(UserReqProto.SaveDataRequest.newBuilder().setKey(key).setType(type).setValue(value).build());
    }

    public Observable<JsonResultModel<Object>> handleContact(String contactId) {
        return request(ChatProto.HandleContactRequest.newBuilder().setContactId(contactId).build());
    }

    public Observable<JsonResultModel<Object>> queryData(String userId) {
        return request(UserReqProto.QueryDataRequest.newBuilder().setUserId(userId).build());
    }

    public Observable<List<OnLineUserInfoVo>> getOnlineUsers(int sex, long loginTime, String overLookUserId, int onlineType) {
        return new HomeModel().getOnlineUsers(sex, loginTime, overLookUserId, onlineType);
    }

    /** The rooms' cross-room PK rank, with the room's own place. */
    public Observable<JsonResultModel<RankResult.CrossRoomRanks>> getCrossRoomRank(String roomId) {
        return request(RankingReqProto.CrossRoomRankRequest.newBuilder().setRoomId(roomId).build());
    }

    /** The users' cross-room PK MVP rank, with the user's own place. */
    public Observable<JsonResultModel<RankResult.CrossRoomMvpRanks>> getCrossRoomMvp() {
        return request(RankingReqProto.CrossRoomMvpRequest.newBuilder().build());
    }
}
