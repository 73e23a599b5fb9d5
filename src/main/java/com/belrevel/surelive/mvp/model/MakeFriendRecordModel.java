/*
 * Sends the two requests of the friend-making record screen, both through the inherited
 * sendRequest, and returns its Observable unchanged. The first fetches a page of records using a
 * last-id cursor and a row count. The second clears records for one record user.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.MakeFriendRecordContract;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class MakeFriendRecordModel extends BaseModel implements MakeFriendRecordContract.Model {

  @Override
  public Observable<JsonResultModel<UserInfoProto.MakeFriendRecordList>> getMakeFriendLogs(String userID,String minId,int row) {
    ReportProtos.FriendRecordRequest.Builder request = ReportProtos.FriendRecordRequest.newBuilder();
    request.setUserId(userID);
    // minId is sent as the lastId cursor. It must not be null, because the protobuf setter rejects
    // null.
    request.setLastId(minId);
    request.setRow(row);

    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> clearMakeFriendLogs(String recordUserID) {
    ReportProtos.UserRequest.Builder request = ReportProtos.UserRequest.newBuilder();
    request.setUserId(recordUserID);

    return sendRequest(request.build());
  }
}
