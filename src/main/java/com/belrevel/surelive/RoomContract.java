package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.app.chat.model.EnterShowModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.SeriousEntity;
import com.belrevel.surelive.mvp.model.entity.room.IMicOpEntiry;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

/**
 * Holds the view and model interfaces for the room screen, so a presenter can be typed against
 * both without naming concrete classes.
 */
public class RoomContract {

    /**
     * Implementations must also supply every method of PayOrderContract.ViewCallback and
     * WebViewContract.ListCallback, because RoomView inherits them.
     */
    public interface RoomView extends BaseView, PayOrderContract.ViewCallback, WebViewContract.ListCallback {
        void setFlag(boolean success);

        void showResult(boolean success, int code, String text);

        void showIMMessage(TIMMessage message);

        void showRoomKick(RoomProto.RoomKickMessage message);

        void showTimer(long timer);

        void showRoomNotify(RoomProto.RoomNotifyMessage notify);

        void showRoomInfo(RoomProto.RoomInfo info);

        void showRoomInfoWithFlag(RoomProto.RoomInfo roomInfo, boolean flag);

        void showIMMessageWithFlag(TIMMessage message, boolean mute);

        void showRoomStatus(RoomProto.RoomStatusMessage message);

        void showRoomAction(RoomProto.RoomActionListener listener);

        void showRecreation(RoomProto.RecreationRoomMessage message, RecreationConfig config);

        void showBlackBroadcast(BlackBroadcastProto.BlackBroadcastMessage message);

        void showSmashBroadcast(GoodsProto.SmashBroadcast broadcast);

        void showCmdResult(CmdResultProto.CmdResultProto2 result, String title, String content, int type);

        void showGuardBuy(GuardianProto.GuardBuyNotify notify);

        void showAnchorCmd(AnchorProto.AnchorCmdResult cmdResult, GiftMessage giftMessage);

        void showGiftAnimation(WebpSequenceDrawable drawable);

        void showGiftAnimationWithCount(WebpSequenceDrawable drawable, int giftCount);

        /**
         * The count is passed separately from the list, so nothing in the signature ties it to
         * list.size(). Use the overload below when no separate count is sent.
         */
        void showMemberList(int count, List<RoomProto.MemberInfoProto> list);

        void showMemberList(List<RoomProto.MemberInfoProto> list);

        void showNotice(String text, int type, int color);

        void showNoticeWithId(String message, Integer userId, String nickname);

        void showBlackBroadcastCount(BlackBroadcastProto.BlackBroadcastCount broadcast);

        void showAvatar(String avatar);

        void showName(String name);

        void showStatus(String text, boolean isSpeaking);

        void onMicUp();

        void onMicDown();

        void onFollowed();

        void onUnfollowed();

        void onMuted();

        void onUnmuted();

        void onKickedOut();

        void onRoomClosed();

        void showMicList(List<MicInfoEntity> micInfoEntityList);

        /**
         * Three bare ints with no range given here. The order is flag, state, position, and
         * swapping two of them still compiles.
         */
        void showMicState(int flag, int state, int position);

        void showIdList(List<Integer> mIds, int mAve, int mSoft);

        void showBackgroundList(List<VoiceRoomBackground> basicBackgrounds, List<VoiceRoomBackground> activeBackgrounds);

        void showPublicConfig(PublicConfig publicConfig);

        void showRoomType(RoomType type);

        void showCpInvite(RoomProto.CpInviteNotify notify);

        void showStringPair(String title, String name, int levelProgress);

        /**
         * Takes the Agora engine's own AudioVolumeInfo array type, so every implementation of this
         * view depends on the Agora SDK directly.
         */
        void showVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

        void onRoomEntered();

        void onRoomExited();

        void showVoiceRoomBackground(VoiceRoomBackground background);

        void showSmallBanners(List<RoomFriendSmallBanner> banners);

        void showBanners(List<RoomFriendBanner> banners);

        void showGiftLabels(List<GiftLabel> labels);

        void showGift(GiftMessage message);

        void hideGift(GiftMessage giftMessage);

        void showGiftCombo(GiftMessage giftMessage);

        void showSendResult(SendMessageEntity messageEntity);

        void showMicOp(IMicOpEntiry iMicOpEntiry);

        void showEnterRoom(RoomProto.EnterRoomMessage entity);

        void showTips(String content, int flag, int delay);

        void showUserInfo(UserBaseVo user, UserBaseVo userInfo);

        void showUserMessage(UserBaseVo user, TIMMessage message);

        void showUser(UserBaseVo user);

        void showUserCard(UserBaseVo user);

        void showSendMessage(SendMessageEntity sendMessageEntity);

        void showCuteNumber(CuteNumberEntity cuteNumberEntity);

        void setUserState(long uid, boolean state);

        void showOnlineCount(int count);

        void showHotValue(int value);

        void showCoinBalance(long coin);

        void showDuration(long duration);

        /**
         * The six arguments arrive in one call, so the caller has to gather the gift list, the
         * labels, the size limits and the config before it can invoke this.
         */
        void showGiftList(GiftListEntity listEntity, List<String> labelList, int maxH, int maxV, int limitH, PublicConfig publicConfig);

        /**
         * Both users and both hat configs travel together. Keep the mine/target order, since the
         * two pairs share types and a swap would still compile.
         */
        void showGrabHat(UserBaseVo mineUser, UserBaseVo targetUser, GrabHatConfig mineHatConfig, GrabHatConfig targetHatConfig, int status, String matchId);

        void showRoomData(RoomDataEntity roomDataEntity);

        void showUserPair(UserProto.UserInfo3 aim, UserProto.UserInfo3 fromInfo3);

        void showPair(String sendUserName, String enterUserName);

        void showCarEntry(CarList carEntity, boolean isOwner, RoomProto.EnterRoomMessage enterRoomMessage);

        void showEnterShow(EnterShowModel entity, int level);

        void showFlag(Boolean flag);
    }

    /**
     * Server calls are wrapped in JsonResultModel and keep the response envelope. The other calls
     * emit the bare entity, so error handling differs by method.
     */
    public interface RoomModel2 extends BaseModel2 {
        Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage);

        Observable<JsonResultModel<Object>> leaveRoom(String roomId);

        Observable<JsonResultModel<RoomProto.RoomResponse>> loadRoomInfo(String roomId, int offset, int limit);

        Observable<JsonResultModel<RoomProto.RoomInfo>> loadRoomInfoById(String roomId);

        Observable<JsonResultModel<CmdResultProto.PullBlackResponse>> loadBlackList(String roomId, String prefix);

        Observable<JsonResultModel<CmdResultProto.CmdResultProto2>> loadCmdResult(String roomId, String cmdType);

        Observable<JsonResultModel<UserProto.UserListResponse>> loadUserList(String userId);

        Observable<JsonResultModel<Object>> updateRoomName(String roomId, String roomName, String userId);

        /**
         * roomId is an int here, while every other method in this interface takes a String room
         * ID.
         */
        Observable<JsonResultModel<Object>> createRoom(String name, String password, List<String> coverList, int channelId, int roomId);

        Observable<JsonResultModel<Object>> changeRoomPassword(String roomId, String password);

        Observable<JsonResultModel<Object>> setRoomLock(String roomId, int lock);

        Observable<JsonResultModel<Object>> exitRoom();

        Observable<JsonResultModel<Object>> setMicState(String roomId, String state, int micType);

        /**
         * The level and config loaders below take int ids, while most room calls take String ids,
         * so callers convert at the call site.
         */
        Observable<GuardianLevel> loadGuardianLevel(int userId);

        Observable<CharmLv> loadCharmLv(int id);

        Observable<PublicConfig> loadPublicConfig(int id);

        Observable<RoomType> loadRoomType(int id);

        Observable<VoiceRoomBackground> loadVoiceRoomBackground(String userId);

        Observable<List<MicInfoEntity>> loadMicList(String roomId, int mSuperFlag);

        Observable<List<RoomFriendBanner>> loadBanners();

        Observable<List<RoomFriendSmallBanner>> loadSmallBanners();

        Observable<JsonResultModel<Object>> updateRoomSetting(String cover, int superFlag, String roomId, int onLineNumber, String prefix);

        Observable<JsonResultModel<GoodsProto.GoodsBag>> loadGoodsBag();

        Observable<GrabHatConfig> loadGrabHatConfig(String userId);

        Observable<List<VoiceRoomBackground>> loadVoiceRoomBackgrounds();

        Observable<JsonResultModel<RoomProto.RoomDetailResponse>> loadRoomDetail(String roomId);

        Observable<List<CarList>> loadCarList();

        Observable<BroadcastMessage> loadBroadcast(String type);

        /**
         * The subscriber receives an open InputStream and is responsible for reading and closing
         * it.
         */
        Observable<InputStream> downloadFile(String url);

        Observable<JsonResultModel<CmdResultProto.CertificationInfoProto2>> loadCertification();

        /**
         * In this interface the super flag is a boolean here but an int in loadMicList and
         * updateRoomSetting.
         */
        Observable<SeriousEntity> loadSeriousState(String roomId, boolean isSuperFlag);

        Observable<GiftListEntity> loadGiftList(String moduleId);

        Observable<List<GiftLabel>> loadGiftLabels();

        Observable<Boolean> hasPermission(String roomId);

        Observable<Boolean> isRoomLocked(String roomId);

        /**
         * The count is a long passed alongside the id list, so the signature does not require it
         * to match userIds.size().
         */
        Observable<JsonResultModel<UserProto.UserListResponse>> loadUsersByIds(List<String> userIds, long count);

        Observable<Boolean> isManager(String id);

        Observable<RichLv> loadRichLv(int id);

        Observable<JsonResultModel<GuardianProto.GuardianStatusResponse>> loadGuardianStatus(String userId);

        Observable<JsonResultModel<RecordProto.RecordListResponse>> loadRecordList();

        Observable<JsonResultModel<RoomProto.RoomInfo>> loadRoomInfoByCode(String userId, String roomCode);
    }
}
