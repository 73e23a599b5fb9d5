/*
 * Model for the contact picker that forwards each contract call to one of three owned child
 * models. User lookups go to CommonUserInfoModel, the friend list goes to MyModel, and group
 * member paging, invites and group creation go to GroupModel. It adds no mapping, so each returned
 * stream is the child's own. onDestroy releases and nulls the children in declaration order before
 * base cleanup, and calls made after that throw NullPointerException.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.SelectContactContract;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class SelectContactModel extends BaseModel implements SelectContactContract.Model {

  private CommonUserInfoModel userInfoModel = new CommonUserInfoModel();
  private MyModel myModel = new MyModel();
  private GroupModel groupModel = new GroupModel();

  @Override
  public void onDestroy() {
    if (userInfoModel != null) {
      userInfoModel.onDestroy();
      userInfoModel = null;
    }

    if (myModel != null) {
      myModel.onDestroy();
      myModel = null;
    }

    if (groupModel != null) {
      groupModel.onDestroy();
      groupModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<UserInfoProto.UserListResult>> getUserList(List<String> list) {
    // Returns full user records for the given ids, while getUserBriefList below takes the same
    // kind of list for the brief form.
    return userInfoModel.getUserList(list);
  }

  @Override
  public Observable<JsonResultModel<UserInfoProto.UserBriefListResult>> getUserBriefList(List<String> list) {
    return userInfoModel.getUserBriefList(list);
  }

  @Override
  public Observable<JsonResultModel<UserInfoProto.FriendListResult>> getFriendList(int queryMode) {
    return myModel.getFriendList(queryMode);
  }

  @Override
  public ObservableSource<JsonResultModel<ContactProto.MembersResponse>> getGroupMembersFirstPage(String groupId) {
    // Returned as an ObservableSource, matching the contract, so it can be returned directly from
    // a flatMap function.
    return groupModel.getGroupMembersFirstPage(groupId);
  }

  @Override
  public Observable<JsonResultModel<ContactProto.GroupMembersResult>> inviteGroupMembers(String groupId, List<String> list) {
    return groupModel.inviteGroupMembers(groupId, list);
  }

  @Override
  public Observable<JsonResultModel<ContactProto.GroupMembersResult>> createGroup(String uidStr, List<String> list) {
    // uidStr is forwarded unchanged alongside the member list.
    return groupModel.createGroup(uidStr, list);
  }
}
