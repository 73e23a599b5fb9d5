/*
 * Asks the server for one slice of a room's members and turns each proto member into the view
 * object the member list draws.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.MemberListContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's members, one range of positions at a time, as the member list shows them.
 */
public class OnlineMemberModel extends BaseModel implements MemberListContract.MemberListModel {

    @Override
    public Observable<List<MemberInfoVo>> getMembers(String roomId, int start, int end) {
        // The start and end positions go to the server unchanged, so choosing the page size and
        // the next range is up to the caller.
        return this.<RoomProto.RoomMemberListResponse>request(RoomReqProto.RoomMembersRequest.newBuilder()
                .setRoomId(roomId).setStart(start).setEnd(end).build())
                .map((JsonResultModel<RoomProto.RoomMemberListResponse> result) -> {
                    List<MemberInfoVo> members = new ArrayList<>();
                    // A result without data gives an empty list, not null, so the subscriber can
                    // draw it with no null check; an error result still reaches the subscriber
                    // this way.
                    if (result.getData() != null) {
                        // Members keep the server's order, one view object per proto member.
                        for (RoomProto.MemberInfoProto member : result.getData().getListList()) {
                            members.add(UserConvert.memberInfo2Vo(member));
                        }
                    }
                    return members;
                });
    }
}
