/*
 * Declares the main screen's contract. The view receives login results, user and room info, IM
 * group messages, invites, gifts, broadcasts, notices and red-point refreshes. The model reports
 * sessions and actions, logs in, loads hat, gift and broadcast configs by id, fetches the coin
 * balance and posts a status. Most model calls return Observables that the caller subscribes to,
 * while uploadVideo returns nothing.
 */
package com.belrevel.surelive;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.UploadVideoEvent;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;

import io.reactivex.Observable;

import java.util.List;

public class MainContract {
public interface MainView extends BaseView {
	Context getContext();

	void showUserInfo(UserProto.UserInfo3 userInfo, boolean startCount);

	/**
	 * relogin arrives together with the response, in the same way that logon takes an isRelogin
	 * flag.
	 */
	void showLogin(UserProto.LoginResponse2 resp, boolean relogin);

	void showChannels(List<ChannelInfo> list);

	void showCertification(RedEnvelopeProto.CertificationInfoProto certificationInfo);

	void showRealName(AnchorCenterProto.AnchorInfoProto response);

	void showRoom(RoomProto.RoomInfo roomInfo, boolean isFriend);

	/**
	 * Carries the room id and entry type of the entry that did not complete.
	 */
	void showRoomRetry(String roomId, int entryType);

	void onConnectionChanged(boolean joined);

	void onGroupLeft(String roomId);

	void updateEnterButton();

	void showUnreadCount(long unreadCount);

	void showGroupMessage(TIMMessage timMessage);

	void showInvite(UserProto.UserInfo2 inviter);

	void onInviteBroken(String hostId);

	void showCpInvite(RoomProto.CpInviteNotify cpInviteNotify);

	void showLoveRing(BlackBroadcastProto.LoveRingNotify loveRingNotify);

	void showGiftSend(AnchorProto.SendGiftsBroadcast response, GiftMessage message);

	void showGiftMessage(GiftMessage message);

	void showBroadcast(String message);

	void showSystemAction(BlackBroadcastProto.SystemActionNotify systemAction);

	void setYoungState(boolean blocked);

	void showRedEnvelope(boolean visible);

	void showDynamicNotify();

	void showPublicNotice();

	void refreshRedPoint2();

	void refreshRoom();

	void refreshNotice();

	void showRedPacketDialog();

	void openCharacterTest();


	void onNoticeList(List<String> urls);
}

public interface MainModel2 extends BaseModel2 {
	Observable<JsonResultModel<Object>> reportSession(String pushToken);

	/**
	 * A single room action, qualified by a target id, a position and a free-form parameter.
	 */
	Observable<JsonResultModel<Object>> reportAction(String roomId, int actionType, String targetId, int position, String param);

	Observable<JsonResultModel<UserProto.LoginResponse2>> logon(String userId, String token, boolean isRelogin);

	/**
	 * Returns void, so its outcome cannot reach the caller through this call.
	 */
	void uploadVideo(UploadVideoEvent uploadVideoEvent);

	/**
	 * This, loadGiftEntity and loadBroadcast each emit a bare config object for one id rather than
	 * a JsonResultModel wrapper.
	 */
	Observable<GrabHatConfig> loadHatConfig(String hatId);

	Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> loadRealNameStatus();

	Observable<GiftListEntity> loadGiftEntity(String giftId);

	Observable<BroadcastMessage> loadBroadcast(String messageId);

	/**
	 * Wrapped in JsonResultModel, unlike the id lookups above.
	 */
	Observable<JsonResultModel<GoodsProto.CoinBalance>> fetchCoinBalance(GiftHistoryProto.UserInfoRequest userInfoRequest);

	Observable<JsonResultModel<Object>> postStatus(int status);
}
}
