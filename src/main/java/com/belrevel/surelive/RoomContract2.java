/*
 * Defines a voice room screen's contract. The model fetches room details, seats, info and red
 * envelopes, updates room settings, the notice and the password, uploads images, leaves the room
 * and downloads files, each as an Observable. The view takes IM messages, Agora audio volume and
 * stats callbacks, seat, mic, member and room state messages, gift lists and animations, and a
 * countdown. The view also takes pay order callbacks.
 */
package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

public class RoomContract2 {

public interface RoomModel2 extends BaseModel2 {
	Observable<JsonResultModel<RoomProto.RoomDetail>> getRoomDetail(String roomId, int sys);

	/**
	 * Takes the hidden, rtc and locked settings and the password in one call rather than one
	 * setting at a time.
	 */
	Observable<JsonResultModel<Object>> updateRoom(String roomId, int hideRoom, String rtc, int locked, String roomPsd);

	Observable<JsonResultModel<Object>> setRoomNotice(String roomId, String noticeContent);

	Observable<JsonResultModel<Object>> setRoomPassword(String roomId, String oldPsd, String newPsd);

	Observable<JsonResultModel<Object>> uploadRoomImages(String roomId, String url, List<String> files, int width, int hight);

	/**
	 * Emits an untyped Object result, which the caller must interpret.
	 */
	Observable<JsonResultModel<Object>> fetchBackgrounds();

	Observable<JsonResultModel<Object>> leaveRoom(String roomId);

	Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeInfo>> getRedEnvelope(final String id, final String auid);

	Observable<JsonResultModel<RoomProto.RoomSeats>> getRoomSeats(String key);

	Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String key);

	/**
	 * Takes a LiveProto.LiveStatus but emits certification info.
	 */
	Observable<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>> getLiveStatus(LiveProto.LiveStatus id);

	Observable<JsonResultModel<Object>> sendFriendFlag(final ChatProto.FriendFlagMessage flag);

	/**
	 * Emits a raw InputStream, which the subscriber reads.
	 */
	Observable<InputStream> downloadFile(String url);
}

public interface RoomView extends BaseView, PayOrderContract.PayOrderView {
	void showRoomInfo(RoomProto.RoomInfo result);

	void showSentMessage(SendMessageEntity sendMessageEntity);

	void showLoading();

	void hideLoading();

	void showToast(String message);

	void showError(String message);

	void onRoomClosed();

	void showUserList(UserProto.UserListResponse result);

	void showGiftAnimation(WebpSequenceDrawable drawable);

	void showMicStatus(int index,int state);

	void showUserCount(int i);

	void showMicTimer(int timer, int state, int index);

	/**
	 * Receives the gift list, the keys of free gifts and two counts in one call.
	 */
	void showGiftList(GiftListEntity info, List<String> freeGiftKeys,int personSum, int total);

	void onImMessage(TIMMessage timMessage);

	void showVoiceLevel(String userId, int timer, int volume);

	/**
	 * Receives Agora's per-speaker volume array and the total volume as IRtcEngineEventHandler
	 * reports them.
	 */
	void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

	/**
	 * Receives Agora's RtcStats snapshot unchanged.
	 */
	void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

	void showEnterRoom(RoomProto.EnterRoomMessage enterRoomMessage);

	void showRedEnvelope(RedEnvelopeProto.RedEnvelopeInfo result, String actId, String content);

	void showSeatState(RoomProto.SeatState message);

	void showMicInfo(RoomProto.MicInfo message);

	void showRoomState(RoomProto.RoomState message);

	void showRoomNotice(RoomProto.RoomNotice message);

	void showVoiceBackgrounds(RedEnvelopeProto.CertificationInfoProto info, List<VoiceRoomBackground> backgroundList);

	void showRoomMember(RoomProto.RoomMember message);

	void setActionListener(RoomProto.RoomActionListener listener);

	void showAnchorStatus(AnchorProto.AnchorStatus message);

	/**
	 * Takes the time left in milliseconds.
	 */
	void onCountdown(long millisUntilFinished);
}
}
