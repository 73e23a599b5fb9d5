package com.belrevel.surelive;

import com.google.protobuf.Message;
import com.google.protobuf.Parser;

/**
 * The command registry: each message the app sends or receives, with its command id. Requests take
 * 1001-2000, results and pushes 2001 and up. ProtobufController maps ids to parsers and messages to
 * ids from it; PushDispatcher registers the push ids. One message a line.
 */
public enum BroadcastType {
    AccountCmdLoginInfo(1001, AccountProto.LoginInfo.getDefaultInstance()),
    AccountCmdParamMap(1002, AccountProto.ParamMap.getDefaultInstance()),
    BroadcastResultRefreshRoomBanner(2002, LiveMessages.EmptyMessage.getDefaultInstance()),
    RoomResultFriendRoomStageBroadcast(2003, RoomProto.FriendRoomStageBroadcast.getDefaultInstance()),
    RoomResultRoomActionBroadcast(2004, RoomProto.RoomActionBroadcast.getDefaultInstance()),
    RoomResultEnterRoomBroadcast(2005, RoomProto.EnterRoomMessage.getDefaultInstance()),
    RoomResultLeaveRoomBroadcast(2006, RoomProto.LeaveRoomMessage.getDefaultInstance()),
    RoomResultAtRoomUserBroadcast(2007, RoomProto.RoomActionListener.getDefaultInstance()),
    UserResultUpdateAttributes(2009, UserProto.AttributeUpdate.getDefaultInstance()),
    RoomResultRecreationBroadcast(2010, RoomProto.RecreationMessage.getDefaultInstance()),
    BroadcastResultChangeContributeKing(2011, BlackBroadcastProto.ContributeKingNotify.getDefaultInstance()),
    BroadcastResultChangeCharmKing(2012, BlackBroadcastProto.CharmKingNotify.getDefaultInstance()),
    RoomResultChangeRoomType(2013, RoomProto.RoomTypeChange.getDefaultInstance()),
    BroadcastResultUpdateDataVersion(2015, BlackBroadcastProto.DataVersionUpdate.getDefaultInstance()),
    BroadcastResultSystemAction(2016, BlackBroadcastProto.SystemActionNotify.getDefaultInstance()),
    BroadcastResultUpdateFriends(2018, BlackBroadcastProto.FriendsUpdate.getDefaultInstance()),
    BroadcastResultUpdateUserInfo(2019, BlackBroadcastProto.UserInfoUpdate.getDefaultInstance()),
    ActivityResultBroadcastTaskAward(2021, LiveMessages.EmptyMessage.getDefaultInstance()),
    RoomResultRoomInvite(2022, RoomProto.RoomInviteNotify.getDefaultInstance()),
    RoomResultBreakInvite(2023, RoomProto.BreakInviteNotify.getDefaultInstance()),
    BroadcastResultRedPoint(2024, BlackBroadcastProto.RedPointNotify.getDefaultInstance()),
    UserResultUserServiceBroadcast(2025, UserProto.ServiceBroadcast.getDefaultInstance()),
    BroadcastResultPullBlackBroadcast(2026, BlackBroadcastProto.BlackBroadcast.getDefaultInstance()),
    BroadcastResultYoungState(2028, BlackBroadcastProto.YoungStateNotify.getDefaultInstance()),
    BroadcastResultChangeToBlack(2029, BlackBroadcastProto.BlackState.getDefaultInstance()),
    RoomResultCPRoomBroadcast(2034, RoomProto.CpInviteNotify.getDefaultInstance()),
    BroadcastResultLoveRingBroadcast(2035, BlackBroadcastProto.LoveRingNotify.getDefaultInstance()),
    RoomResultSyncHatData(2036, RoomProto.HatSyncData.getDefaultInstance()),
    RoomResultSyncDragonBallData(2037, RoomProto.DragonBallSync.getDefaultInstance()),
    BroadcastResultMessageBroadcast(2038, BlackBroadcastProto.MessageBroadcast.getDefaultInstance()),
    CommentResultCommentMixtureItem(2072, CommentProto.CommentMixtureItem.getDefaultInstance()),
    CommentResultCommentMixtureVO(2073, CommentProto.CommentMixtureVO.getDefaultInstance()),
    RoomResultRoomDetail(2182, RoomProto.RoomDetail.getDefaultInstance()),
    RoomResultRoomDetailResponse(2183, RoomProto.RoomDetailResponse.getDefaultInstance()),
    RoomResultRoomInfo(2184, RoomProto.RoomInfo.getDefaultInstance()),
    RoomResultRoomListResponse(2185, RoomProto.RoomListResponse.getDefaultInstance()),
    RoomResultRoomManagerListResponse(2186, RoomProto.RoomManagerListResponse.getDefaultInstance()),
    RoomResultRoomMemberListResponse(2187, RoomProto.RoomMemberListResponse.getDefaultInstance()),
    RoomResultRoomResponse(2188, RoomProto.RoomResponse.getDefaultInstance()),
    RoomResultRoomSeats(2189, RoomProto.RoomSeats.getDefaultInstance()),
    RoomResultRoomUserIdsResponse(2190, RoomProto.RoomUserIdsResponse.getDefaultInstance()),
    ShopResultGoodsBag(2204, ShopProto.GoodsBag.getDefaultInstance()),
    UserResultBlackListProto(2222, UserProto.BlackListProto.getDefaultInstance()),
    UserResultCharacterListResponse(2223, UserProto.CharacterListResponse.getDefaultInstance()),
    UserResultFriendIdsResponse(2224, UserProto.FriendIdsResponse.getDefaultInstance()),
    UserResultLevelInfo(2225, UserProto.LevelInfo.getDefaultInstance()),
    UserResultLoginResponse(2226, UserProto.LoginResponse.getDefaultInstance()),
    UserResultLoginResponse2(2227, UserProto.LoginResponse2.getDefaultInstance()),
    UserResultOnlineUserListResponse(2228, UserProto.OnlineUserListResponse.getDefaultInstance()),
    UserResultProfileUpdateResponse(2229, UserProto.ProfileUpdateResponse.getDefaultInstance()),
    UserResultSearchUserResponse(2230, UserProto.SearchUserResponse.getDefaultInstance()),
    UserResultSeenInfo(2231, UserProto.SeenInfo.getDefaultInstance()),
    UserResultSeenListResponse(2232, UserProto.SeenListResponse.getDefaultInstance()),
    UserResultStrangerCountResponse(2233, UserProto.StrangerCountResponse.getDefaultInstance()),
    UserResultUserInfoResponse(2234, UserProto.UserInfoResponse.getDefaultInstance()),
    UserResultUserListResponse(2235, UserProto.UserListResponse.getDefaultInstance()),
    UserResultUserSummary(2236, UserProto.UserSummary.getDefaultInstance());

    private final int id;
    private final Message message;

    BroadcastType(int id, Message message) {
        this.id = id;
        this.message = message;
    }

    public static BroadcastType[] getAll() {
        return values();
    }

    /**
     * The type with this id, or null when no type has it.
     */
    public static BroadcastType fromCode(int id) {
        for (BroadcastType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return id;
    }

    public int getCode() {
        return id;
    }

    public int getNumber() {
        return id;
    }

    /**
     * The message's default instance.
     */
    public Message getMessage() {
        return message;
    }

    public Parser<? extends Message> getParser() {
        return message.getParserForType();
    }
}
