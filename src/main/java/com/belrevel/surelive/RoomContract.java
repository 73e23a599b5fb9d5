/*
 * Declares the voice room contract. RoomView is the large callback surface for the room screen:
 * Tencent IM messages; Agora RTC events such as audio volume, channel join and network quality;
 * and gifts, hats, mics, banners and room info. It also inherits the PayOrderView callbacks.
 * RoomModel2 supplies the data: server calls return Observables of JsonResultModel envelopes,
 * while level, config, background, banner, gift and stream lookups emit bare values.
 * showRemainingTime is the only default method declared in RoomView, so every other method
 * declared there must be implemented.
 */
package com.belrevel.surelive;

import android.content.Context;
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

public class RoomContract {

    /**
     * What the room presenter asks of the room screen. Payment results come through PayOrderView,
     * which the presenter's PayPresenter reports to.
     */
    public interface RoomView extends BaseView, PayOrderContract.PayOrderView {
        /**
         * Returns a Context; it is the only method declared in RoomView that returns anything, and
         * all the others are void callbacks.
         */
        Context getContext();

        void applyCuteNumber(CuteNumberEntity data);

        void onAtUser(RoomProto.RoomActionListener mainView);

        void onAudioEffectFinished(int state);

        /**
         * Uses Agora's IRtcEngineEventHandler.AudioVolumeInfo array type directly, so implementing
         * this view ties the class to the Agora SDK.
         */
        void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume);

        void onBackgroundLoaded(VoiceRoomBackground background);

        /**
         * Takes two lists of the same VoiceRoomBackground type, backgrounds first and groups
         * second; swapping them at a call site still compiles.
         */
        void onBackgroundsLoaded(List<VoiceRoomBackground> backgroundList, List<VoiceRoomBackground> backgroundGroups);

        /**
         * roomLocked is a boxed Boolean and so can be null.
         */
        void onBlockStateLoaded(Boolean roomLocked);

        void onC2CMessage(TIMMessage timMessage);

        void onCarEntered(CarList bean, boolean isHide, RoomProto.EnterRoomMessage enterEvent);

        void onCharmKingChanged(BlackBroadcastProto.CharmKingNotify event);

        /**
         * serious is a boxed Integer, so it can be null, unlike the int codes elsewhere in this
         * view.
         */
        void onContentChecked(String action, Integer serious, String text);

        void onContributeKingChanged(BlackBroadcastProto.ContributeKingNotify event);

        void onCountDown(long countdown);

        void onCpInvite(RoomProto.CpInviteNotify cpInfoUserPage);

        void onDataListUpdated(List<Integer> balls, int action, int seatIdx);

        void onDivisionSelected(String dividedid);

        void onExitRoom();

        void onFollowRejected();

        void onFollowSuccess(String targetId, String targetName);

        void onFriendResult(RedEnvelopeProto.RelationInfo data, String headUrl, String userId, int sex);

        void onGiftBroadcast(AnchorProto.SendGiftsBroadcast pb, GiftMessage msg);

        void onGiftLabelsLoaded(List<GiftLabel> giftLabels);

        /**
         * Carries the whole send in one call: the gift, its receiver ids, count, combo, total
         * coins as an int, and the free gift config.
         */
        void onGiftSent(GiftListEntity gift, List<String> receivers, int count, int combo, int totalCoins, PublicConfig freeGiftConfig);

        void onGuardCountChanged(long count);

        void onGuardInfoUpdated();

        void onGuardJoined(GuardianProto.GuardBuyNotify o);

        /**
         * Takes six arguments for one grab: the user and the CP user, their two hat configs, an
         * int type and anchorCPH. Each same-typed pair swaps silently if misordered.
         */
        void onHatGrabbed(UserBaseVo result, UserBaseVo cpResult, GrabHatConfig hat, GrabHatConfig cpHat, int type, String anchorCPH);

        void onHatRelay(UserBaseVo baseVo);

        /**
         * toIdentity comes before fromIdentity, and both are UserBaseVo, so the compiler cannot
         * catch them reversed.
         */
        void onHatTop(UserBaseVo toIdentity, UserBaseVo fromIdentity);

        /**
         * Carries the arguments of Agora's join-channel callback: channel name, uid and elapsed
         * time.
         */
        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onLoverActionFailed();

        void onLoverInviteSuccess();

        void onMemberPage(int status, List<RoomProto.MemberInfoProto> msg);

        /**
         * Pairs a loaded UserBaseVo with a TIMMessage in one call.
         */
        void onMessageUserLoaded(UserBaseVo userBaseVo, TIMMessage msg);

        void onMicListLoaded(List<MicInfoEntity> infos);

        void onMicLoadFinished();

        void onMicRequestResult(String toId, int state, int position);

        void onNetworkQuality(int volume, int level, int pos);

        /**
         * enter tells a join from a leave; count and userId accompany it.
         */
        void onOnlineChanged(boolean enter, int count, String userId);

        void onPasswordVerified();

        void onPermissionChecked(boolean isVisible);

        void onRecreation(RoomProto.RecreationMessage response, RecreationConfig config);

        void onRecreationFailed();

        void onRoomAction(RoomProto.RoomActionBroadcast roomAction);

        void onRoomDataUpdated(RoomDataEntity data);

        void onRoomInfo(RoomProto.RoomInfo info);

        /**
         * Takes the same RoomInfo payload as onRoomInfo, plus isClosePanel.
         */
        void onRoomInfoLoaded(RoomProto.RoomInfo info, boolean isClosePanel);

        /**
         * Both users are UserInfo3, with the current owner first and pre second.
         */
        void onRoomOwnerLoaded(UserProto.UserInfo3 user, UserProto.UserInfo3 pre);

        void onRoomTypeBroadcast(RoomProto.RoomTypeChange info);

        /**
         * onRoomTypeChanged takes the RoomType entity, while onRoomTypeBroadcast takes the
         * RoomTypeChange proto.
         */
        void onRoomTypeChanged(RoomType t);

        void onSmashEgg(GoodsProto.SmashBroadcast smashBroadcast);

        void onStayTimeout();

        void onTopMembers(List<RoomProto.MemberInfoProto> members);

        void onUnreadCount(long num, boolean flag);

        void onUserEnter(RoomProto.EnterRoomMessage enterEvent);

        void onUserLeave(RoomProto.LeaveRoomMessage updateEvent);

        void onUserLoaded(UserBaseVo user);

        /**
         * playGiftEffect, showBroadcast, showSpanMessage, onGiftSend and onGiftBroadcast all take
         * the GiftMessage type, each as its own path.
         */
        void playGiftEffect(GiftMessage msg);

        void refreshBanner();

        void showAssetWebp(WebpSequenceDrawable webpSequenceDrawable, int from);

        void showBroadcast(GiftMessage msg);

        void showEnterEffect(EnterShowModel enterShow, int currentLoad);

        void showLivingBanners(List<RoomFriendBanner> banners);

        void showLocalMessage(SendMessageEntity message);

        void showMessage(TIMMessage message, boolean isHistory);

        void showMicOperations(IMicOpEntiry mic);

        void showPasswordDialog(String roomId);

        void showRoomOptions(PublicConfig publicConfig);

        void showSmallBanners(List<RoomFriendSmallBanner> banners);

        void showSmashMessage(SendMessageEntity data);

        void showSpanMessage(GiftMessage data);

        void showUserCard(String userId, boolean isOwner);

        void showWebpAnimation(WebpSequenceDrawable drawable);

        void updateRoomStatus(String roomId, String userId, int redPacketType);

        void showGiftDialog(String userId, boolean firstReq);

        void setSpeakHint(String hint);

        void onUserInfoClick(String userId, String nickName, int roleType);

        void onGiftSend(GiftMessage message);

        /** The lovers room's time left, in ms (LoversRoomPresenter's timer); only the lovers room shows it. */
        default void showRemainingTime(long remainingMs) {
        }
    }

    public interface RoomModel2 extends BaseModel2 {
        /**
         * setFriendFlag has the same signature as ChatModel2.setFriendFlag and
         * TopicModel2.setFriendFlag.
         */
        Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage);

        Observable<JsonResultModel<Object>> exitRoom(String roomId);

        /**
         * loadRoomInfo sends a password with the room id, while getRoomInfo sends the id alone;
         * both return RoomInfo envelopes.
         */
        Observable<JsonResultModel<RoomProto.RoomInfo>> loadRoomInfo(String roomId, String password);

        Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String roomId);

        /**
         * roomType is a String here, whereas getRoomType looks up a RoomType entity by int id.
         */
        Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeInfo>> getRoomStatus(String roomType, String roomId);

        Observable<JsonResultModel<UserProto.UserListResponse>> getUserList(String roomId);

        /**
         * The mask is a long passed alongside the id list: it selects the user fields to answer.
         */
        Observable<JsonResultModel<UserProto.UserListResponse>> getUsers(List<String> userIds, long mask);

        /**
         * The member page is bounded by two ints, start then end.
         */
        Observable<JsonResultModel<RoomProto.RoomMemberListResponse>> getMembers(String roomId, int start, int end);

        Observable<JsonResultModel<Object>> requestMic(String roomId, String userId, int position);

        /**
         * Unlike requestMic, carries an int type and a content string besides the user and
         * position.
         */
        Observable<JsonResultModel<Object>> micAction(String roomId, int type, String userId, int position, String content);

        Observable<JsonResultModel<Object>> updateRoom(String roomId, String type, String value);

        Observable<JsonResultModel<Object>> ping();

        /**
         * getDatas returns the untyped envelope for a user id and an int type.
         */
        Observable<JsonResultModel<Object>> getDatas(String userId, int type);

        Observable<JsonResultModel<Object>> startRecreation(String roomId, String recreationId);

        Observable<JsonResultModel<RoomProto.RoomListResponse>> getDivisions(String roomId);

        /**
         * giftNum and groupNum are adjacent ints, so the compiler does not check their order.
         */
        Observable<JsonResultModel<Object>> sendGift(String roomId, String giftId, List<String> toUserIds, int giftNum, int groupNum);

        Observable<JsonResultModel<GuardianProto.GuardianInfo>> getGuardianInfo(String userId);

        Observable<JsonResultModel<RedEnvelopeProto.BackgroundIds>> getMyBackgroundIds();

        Observable<JsonResultModel<RedEnvelopeProto.RelationInfo>> getRelation(String userId, String targetId);

        /**
         * verifyPassword, checkPermission and getBlockState emit a bare Boolean, with no
         * JsonResultModel code or message to inspect.
         */
        Observable<Boolean> verifyPassword(String password);

        Observable<Boolean> checkPermission(String roomId);

        Observable<Boolean> getBlockState(String roomId);

        /**
         * These level and config lookups take an int level or id and emit one entity;
         * getBackground, getHatConfig, getBroadcastMessage and getGift key by a String id instead.
         */
        Observable<GuardianLevel> getGuardianLevel(int level);

        Observable<CharmLv> getCharmLv(int level);

        Observable<RichLv> getRichLv(int level);

        Observable<PublicConfig> getPublicConfig(int id);

        Observable<RoomType> getRoomType(int id);

        Observable<VoiceRoomBackground> getBackground(String id);

        Observable<List<VoiceRoomBackground>> getBackgrounds();

        /**
         * Emits the MicInfoEntity list in the form that onMicListLoaded takes.
         */
        Observable<List<MicInfoEntity>> getMicList(String roomId, int micCount);

        Observable<List<RoomFriendBanner>> getBanners();

        Observable<List<RoomFriendSmallBanner>> getSmallBanners();

        Observable<GrabHatConfig> getHatConfig(String hatId);

        Observable<List<CarList>> getCarList();

        Observable<BroadcastMessage> getBroadcastMessage(String id);

        /**
         * Emits an InputStream for the URL, which the subscriber must close once it has been read.
         */
        Observable<InputStream> openStream(String url);

        Observable<SeriousEntity> checkSerious(String content, boolean isRoom);

        /**
         * getGift and getGiftLabels emit the GiftListEntity and GiftLabel list types that
         * onGiftSent and onGiftLabelsLoaded take.
         */
        Observable<GiftListEntity> getGift(String giftId);

        Observable<List<GiftLabel>> getGiftLabels();
    }
}
