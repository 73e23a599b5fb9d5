/*
 * Sends user lookups by id. The many methods funnel into a few requests: fetchUsers for full
 * profiles, fetchUserInfo(List) for short ones, and one direct request per UserInfoProto list.
 * Single-id methods wrap the id in a one-element list. Overloads with the same name can return
 * different response types, so check the parameters before choosing one.
 */
package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * Users by id, as the screens ask for them. Each kind of answer has its own request: the full
 * profiles (UserProto.UserListResponse, ChatProto.RoomUsersRequest whose type is the mask of the
 * fields wanted), the short ones (UserProto.CharacterListResponse) and the UserInfoProto lists.
 */
public class CommonUserInfoModel extends BaseModel {

    /**
     * Every field of the profile.
     */
    public static final long ALL_FIELDS = -1L;

    /**
     * Every full-profile method ends here; the request is sent unchanged.
     */
    public Observable<JsonResultModel<UserProto.UserListResponse>> fetchUsers(ChatProto.RoomUsersRequest request) {
        return request(request);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> fetchUserInfoList(List<String> userIds, long mask) {
        // The mask travels in the request's type field.
        return fetchUsers(ChatProto.RoomUsersRequest.newBuilder().addAllUserIds(userIds).setType(mask).build());
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfoList(List<String> userIds, long mask) {
        return fetchUserInfoList(userIds, mask);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> fetchUserInfo(String userId, long mask) {
        // Collections.singletonList gives an immutable one-element list, so single-user calls send
        // a list of exactly one id.
        return fetchUserInfoList(Collections.singletonList(userId), mask);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfo(String userId, long mask) {
        return fetchUserInfo(userId, mask);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> fetchUser(String userId, long mask) {
        return fetchUserInfo(userId, mask);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfo(String userId) {
        // The same request as getUserInfoList(String), with every field.
        return fetchUserInfo(userId, ALL_FIELDS);
    }

    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfoList(String userId) {
        return fetchUserInfo(userId, ALL_FIELDS);
    }

    /**
     * Unlike fetchUserInfo(String, long), this overload returns the short CharacterListResponse,
     * and its mask is fixed to ALL_FIELDS.
     */
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> fetchUserInfo(List<String> userIds) {
        return request(UserReqProto.CharacterListRequest.newBuilder().addAllUserIds(userIds).setMask(ALL_FIELDS).build());
    }

    /**
     * Returns the short profiles, while fetchUserInfoList(List, long) returns full
     * UserListResponse profiles.
     */
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> fetchUserInfoList(String userId) {
        return fetchUserInfo(Collections.singletonList(userId));
    }

    /**
     * Same call as fetchUserInfo(List); the two-argument getUserInfos returns a UserInfoProto list
     * instead.
     */
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> getUserInfos(List<String> userIds) {
        return fetchUserInfo(userIds);
    }

    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(List<String> userIds, long mask) {
        // The only UserInfoProto request that takes a mask; the caller's mask is sent as given.
        return request(UserReqProto.UserInfoListRequest.newBuilder().addAllUserIds(userIds).setMask(mask).build());
    }

    public Observable<JsonResultModel<UserInfoProto.StrangerBaseList>> getStrangerBaseList(List<String> userIds) {
        // This request and the ones below send only the ids; the server decides which fields to
        // return.
        return request(UserReqProto.StrangerBaseListRequest.newBuilder().addAllUserIds(userIds).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserBaseList>> getUserBaseList(List<String> userIds) {
        return request(UserReqProto.UserBaseListRequest.newBuilder().addAllUserIds(userIds).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserListResult>> getUserList(List<String> userIds) {
        return request(UserReqProto.UserListRequest.newBuilder().addAllUserIds(userIds).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserBriefListResult>> getUserBriefList(List<String> userIds) {
        return request(UserReqProto.UserBriefListRequest.newBuilder().addAllUserIds(userIds).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserDetail>> getUserDetail(String userId) {
        return request(UserReqProto.UserDetailRequest.newBuilder().setUserId(userId).build());
    }
}
