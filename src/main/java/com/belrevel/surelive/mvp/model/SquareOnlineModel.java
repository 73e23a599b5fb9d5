/*
 * Lists online square members through an owned RoomModel, converting each protobuf member into a
 * MemberInfoVo and dropping the signed-in user. requestSquareOnline is forwarded unchanged. The
 * child is released in onDestroy before base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.SquareOnlineContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SquareOnlineModel extends BaseModel implements SquareOnlineContract.Presenter {

  private RoomModel roomModel = new RoomModel();

  @Override
  public void onDestroy() {
    if (roomModel != null) {
      roomModel.onDestroy();
      roomModel = null;
    }

    super.onDestroy();
  }

  /** Online members, excluding the current user. */
  @Override
  public Observable<List<MemberInfoVo>> getOnlineMembers(int page, int row) {
    return roomModel.getOnlineMembers(page, row).map(new Function<JsonResultModel<RoomProto.RoomMemberListResponse>, List<MemberInfoVo>>() {
      @Override
      public List<MemberInfoVo> apply(JsonResultModel<RoomProto.RoomMemberListResponse> listResult) throws Exception {
        // Builds a new list per emission, and a null data payload yields an empty list rather than
        // an error.
        List<MemberInfoVo> list = new ArrayList<>();
        if (listResult.getData() != null) {
          for (int i = 0; i < listResult.getData().getListCount(); i++) {
            RoomProto.MemberInfoProto roomMember = listResult.getData().getList(i);
            // UserSession.getUserId is read for each member at map time. Filtering happens after
            // paging, so a page can hold one fewer entry than row. Example: 20 rows that include
            // the current user become 19 view objects.
            if (!roomMember.getBase().getUserId().equals(UserSession.getUserId())) {
              list.add(UserConvert.memberInfo2Vo(roomMember));
            }
          }
        }
        return list;
      }
    });
  }

  @Override
  public Observable<JsonResultModel<Object>> requestSquareOnline() {
    return roomModel.requestSquareOnline();
  }
}
