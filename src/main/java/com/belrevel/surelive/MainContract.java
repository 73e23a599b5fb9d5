package com.belrevel.surelive;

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
/**
 * Each tab switch has its own callback rather than one indexed callback.
 */
public interface MainView extends BaseView {
	void showTitle(String message);

	void hideLoading();

	void setEnabled(boolean enable);

	void setLoading(boolean loading);

	void setVisible(boolean visible);

	void showRoomInfo(RoomProto.RoomInfo roomInfo, boolean click);

	void showAnchorStatus(AnchorProto.AnchorStatus status, GiftMessage message);

	void showCpInvite(RoomProto.CpInviteNotify cpInviteNotify);

	void showGift(GiftMessage message);

	void showCertification(RedEnvelopeProto.CertificationInfoProto certificationInfo);

	void showRoomCount(long len);

	void onImMessage(TIMMessage timMessage);

	void showTags(List<String> tags);

	void showBlackInfo(BlackBroadcastProto.BlackInfo blackInfo);

	void showBlackList(BlackBroadcastProto.BlackListResponse BlackListResponse);

	void showAnchorInfo(AnchorCenterProto.AnchorInfoProto response);

	void showError(String message);

	/**
	 * Two overloads: UserInfo2 without a click flag, UserInfo3 with one. The static type picks the
	 * overload.
	 */
	void showUserInfo(UserProto.UserInfo2 userInfo2);

	void showUserInfo(UserProto.UserInfo3 userInfo, boolean click);

	void onHomeTab();

	void onMessageTab();

	void showMessage(String message, int type);

	void onRoomTab();

	void onDiscoverTab();

	void onMineTab();

	void onNoticeTab();

	void onGiftTab();

	void showLogin(UserProto.LoginResponse2 resp, boolean result);

	void showChannels(List<ChannelInfo> list);
}

/**
 * Most calls wrap results in JsonResultModel, but GrabHatConfig, GiftListEntity and
 * BroadcastMessage are emitted directly.
 */
public interface MainModel2 extends BaseModel2 {
	Observable<JsonResultModel<Object>> logout(String token);

	Observable<JsonResultModel<Object>> reportEvent(String event, int state, String message, int len, String webToken);

	Observable<JsonResultModel<UserProto.LoginResponse2>> loginWithCode(String account, String pwd, boolean finish);

	/**
	 * Returns void, so callers get no completion or error signal from this call.
	 */
	void uploadVideo(UploadVideoEvent uploadVideoEvent);

	Observable<GrabHatConfig> getGrabHatConfig(String id);

	Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> getAnchorInfo();

	Observable<GiftListEntity> getGiftList(String type);

	Observable<JsonResultModel<Object>> checkUpdate();

	Observable<BroadcastMessage> getBroadcast(String timeStamp);

	Observable<JsonResultModel<Object>> setNotify(String notify, boolean visible);

	Observable<JsonResultModel<UserProto.UserInfoResponse>> getProfile(ChatProto.ProfileRequest request);

	Observable<JsonResultModel<GoodsProto.CoinBalance>> getCoinBalance(GiftHistoryProto.UserInfoRequest userInfoRequest);

	Observable<JsonResultModel<Object>> updateStatus(int status);

}
}
