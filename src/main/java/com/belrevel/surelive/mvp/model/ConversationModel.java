/*
 * Supplies the conversation screen's data as RxJava observables. Single-request calls go straight
 * through BaseModel.request, and user and contact lookups go to the two owned child models. The
 * three conversation-map methods turn a list of ids into a map keyed by id, and a null or empty
 * list gets an empty map without any request. release must come last: it nulls both children, so
 * any later delegating call would throw NullPointerException.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.RoomManageProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ConversationContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.user.ConversationVo;
import com.belrevel.surelive.mvp.model.entity.user.StrangerBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.google.protobuf.Message;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the conversation list: who looked at the user's page, the welcome message of the
 * secretary (asked for by its code), and whether the user sees report notices (an official
 * account that is a patrol manager). It turns stranger, user and group ids into lookup maps and
 * hands user lookups to a CommonUserInfoModel and contact actions to a DataModel, both owned here.
 */
public class ConversationModel extends BaseModel implements ConversationContract.Model {

    /**
     * Created with this model and freed in release. getStrangerConversations, getUserBaseMap,
     * getUserInfos and getUserBaseList all use this same instance.
     */
    private CommonUserInfoModel userInfoModel = new CommonUserInfoModel();
    private DataModel dataModel = new DataModel();

    /**
     * Frees each child before the base and nulls it, so a second release call skips the child.
     */
    @Override
    public void release() {
        if (userInfoModel != null) {
            userInfoModel.release();
            userInfoModel = null;
        }
        if (dataModel != null) {
            dataModel.release();
            dataModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<Object>> fetchWelcome(String code) {
        // The code must be a decimal integer string, and Integer.parseInt runs when the method is
        // called. So "12" sends type 12, but null or "abc" throws NumberFormatException to the
        // caller instead of becoming an error on the observable.
        return request(ChatProto.MessageRequest.newBuilder().setType(Integer.parseInt(code)).build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.SeenInfo>> fetchSeenInfo(ChatProto.Request request) {
        return request(request);
    }

    @Override
    public Observable<Boolean> hasUnread() {
        // The answer comes entirely from OfficialModel.isOfficialAndPatrol; this model reads and
        // stores nothing for it.
        return OfficialModel.isOfficialAndPatrol();
    }

    @Override
    public Observable<Boolean> getOfficialStatus() {
        return OfficialModel.isOfficialUser();
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.SubmitResp>> submitRequest(ReportProtos.SubmitReq body) {
        // cast selects the generic request of BaseModel
        return request((Message) body);
    }

    @Override
    public Observable<Map<String, ConversationVo>> getStrangerConversations(List<String> list) {
        // Null or empty input sends no request and yields a fresh, mutable empty HashMap, so
        // callers can treat every result as a map.
        if (list == null || list.size() == 0) {
            return Observable.just(new HashMap<>());
        } else {
            return
                    userInfoModel
                            .getStrangerBaseList(list)
                            .map(jsonResultModel -> {
                                // A new map is built for each response. Ids the server does not
                                // return are simply absent: asking for three ids and getting two
                                // bases back gives two entries.
                                Map<String, ConversationVo> data = new HashMap<>();
                                if (jsonResultModel.getData() != null &&
                                        jsonResultModel.getData().getBaseList() != null) {
                                    for (int i = 0; i < jsonResultModel.getData().getBaseCount(); i++) {
                                        StrangerBaseVo userBaseVo = UserConvert.userBase2UserBaseVo(jsonResultModel.getData().getBase(i));
                                        // Keyed by the id read from the converted value. If an id
                                        // repeats, the later base in response order wins.
                                        data.put(userBaseVo.getUserId(), userBaseVo);
                                    }
                                }
                                return data;
                            });
        }

    }

    @Override
    public Observable<Map<String, UserBaseVo>> getUserBaseMap(List<String> list) {
        if (list == null || list.size() == 0) {
            return Observable.just(new HashMap<>());
        } else {
            return
                    userInfoModel
                            .getUserBaseList(list)
                            .map(jsonResultModel -> {
                                Map<String, UserBaseVo> data = new HashMap<>();
                                if (jsonResultModel.getData() != null &&
                                        jsonResultModel.getData().getListList() != null) {
                                    for (int i = 0; i < jsonResultModel.getData().getListCount(); i++) {
                                        // Keyed by the proto's own user id, read before
                                        // conversion. A repeated id keeps the later entry.
                                        data.put(jsonResultModel.getData().getList(i).getUserId(), UserConvert.userBase2UserBaseVo(jsonResultModel.getData().getList(i)));
                                    }
                                }
                                return data;
                            });
        }
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(List<String> userIds, long needVipInfo) {
        return userInfoModel.getUserInfos(userIds, needVipInfo);
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserBaseList>> getUserBaseList(List<String> userIds) {
        return userInfoModel.getUserBaseList(userIds);
    }

    @Override
    public Observable<JsonResultModel<Object>> handleContact(String contactId) {
        return dataModel.handleContact(contactId);
    }

    @Override
    public Observable<Map<String, ConversationVo>> getGroupConversations(List<String> list) {
        if (list == null || list.size() == 0) {
            return Observable.just(new HashMap<>());
        } else {
            RoomManageProto.GetGroupInfosReq.Builder builder = RoomManageProto.GetGroupInfosReq.newBuilder();
            builder.addAllGroupIds(list);
            // The explicit type argument fixes request's generic reply type to GroupInfoList,
            // which the mapper below reads.
            return this.<ContactProto.GroupInfoList>request(builder.build())
                    .map(new Function<JsonResultModel<ContactProto.GroupInfoList>, Map<String, ConversationVo>>() {
                        @Override
                        public Map<String, ConversationVo> apply(JsonResultModel<ContactProto.GroupInfoList> result) throws Exception {
                            Map<String, ConversationVo> data = new HashMap<>();
                            if (result.getData() != null &&
                                    result.getData().getInfosList() != null) {
                                for (int i = 0; i < result.getData().getInfosCount(); i++) {
                                    // Keyed by group id, with each GroupInfo converted once
                                    // through UserConvert.groupInfo2GroupVo. A repeated group id
                                    // keeps the later entry.
                                    data.put(result.getData().getInfos(i).getGroupId(),
                                            UserConvert.groupInfo2GroupVo(result.getData().getInfos(i)));
                                }
                            }
                            return data;
                        }
                    });
        }

    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserRecordList>> getLatestUserRecord(String groupId) {
        // Asks for a single row from the start of the list, using an empty lastId and row 1. The
        // given id is written into the request's userId field.
        ReportProtos.UserRecordListReq.Builder builder = ReportProtos.UserRecordListReq.newBuilder();
        builder.setUserId(groupId);
        builder.setLastId("");
        builder.setRow(1);
        return request(builder.build());
    }
}
