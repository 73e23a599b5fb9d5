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
    ActivityRequestCmdActivityConfigRequest(1003, ActivityRequestProto.ActivityConfigRequest.getDefaultInstance()),
    ActivityRequestCmdActivityTaskRequest(1004, ActivityRequestProto.ActivityTaskRequest.getDefaultInstance()),
    ActivityRequestCmdActivityTypeRequest(1005, ActivityRequestProto.ActivityTypeRequest.getDefaultInstance()),
    CenterCmdRankKeyRequest(1010, CenterProto.RankKeyRequest.getDefaultInstance()),
    CenterCmdRankListRequest(1011, CenterProto.RankListRequest.getDefaultInstance()),
    CenterCmdRoomListRequest(1012, CenterProto.RoomListRequest.getDefaultInstance()),
    CenterCmdRoomRankAroundRequest(1013, CenterProto.RoomRankAroundRequest.getDefaultInstance()),
    CenterCmdUserProfileRequest(1014, CenterProto.UserProfileRequest.getDefaultInstance()),
    CertificationCmdAnchorInfoRequestProto(1015, CertificationProto.AnchorInfoRequestProto.getDefaultInstance()),
    CertificationCmdAnchorRequestProto(1016, CertificationProto.AnchorRequestProto.getDefaultInstance()),
    CertificationCmdBizNoRequestProto(1017, CertificationProto.BizNoRequestProto.getDefaultInstance()),
    CertificationCmdCertificationRequestProto(1018, CertificationProto.CertificationRequestProto.getDefaultInstance()),
    CertificationCmdCmdRequestProto(1019, CertificationProto.CmdRequestProto.getDefaultInstance()),
    CertificationCmdWithdrawRequestProto(1020, CertificationProto.WithdrawRequestProto.getDefaultInstance()),
    ChatCmdBindPhoneRequestProto(1021, ChatProto.BindPhoneRequestProto.getDefaultInstance()),
    ChatCmdSmsRequestProto(1022, ChatProto.SmsRequestProto.getDefaultInstance()),
    CommonCmdEmptyRequest(1041, CommonProto.EmptyRequest.getDefaultInstance()),
    FamilyCmdFamilyApplyRequest(1043, FamilyReqProto.FamilyApplyRequest.getDefaultInstance()),
    FamilyCmdFamilyCommand(1044, FamilyReqProto.FamilyCommand.getDefaultInstance()),
    FamilyCmdFamilyInfoRequest(1045, FamilyReqProto.FamilyInfoRequest.getDefaultInstance()),
    FamilyCmdFamilyRequest(1046, FamilyReqProto.FamilyRequest.getDefaultInstance()),
    FamilyCmdFamilySearchRequest(1047, FamilyReqProto.FamilySearchRequest.getDefaultInstance()),
    GuardianCmdGuardianInfoRequest(1051, GuardianReqProto.GuardianInfoRequest.getDefaultInstance()),
    GuardianCmdGuardianListRequest(1052, GuardianReqProto.GuardianListRequest.getDefaultInstance()),
    GuardianCmdNameRequest(1053, GuardianReqProto.NameRequest.getDefaultInstance()),
    GuardianCmdTargetGuardianListRequest(1054, GuardianReqProto.TargetGuardianListRequest.getDefaultInstance()),
    GuardianCmdUserGuardianRequest(1055, GuardianReqProto.UserGuardianRequest.getDefaultInstance()),
    HomeCmdHomeConfigRequest(1059, HomeReqProto.HomeConfigRequest.getDefaultInstance()),
    IdCardCmdIdCard(1060, IdCardProto.IdCard.getDefaultInstance()),
    LiveCmdLiveStatus(1061, LiveProto.LiveStatus.getDefaultInstance()),
    LiveCmdRoomInfoRequest(1062, LiveProto.RoomInfoRequest.getDefaultInstance()),
    LiveCmdRoomRequest(1063, LiveProto.RoomRequest.getDefaultInstance()),
    MatchingCmdCancelMatchRequest(1064, MatchingRequests.CancelMatchRequest.getDefaultInstance()),
    MatchingCmdDefaultTasksRequest(1065, MatchingRequests.DefaultTasksRequest.getDefaultInstance()),
    MatchingCmdRandomMatchRequest(1066, MatchingRequests.RandomMatchRequest.getDefaultInstance()),
    MatchingCmdStrangerTasksRequest(1067, MatchingRequests.StrangerTasksRequest.getDefaultInstance()),
    MyCardCmdCardListRequest(1078, MyCardProto.CardListRequest.getDefaultInstance()),
    MyCardCmdRoomCardStatusRequest(1079, MyCardProto.RoomCardStatusRequest.getDefaultInstance()),
    MyCardCmdRoomCardsRequest(1080, MyCardProto.RoomCardsRequest.getDefaultInstance()),
    MyCardCmdUserCardsRequest(1081, MyCardProto.UserCardsRequest.getDefaultInstance()),
    MyCardCmdUserRoomCardRequest(1082, MyCardProto.UserRoomCardRequest.getDefaultInstance()),
    PhoneCodeCmdPhoneCodeRequestProto(1083, PhoneCodeProto.PhoneCodeRequestProto.getDefaultInstance()),
    ProfileCmdCertificationQueryRequest(1088, ProfileProto.CertificationQueryRequest.getDefaultInstance()),
    ProfileCmdCertificationSubmitRequest(1089, ProfileProto.CertificationSubmitRequest.getDefaultInstance()),
    RankingCmdRoomRankingRequest(1090, RankingReqProto.RoomRankingRequest.getDefaultInstance()),
    RoomActionCmdGetRoomInfoReq(1106, RoomActionProto.GetRoomInfoReq.getDefaultInstance()),
    RoomActionCmdInviteRequest(1107, RoomActionProto.InviteRequest.getDefaultInstance()),
    RoomActionCmdRoomListByIdsRequest(1108, RoomActionProto.RoomListByIdsRequest.getDefaultInstance()),
    RoomActionCmdRoomPageRequest(1109, RoomActionProto.RoomPageRequest.getDefaultInstance()),
    RoomActionCmdRoomStatusRequest(1110, RoomActionProto.RoomStatusRequest.getDefaultInstance()),
    RoomManageCmdAddGroupMembersReq(1111, RoomManageProto.AddGroupMembersReq.getDefaultInstance()),
    RoomManageCmdAddGroupMembersRequest(1112, RoomManageProto.AddGroupMembersRequest.getDefaultInstance()),
    RoomManageCmdCreateGroupReq(1113, RoomManageProto.CreateGroupReq.getDefaultInstance()),
    RoomManageCmdDismissGroupReq(1114, RoomManageProto.DismissGroupReq.getDefaultInstance()),
    RoomManageCmdGetGroupInfoReq(1115, RoomManageProto.GetGroupInfoReq.getDefaultInstance()),
    RoomManageCmdGetGroupInfosReq(1116, RoomManageProto.GetGroupInfosReq.getDefaultInstance()),
    RoomManageCmdGetGroupMembersReq(1117, RoomManageProto.GetGroupMembersReq.getDefaultInstance()),
    RoomManageCmdGetGroupSettingsReq(1118, RoomManageProto.GetGroupSettingsReq.getDefaultInstance()),
    RoomManageCmdGetUserGroupsReq(1119, RoomManageProto.GetUserGroupsReq.getDefaultInstance()),
    RoomManageCmdInviteGroupMembersReq(1120, RoomManageProto.InviteGroupMembersReq.getDefaultInstance()),
    RoomManageCmdQuitGroupReq(1121, RoomManageProto.QuitGroupReq.getDefaultInstance()),
    RoomManageCmdRoomGroupRequest(1122, RoomManageProto.RoomGroupRequest.getDefaultInstance()),
    RoomManageCmdSetEntranceReq(1123, RoomManageProto.SetEntranceReq.getDefaultInstance()),
    RoomManageCmdSetGroupNeedReq(1124, RoomManageProto.SetGroupNeedReq.getDefaultInstance()),
    RoomManageCmdSetGroupTypeReq(1125, RoomManageProto.SetGroupTypeReq.getDefaultInstance()),
    RoomManageCmdSetTargetUserReq(1126, RoomManageProto.SetTargetUserReq.getDefaultInstance()),
    RoomManageCmdUpdateGroupInfoReq(1127, RoomManageProto.UpdateGroupInfoReq.getDefaultInstance()),
    RoomManageCmdUserRangeRequest(1128, RoomManageProto.UserRangeRequest.getDefaultInstance()),
    ServiceCmdSmsCodeRequest(1131, ServiceProto.SmsCodeRequest.getDefaultInstance()),
    ServiceCmdVerifyCodeRequest(1132, ServiceProto.VerifyCodeRequest.getDefaultInstance()),
    RoomReqCmdEnterRoomRequest(1800, RoomReqProto.EnterRoomRequest.getDefaultInstance()),
    RoomReqCmdExitRoomRequest(1801, RoomReqProto.ExitRoomRequest.getDefaultInstance()),
    RoomReqCmdMicActionRequest(1802, RoomReqProto.MicActionRequest.getDefaultInstance()),
    RoomReqCmdRoomMembersRequest(1803, RoomReqProto.RoomMembersRequest.getDefaultInstance()),
    RoomReqCmdSendGiftRequest(1804, RoomReqProto.SendGiftRequest.getDefaultInstance()),
    RoomReqCmdUpdateRoomRequest(1805, RoomReqProto.UpdateRoomRequest.getDefaultInstance()),
    RoomReqCmdRoomPingRequest(1806, RoomReqProto.RoomPingRequest.getDefaultInstance()),
    RoomReqCmdRoomStatusRequest(1807, RoomReqProto.RoomStatusRequest.getDefaultInstance()),
    RoomReqCmdDatasRequest(1808, RoomReqProto.DatasRequest.getDefaultInstance()),
    RoomReqCmdRecreationRequest(1809, RoomReqProto.RecreationRequest.getDefaultInstance()),
    RoomReqCmdDivisionsRequest(1810, RoomReqProto.DivisionsRequest.getDefaultInstance()),
    RoomReqCmdBackgroundIdsRequest(1811, RoomReqProto.BackgroundIdsRequest.getDefaultInstance()),
    RoomReqCmdRelationRequest(1812, RoomReqProto.RelationRequest.getDefaultInstance()),
    RoomReqCmdPermissionRequest(1813, RoomReqProto.PermissionRequest.getDefaultInstance()),
    RoomReqCmdVerifyPasswordRequest(1814, RoomReqProto.VerifyPasswordRequest.getDefaultInstance()),
    RoomReqCmdManagersRequest(1815, RoomReqProto.ManagersRequest.getDefaultInstance()),
    SureLiveCmdCheckpoint(1133, SureLiveMessages.Checkpoint.getDefaultInstance()),
    SureLiveCmdId(1134, SureLiveMessages.Id.getDefaultInstance()),
    SureLiveCmdIdList(1135, SureLiveMessages.IdList.getDefaultInstance()),
    SureLiveCmdType(1136, SureLiveMessages.Type.getDefaultInstance()),
    TaskCmdTaskListRequest(1137, TaskProto.TaskListRequest.getDefaultInstance()),
    TaskRequestsTaskListRequestCmd(1138, TaskRequests.TaskListRequest.getDefaultInstance()),
    TaskCmdTaskProgressRequest(1139, TaskRequests.TaskProgressRequest.getDefaultInstance()),
    UserCmdLoveRingActionRequest(1142, UserReqProto.LoveRingActionRequest.getDefaultInstance()),
    UserCmdOnlineUserListRequest(1143, UserReqProto.OnlineUserListRequest.getDefaultInstance()),
    LiveCmdRoomListRequest(1901, LiveProto.RoomListRequest.getDefaultInstance()),
    ChatCmdRoomUsersRequest(1902, ChatProto.RoomUsersRequest.getDefaultInstance()),
    ChatCmdMessageRequest(1903, ChatProto.MessageRequest.getDefaultInstance()),
    ChatCmdRequest(1951, ChatProto.Request.getDefaultInstance()),
    ChatCmdFriendFlagMessage(1952, ChatProto.FriendFlagMessage.getDefaultInstance()),
    ChatCmdSeenListRequest(1953, ChatProto.SeenListRequest.getDefaultInstance()),
    ChatCmdDeleteSeenRequest(1954, ChatProto.DeleteSeenRequest.getDefaultInstance()),
    ReportCmdStrangerRequest(1955, ReportProtos.StrangerRequest.getDefaultInstance()),
    GiftSendCmdSendGiftRequest(1956, GiftSendProto.SendGiftRequest.getDefaultInstance()),
    GiftHistoryCmdGoodsRequest(1957, GiftHistoryProto.GoodsRequest.getDefaultInstance()),
    GiftHistoryCmdUserInfoRequest(1958, GiftHistoryProto.UserInfoRequest.getDefaultInstance()),
    ChatCmdBlackListRequest(1959, ChatProto.BlackListRequest.getDefaultInstance()),
    SensitiveCheckCmdSearchRequest(1904, SensitiveCheckProtos.SearchRequest.getDefaultInstance()),
    RedEnvelopeCmdRedPacketCountRequest(1905, RedEnvelopeProto2.RedPacketCountRequest.getDefaultInstance()),
    RedEnvelopeCmdRedPacketInfoRequest(1906, RedEnvelopeProto2.RedPacketInfoRequest.getDefaultInstance()),
    RedEnvelopeCmdRedEnvelopesRequest(1907, RedEnvelopeProto2.RedEnvelopesRequest.getDefaultInstance()),
    RedEnvelopeCmdCenterCmdRequest(1908, RedEnvelopeProto2.CenterCmdRequest.getDefaultInstance()),
    RoomResultRoomList(2901, RoomResult.RoomList.getDefaultInstance()),
    RedEnvelopeResultPullBlackResponse(2902, RedEnvelopeProto.PullBlackResponse.getDefaultInstance()),
    RedEnvelopeResultCenterCmdResultProto(2903, RedEnvelopeProto.CenterCmdResultProto.getDefaultInstance()),
    RedEnvelopeResultRedPacketInfoResponse(2904, RedEnvelopeProto2.RedPacketInfoResponse.getDefaultInstance()),
    RedEnvelopeResultRedEnvelopesResponse(2905, RedEnvelopeProto2.RedEnvelopesResponse.getDefaultInstance()),
    CommonResultCommonBroadcast(2001, RedEnvelopeProto.CommonBroadcast.getDefaultInstance()),
    BroadcastResultRefreshRoomBanner(2002, LiveMessages.EmptyMessage.getDefaultInstance()),
    RoomResultFriendRoomStageBroadcast(2003, RoomProto.FriendRoomStageBroadcast.getDefaultInstance()),
    RoomResultRoomActionBroadcast(2004, RoomProto.RoomActionBroadcast.getDefaultInstance()),
    RoomResultEnterRoomBroadcast(2005, RoomProto.EnterRoomMessage.getDefaultInstance()),
    RoomResultLeaveRoomBroadcast(2006, RoomProto.LeaveRoomMessage.getDefaultInstance()),
    RoomResultAtRoomUserBroadcast(2007, RoomProto.RoomActionListener.getDefaultInstance()),
    LiveResultLiveRoomSendGiftsBroadcast(2008, AnchorProto.SendGiftsBroadcast.getDefaultInstance()),
    UserResultUpdateAttributes(2009, UserProto.AttributeUpdate.getDefaultInstance()),
    RoomResultRecreationBroadcast(2010, RoomProto.RecreationMessage.getDefaultInstance()),
    BroadcastResultChangeContributeKing(2011, BlackBroadcastProto.ContributeKingNotify.getDefaultInstance()),
    BroadcastResultChangeCharmKing(2012, BlackBroadcastProto.CharmKingNotify.getDefaultInstance()),
    RoomResultChangeRoomType(2013, RoomProto.RoomTypeChange.getDefaultInstance()),
    MessageResultShowMessageBroadcast(2014, ShowMessageProto.ShowMessage.getDefaultInstance()),
    BroadcastResultUpdateDataVersion(2015, BlackBroadcastProto.DataVersionUpdate.getDefaultInstance()),
    BroadcastResultSystemAction(2016, BlackBroadcastProto.SystemActionNotify.getDefaultInstance()),
    NotificationResultNewNoteBroadcast(2017, NoteProto.NewNoteBroadcast.getDefaultInstance()),
    BroadcastResultUpdateFriends(2018, BlackBroadcastProto.FriendsUpdate.getDefaultInstance()),
    BroadcastResultUpdateUserInfo(2019, BlackBroadcastProto.UserInfoUpdate.getDefaultInstance()),
    MomentResultMomentBroadCast(2020, LiveMessages.EmptyMessage.getDefaultInstance()),
    ActivityResultBroadcastTaskAward(2021, LiveMessages.EmptyMessage.getDefaultInstance()),
    RoomResultRoomInvite(2022, RoomProto.RoomInviteNotify.getDefaultInstance()),
    RoomResultBreakInvite(2023, RoomProto.BreakInviteNotify.getDefaultInstance()),
    BroadcastResultRedPoint(2024, BlackBroadcastProto.RedPointNotify.getDefaultInstance()),
    UserResultUserServiceBroadcast(2025, UserProto.ServiceBroadcast.getDefaultInstance()),
    BroadcastResultPullBlackBroadcast(2026, BlackBroadcastProto.BlackBroadcast.getDefaultInstance()),
    BagResultSmashEggResultBroadcast(2027, GoodsProto.SmashBroadcast.getDefaultInstance()),
    BroadcastResultYoungState(2028, BlackBroadcastProto.YoungStateNotify.getDefaultInstance()),
    BroadcastResultChangeToBlack(2029, BlackBroadcastProto.BlackState.getDefaultInstance()),
    GuardianResultJoinGuardianBroadcast(2030, GuardianProto.GuardBuyNotify.getDefaultInstance()),
    GuardianResultGuardMemberCountBroadcast(2031, GuardianProto.GuardMemberCountNotify.getDefaultInstance()),
    GuardianResultUpdateGuardianLevelBroadcast(2032, GuardianProto.GuardLevelUpdate.getDefaultInstance()),
    GuardianResultUpdateGuardNameBroadcast(2033, GuardianProto.GuardNameUpdate.getDefaultInstance()),
    RoomResultCPRoomBroadcast(2034, RoomProto.CpInviteNotify.getDefaultInstance()),
    BroadcastResultLoveRingBroadcast(2035, BlackBroadcastProto.LoveRingNotify.getDefaultInstance()),
    RoomResultSyncHatData(2036, RoomProto.HatSyncData.getDefaultInstance()),
    RoomResultSyncDragonBallData(2037, RoomProto.DragonBallSync.getDefaultInstance()),
    BroadcastResultMessageBroadcast(2038, BlackBroadcastProto.MessageBroadcast.getDefaultInstance()),
    ActivityResultResultActivityConfigResult(2044, ActivityResultProto.ActivityConfigResult.getDefaultInstance()),
    ActivityResultResultActivityListResult(2045, ActivityResultProto.ActivityListResult.getDefaultInstance()),
    AnchorCenterResultAnchorInfoProto(2049, AnchorCenterProto.AnchorInfoProto.getDefaultInstance()),
    AnchorResultAnchorCenterInfo(2050, AnchorProto.AnchorCenterInfo.getDefaultInstance()),
    AnchorResultAnchorDetailResponse(2051, AnchorProto.AnchorDetailResponse.getDefaultInstance()),
    AnchorResultAnchorGiftRecord(2052, AnchorProto.AnchorGiftRecord.getDefaultInstance()),
    AnchorResultAnchorIncomeProto(2053, AnchorProto.AnchorIncomeProto.getDefaultInstance()),
    AnchorResultAnchorInfoListResponse(2054, AnchorProto.AnchorInfoListResponse.getDefaultInstance()),
    AnchorResultAnchorInfoResponse(2055, AnchorProto.AnchorInfoResponse.getDefaultInstance()),
    AnchorResultAnchorMessage(2056, AnchorProto.AnchorMessage.getDefaultInstance()),
    AnchorResultAnchorPageResponse(2057, AnchorProto.AnchorPageResponse.getDefaultInstance()),
    AnchorResultAnchorRecordResponse(2058, AnchorProto.AnchorRecordResponse.getDefaultInstance()),
    AnchorResultAnchorStatusProto(2059, AnchorProto.AnchorStatusProto.getDefaultInstance()),
    AnchorResultAnchorStatusResponse(2060, AnchorProto.AnchorStatusResponse.getDefaultInstance()),
    AnchorResultCashResultProto(2061, AnchorProto.CashResultProto.getDefaultInstance()),
    AnchorResultFamilyInfoResponse(2062, AnchorProto.FamilyInfoResponse.getDefaultInstance()),
    AnchorResultFamilySearchResponse(2063, AnchorProto.FamilySearchResponse.getDefaultInstance()),
    AnchorResultFlowRecordResponse(2064, AnchorProto.FlowRecordResponse.getDefaultInstance()),
    AnchorResultGuildInfoResponse(2065, AnchorProto.GuildInfoResponse.getDefaultInstance()),
    AnchorResultMyGuildResponse(2066, AnchorProto.MyGuildResponse.getDefaultInstance()),
    BrokerApplyResultSubmitResult(2068, BrokerApplyProto.SubmitResult.getDefaultInstance()),
    CmdResultResultCertificationInfoProto2(2069, CmdResultProto.CertificationInfoProto2.getDefaultInstance()),
    CmdResultResultCmdResultProto2(2070, CmdResultProto.CmdResultProto2.getDefaultInstance()),
    CmdResultResultPullBlackResponse(2071, CmdResultProto.PullBlackResponse.getDefaultInstance()),
    CommentResultCommentMixtureItem(2072, CommentProto.CommentMixtureItem.getDefaultInstance()),
    CommentResultCommentMixtureVO(2073, CommentProto.CommentMixtureVO.getDefaultInstance()),
    ContactResultContactPage(2074, ContactProto.ContactPage.getDefaultInstance()),
    ContactResultGroupDetail(2075, ContactProto.GroupDetail.getDefaultInstance()),
    ContactResultGroupInfo(2076, ContactProto.GroupInfo.getDefaultInstance()),
    ContactResultGroupInfoList(2077, ContactProto.GroupInfoList.getDefaultInstance()),
    ContactResultGroupMembersResult(2078, ContactProto.GroupMembersResult.getDefaultInstance()),
    ContactResultMembersResponse(2079, ContactProto.MembersResponse.getDefaultInstance()),
    EnterRoomResultGiftInfo(2082, EnterRoomProto.GiftInfo.getDefaultInstance()),
    GuardianResultAllGuardiansResponse(2111, GuardianProto.AllGuardiansResponse.getDefaultInstance()),
    GuardianResultGuardianInfo(2112, GuardianProto.GuardianInfo.getDefaultInstance()),
    GuardianResultGuardianInfoResponse(2113, GuardianProto.GuardianInfoResponse.getDefaultInstance()),
    GuardianResultGuardianListResponse(2114, GuardianProto.GuardianListResponse.getDefaultInstance()),
    GuardianResultGuardianStatusResponse(2115, GuardianProto.GuardianStatusResponse.getDefaultInstance()),
    GuardianResultGuardianList(2116, GuardianProtos.GuardianList.getDefaultInstance()),
    GuardianProtosGuardianListResponseResult(2117, GuardianProtos.GuardianListResponse.getDefaultInstance()),
    HomeResultHomeConfigResponse(2118, HomeProto.HomeConfigResponse.getDefaultInstance()),
    MatchingResultMatchListResponse(2120, MatchingProto.MatchListResponse.getDefaultInstance()),
    MusicResultMusicInfo(2129, MusicProto.MusicInfo.getDefaultInstance()),
    MusicResultMusicListResponse(2130, MusicProto.MusicListResponse.getDefaultInstance()),
    OnlineListResultOnlineListResponse(2134, OnlineListProto.OnlineListResponse.getDefaultInstance()),
    RankKeyResultRankWithKeyResult(2135, RankKeyProto.RankWithKeyResult.getDefaultInstance()),
    RankingResultRankingResponse(2140, RankingProto.RankingResponse.getDefaultInstance()),
    RoomResultRoomDetail(2179, RoomProto.RoomDetail.getDefaultInstance()),
    RoomResultRoomDetailResponse(2180, RoomProto.RoomDetailResponse.getDefaultInstance()),
    RoomResultRoomInfo(2181, RoomProto.RoomInfo.getDefaultInstance()),
    RoomResultRoomListResponse(2182, RoomProto.RoomListResponse.getDefaultInstance()),
    RoomResultRoomManagerListResponse(2183, RoomProto.RoomManagerListResponse.getDefaultInstance()),
    RoomResultRoomMemberListResponse(2184, RoomProto.RoomMemberListResponse.getDefaultInstance()),
    RoomResultRoomResponse(2185, RoomProto.RoomResponse.getDefaultInstance()),
    RoomResultRoomSeats(2186, RoomProto.RoomSeats.getDefaultInstance()),
    RoomResultRoomUserIdsResponse(2187, RoomProto.RoomUserIdsResponse.getDefaultInstance()),
    ShopResultGoodsBag(2201, ShopProto.GoodsBag.getDefaultInstance()),
    GoodsResultGoodsBag(2951, GoodsProto.GoodsBag.getDefaultInstance()),
    GoodsResultCoinBalance(2952, GoodsProto.CoinBalance.getDefaultInstance()),
    TaskDrawResultTaskListResponse2(2202, TaskDrawProto.TaskListResponse2.getDefaultInstance()),
    TaskRewardResultWalletInfo(2203, TaskRewardProto.WalletInfo.getDefaultInstance()),
    UserInfoResultFriendIdList(2204, UserInfoProto.FriendIdList.getDefaultInstance()),
    UserInfoResultFriendListResult(2205, UserInfoProto.FriendListResult.getDefaultInstance()),
    UserInfoResultFriendPage(2206, UserInfoProto.FriendPage.getDefaultInstance()),
    UserInfoResultMakeFriendRecordList(2207, UserInfoProto.MakeFriendRecordList.getDefaultInstance()),
    UserInfoResultRankInfo(2208, UserInfoProto.RankInfo.getDefaultInstance()),
    UserInfoResultSearchResult(2209, UserInfoProto.SearchResult.getDefaultInstance()),
    UserInfoResultSubmitResp(2210, UserInfoProto.SubmitResp.getDefaultInstance()),
    UserInfoResultUserBaseList(2211, UserInfoProto.UserBaseList.getDefaultInstance()),
    UserInfoResultUserBriefListResult(2212, UserInfoProto.UserBriefListResult.getDefaultInstance()),
    UserInfoResultUserCardResponse(2213, UserInfoProto.UserCardResponse.getDefaultInstance()),
    UserInfoResultUserDetail(2214, UserInfoProto.UserDetail.getDefaultInstance()),
    UserInfoResultUserDetailInfo(2215, UserInfoProto.UserDetailInfo.getDefaultInstance()),
    UserInfoResultUserInfoList(2216, UserInfoProto.UserInfoList.getDefaultInstance()),
    UserInfoResultUserListResult(2217, UserInfoProto.UserListResult.getDefaultInstance()),
    UserInfoResultUserRecordList(2218, UserInfoProto.UserRecordList.getDefaultInstance()),
    UserResultBlackListProto(2219, UserProto.BlackListProto.getDefaultInstance()),
    UserResultCharacterListResponse(2220, UserProto.CharacterListResponse.getDefaultInstance()),
    UserResultFriendIdsResponse(2221, UserProto.FriendIdsResponse.getDefaultInstance()),
    UserResultLevelInfo(2222, UserProto.LevelInfo.getDefaultInstance()),
    UserResultLoginResponse(2223, UserProto.LoginResponse.getDefaultInstance()),
    UserResultLoginResponse2(2224, UserProto.LoginResponse2.getDefaultInstance()),
    UserResultOnlineUserListResponse(2225, UserProto.OnlineUserListResponse.getDefaultInstance()),
    UserResultProfileUpdateResponse(2226, UserProto.ProfileUpdateResponse.getDefaultInstance()),
    UserResultSearchUserResponse(2227, UserProto.SearchUserResponse.getDefaultInstance()),
    UserResultSeenInfo(2228, UserProto.SeenInfo.getDefaultInstance()),
    UserResultSeenListResponse(2229, UserProto.SeenListResponse.getDefaultInstance()),
    UserResultStrangerCountResponse(2230, UserProto.StrangerCountResponse.getDefaultInstance()),
    UserResultUserInfoResponse(2231, UserProto.UserInfoResponse.getDefaultInstance()),
    UserResultUserListResponse(2232, UserProto.UserListResponse.getDefaultInstance()),
    UserResultUserSummary(2233, UserProto.UserSummary.getDefaultInstance()),
    VipCardResultCardListResponse(2234, VipCardProto.CardListResponse.getDefaultInstance()),
    VipCardResultRoomCardsResponse(2235, VipCardProto.RoomCardsResponse.getDefaultInstance()),
    VipCardResultUserRoomCardResult(2236, VipCardProto.UserRoomCardResult.getDefaultInstance()),
    VipCardResultVipCardItem(2237, VipCardProto.VipCardItem.getDefaultInstance());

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
