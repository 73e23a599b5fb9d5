/*
 * Builds one protobuf request per group action and sends it through BaseModel.request. The actions
 * cover dissolving and leaving, members, admin, tag, entry rules, settings and info. Replies come
 * back untouched except in getGroupVo, which converts the group info to a GroupVo. The class holds
 * no state, so calls may come in any order. Protobuf builder setters throw NullPointerException on
 * null, so ids and member lists must be non-null; only updateGroupInfo guards its optional texts.
 */
package com.belrevel.surelive.mvp.model;

import android.text.TextUtils;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomManageProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.user.GroupVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 群聊房间接口model
 */
public class GroupModel extends BaseModel {

    /**
     * 解散群聊
     *
     * @param groupId
     * @return
     */
    public Observable<JsonResultModel<Object>> dismissGroup(String groupId) {
        RoomManageProto.DismissGroupReq.Builder builder = RoomManageProto.DismissGroupReq.newBuilder();
        // The group id is the only field, and the reply carries no typed data.
        builder.setGroupId(groupId);
        return request(builder.build());
    }

    /**
     * 退出群聊
     *
     * @param groupId
     * @return
     */
    public Observable<JsonResultModel<Object>> quitGroup(String groupId) {
        RoomManageProto.QuitGroupReq.Builder builder = RoomManageProto.QuitGroupReq.newBuilder();
        builder.setGroupId(groupId);
        return request(builder.build());
    }

    /**
     * 添加群聊成员
     *
     * @param groupId
     * @param members
     * @return
     */
    public Observable<JsonResultModel<Object>> addGroupMembers(String groupId, List<String> members) {
        RoomManageProto.AddGroupMembersReq.Builder builder = RoomManageProto.AddGroupMembersReq.newBuilder();
        builder.setGroupId(groupId);
        // addAllMembers appends every id in list order. A null list or a null element makes the
        // builder throw before any request is sent.
        builder.addAllMembers(members);
        return request(builder.build());
    }

    /**
     * 修改群聊信息
     *
     * @param groupId
     * @param groupName
     * @param notice
     * @param logo
     * @return
     */
    private Observable<JsonResultModel<Object>> updateGroupInfo(String groupId, String groupName, String notice, boolean logo) {
        RoomManageProto.UpdateGroupInfoReq.Builder builder = RoomManageProto.UpdateGroupInfoReq.newBuilder();
        builder.setGroupId(groupId);
        // Empty or null texts are left unset rather than sent. This is what lets the wrappers
        // below pass null for the fields they do not change.
        if (!TextUtils.isEmpty(groupName)) {
            builder.setGroupName(groupName);
        }
        if (!TextUtils.isEmpty(notice)) {
            builder.setNotice(notice);
        }
        // The logo flag has no such check and is always written, so the name and notice wrappers
        // send false for it.
        builder.setLogo(logo);
        return request(builder.build());
    }

    public Observable<JsonResultModel<Object>> updateGroupName(String groupId, String name) {
        // Only the name is filled in; the null notice is skipped, and logo goes as false.
        return updateGroupInfo(groupId, name, null, false);
    }

    public Observable<JsonResultModel<Object>> updateGroupNotice(String groupId, String notice) {
        return updateGroupInfo(groupId, null, notice, false);
    }

    public Observable<JsonResultModel<Object>> updateGroupLogo(String groupId, boolean logo) {
        // Sends neither name nor notice, only the flag as given.
        return updateGroupInfo(groupId, null, null, logo);
    }

    /**
     * 设置管理员
     *
     * @param groupId
     * @param targetId
     * @return
     */
    public Observable<JsonResultModel<Object>> setTargetUser(String groupId, String targetId) {
        RoomManageProto.SetTargetUserReq.Builder builder = RoomManageProto.SetTargetUserReq.newBuilder();
        // Group id and target id are both written, so both must be non-null strings.
        builder.setGroupId(groupId)
                .setTargetId(targetId);
        return request(builder.build());
    }

    /**
     * 设置群除群主外可邀请
     *
     * @param need
     * @return
     */
    public Observable<JsonResultModel<Object>> setGroupNeed(boolean need) {
        RoomManageProto.SetGroupNeedReq.Builder builder = RoomManageProto.SetGroupNeedReq.newBuilder();
        // The request carries only the flag, with no group id.
        builder.setNeed(need);
        return request(builder.build());
    }

    /**
     * 获取群聊资料
     *
     * @param groupId
     * @return
     */
    public Observable<GroupVo> getGroupVo(String groupId) {
        RoomManageProto.GetGroupInfoReq.Builder builder = RoomManageProto.GetGroupInfoReq.newBuilder();
        builder.setGroupId(groupId);
        return this.<ContactProto.GroupInfo>request(builder.build())
                .map(new Function<JsonResultModel<ContactProto.GroupInfo>, GroupVo>() {
                    @Override
                    public GroupVo apply(JsonResultModel<ContactProto.GroupInfo> result) throws Exception {
                        ContactProto.GroupInfo data = result.getData();
                        // Stays null when the reply has no data; otherwise a single
                        // UserConvert.groupInfo2GroupVo call supplies the value.
                        GroupVo groupVo = null;
                        if (data != null) {
                            groupVo = UserConvert.groupInfo2GroupVo(data);
                        }
                        return groupVo;
                    }
                });
    }

    /**
     * 获取群成员列表
     *
     * @param groupId
     * @param lastId
     * @return
     */
    public Observable<JsonResultModel<ContactProto.MembersResponse>> getGroupMembers(String groupId, String lastId, int size) {
        RoomManageProto.GetGroupMembersReq.Builder builder = RoomManageProto.GetGroupMembersReq.newBuilder();
        builder.setGroupId(groupId);
        // lastId and size are copied as given. Unlike getGroupMembersFirstPage, this method sets
        // lastId, so it must be non-null.
        builder.setLastId(lastId);
        builder.setSize(size);
        return request(builder.build());
    }

    /**
     * 获取第一页
     *
     * @param groupId
     * @return
     */
    public Observable<JsonResultModel<ContactProto.MembersResponse>> getGroupMembersFirstPage(String groupId) {
        // Leaves lastId unset, so the field keeps its default, and sets the size to 500.
        RoomManageProto.GetGroupMembersReq.Builder builder = RoomManageProto.GetGroupMembersReq.newBuilder();
        builder.setGroupId(groupId);
        builder.setSize(500);
        return request(builder.build());
    }

    /**
     * 修改群聊标签
     *
     * @param groupId
     * @param type
     * @return
     */
    public Observable<JsonResultModel<Object>> setGroupType(String groupId, int type) {
        RoomManageProto.SetGroupTypeReq.Builder builder = RoomManageProto.SetGroupTypeReq.newBuilder();
        builder.setGroupId(groupId);
        // The type number is passed through unchecked; this class gives no meaning to its values.
        builder.setType(type);
        return request(builder.build());
    }

    /**
     * 获取用户群列表
     *
     * @param userId
     * @return
     */
    public Observable<JsonResultModel<RedPacketCenterProto.ActionResult>> getUserGroupList(String userId) {
        RoomManageProto.GetUserGroupsReq.Builder builder = RoomManageProto.GetUserGroupsReq.newBuilder();
        builder.setUserId(userId);
        return request(builder.build());
    }

    /**
     * 获取群聊相关设置
     *
     * @param groupId
     * @return
     */
    public Observable<JsonResultModel<RedPacketCenterProto.GroupSettings>> getGroupSettings(String groupId) {
        RoomManageProto.GetGroupSettingsReq.Builder builder = RoomManageProto.GetGroupSettingsReq.newBuilder();
        builder.setGroupId(groupId);
        return request(builder.build());
    }

    /**
     * 创建群聊
     *
     * @param groupName
     * @param members
     * @return
     */
    public Observable<JsonResultModel<ContactProto.GroupMembersResult>> createGroup(String groupName, List<String> members) {
        RoomManageProto.CreateGroupReq.Builder builder = RoomManageProto.CreateGroupReq.newBuilder();
        // The name and the initial member ids go in one request. The reply is a
        // GroupMembersResult, the same type the invite and remove calls return.
        builder.setGroupName(groupName);
        builder.addAllMembers(members);
        return request(builder.build());
    }

    /**
     * 邀请群聊成员
     *
     * @param groupId
     * @param members
     * @return
     */
    public Observable<JsonResultModel<ContactProto.GroupMembersResult>> inviteGroupMembers(String groupId, List<String> members) {
        RoomManageProto.InviteGroupMembersReq.Builder builder = RoomManageProto.InviteGroupMembersReq.newBuilder();
        builder.setGroupId(groupId);
        builder.addAllMembers(members);
        return request(builder.build());
    }

    /**
     * 移除群聊成员
     */
    public Observable<JsonResultModel<ContactProto.GroupMembersResult>> removeGroupMembers(String groupId, List<String> members) {
        RoomManageProto.RemoveGroupMembersReq.Builder builder = RoomManageProto.RemoveGroupMembersReq.newBuilder();
        builder.setGroupId(groupId);
        builder.addAllMembers(members);
        return request(builder.build());
    }

    /**
     * 设置准入条件和进群原因
     *
     * @param groupId
     * @param entrance
     * @param reason
     * @return
     */
    public Observable<JsonResultModel<Object>> setEntranceAndReason(String groupId, int entrance, int reason) {
        RoomManageProto.SetEntranceReq.Builder builder = RoomManageProto.SetEntranceReq.newBuilder();
        // Entrance and reason are plain ints chained onto the same builder and sent without
        // checks.
        builder.setGroupId(groupId)
                .setEntrance(entrance)
                .setReason(reason);
        return request(builder.build());
    }
}
