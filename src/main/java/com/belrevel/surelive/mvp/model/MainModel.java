/*
 * Serves the main screen's presenter. Most methods turn their arguments, or a ready request, into
 * a protobuf message and return the inherited sendRequest or request Observable. A few hand off to
 * a fresh LoginModel or LiveRoomModel, and the static-table lookups reduce a ConfigRepository
 * table to one entry. Room actions, session reports and uploads read the user id from UserSession
 * at call time rather than taking it as an argument. uploadVideo is the only method here that
 * subscribes itself: it chains two uploads and a publish and reports progress over EventBus
 * instead of returning a stream.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import android.text.TextUtils;

import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.DynamicRequests;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.MainContract;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.TaskProto;
import com.belrevel.surelive.TaskRewardProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.UploadVideoEvent;
import com.belrevel.surelive.mvp.model.entity.UploadVideoStatus;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The main screen's requests: the logon on the long link, the user's room actions, status and push
 * session, the anchor status, the wallet, and the static tables its banners read.
 */
public class MainModel extends BaseModel implements MainContract.MainModel2 {

    @Override
    public Observable<JsonResultModel<UserProto.LoginResponse2>> logon(String userId, String token, boolean isRelogin) {
        // A new LoginModel is built on each call, and its loginWithToken Observable is returned
        // unchanged, with isRelogin passed along.
        return new LoginModel().loginWithToken(userId, token, isRelogin);
    }

    /**
     * An action in a room: its type, the user it concerns, a position and a parameter.
     */
    @Override
    public Observable<JsonResultModel<Object>> reportAction(String roomId, int actionType, String targetId, int position, String param) {
        RoomProto.RoomAction.Builder builder = RoomProto.RoomAction.newBuilder();
        // Every field comes from the arguments except the user id, which is taken from the
        // session. A null roomId, targetId or param makes the protobuf builder throw
        // NullPointerException before sendRequest runs.
        builder.setRoomId(roomId).setUserId(UserSession.getUserId()).setTargetId(targetId)
                .setActType(actionType).setPosition(position).setParam(param);
        return sendRequest(builder.build());
    }

    @Override
    public Observable<JsonResultModel<AnchorCenterProto.AnchorInfoProto>> loadRealNameStatus() {
        // The request is built with no fields set. MasterCenterModel sends the same empty message
        // for its anchor info.
        return sendRequest(CertificationProto.AnchorInfoRequestProto.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<Object>> postStatus(int status) {
        // Delegates to a new LiveRoomModel with the session user's id, so the status is always set
        // for the current user.
        return new LiveRoomModel().setUserStatus(UserSession.getUserId(), status);
    }

    /**
     * Tells the server which push token reaches this user.
     */
    @Override
    public Observable<JsonResultModel<Object>> reportSession(String pushToken) {
        // The push token goes in the tickToken field, next to the session user's id.
        return sendRequest(AccountProto.UserSession.newBuilder().setUserId(UserSession.getUserId()).setTickToken(pushToken).build());
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.CoinBalance>> fetchCoinBalance(GiftHistoryProto.UserInfoRequest request) {
        return sendRequest(request);
    }

    public Observable<JsonResultModel<TaskRewardProto.WalletInfo>> getUserInfo(TaskProto.TaskListRequest request) {
        return sendRequest(request);
    }

    /**
     * The hat's settings; a hat the table lacks gives empty settings.
     */
    @Override
    public Observable<GrabHatConfig> loadHatConfig(final String hatId) {
        // RxJava 2's map may not emit null, so a missing hatId yields a blank GrabHatConfig
        // instead. A caller cannot tell that apart from an entry that really is empty.
        return ConfigRepository.getGrabHatConfigs().map(new Function<Map<String, GrabHatConfig>, GrabHatConfig>() {
            @Override
            public GrabHatConfig apply(Map<String, GrabHatConfig> configs) {
                GrabHatConfig config = configs.get(hatId);
                return config == null ? new GrabHatConfig() : config;
            }
        });
    }

    @Override
    public Observable<BroadcastMessage> loadBroadcast(String messageId) {
        return ConfigRepository.loadBroadcastMessage(messageId);
    }

    /**
     * The gift; a gift the table lacks gives nothing.
     */
    @Override
    public Observable<GiftListEntity> loadGiftEntity(final String giftId) {
        // Uses flatMap to an empty Observable rather than map, because a null item is not allowed.
        // For an unknown giftId the stream completes without onNext, so a subscriber must treat
        // completion with no value as "not found".
        return ConfigRepository.loadGiftMap().flatMap(new Function<Map<String, GiftListEntity>, ObservableSource<GiftListEntity>>() {
            @Override
            public ObservableSource<GiftListEntity> apply(Map<String, GiftListEntity> gifts) {
                GiftListEntity gift = gifts.get(giftId);
                return gift == null ? Observable.<GiftListEntity>empty() : Observable.just(gift);
            }
        });
    }

    /**
     * Publishes a video moment in the background: the video, then its first frame as the cover,
     * then the moment. The square hears each step (UploadVideoStatus 1 started, 2 progress, 3 done,
     * 4 failed).
     */
    @Override
    public void uploadVideo(final UploadVideoEvent event) {
        // Posted before any upload starts, on the caller's thread. The halfway post runs on
        // whatever thread the upload emits on; the final post runs on the main thread.
        EventBus.post(new UploadVideoStatus(1, 0));
        // The video key is prefixed with the user id and a slash, while the cover key is the bare
        // file name. For example, user 42 and file a.mp4 give the key 42/a.mp4. Both keys are
        // signed and then published, so the same values must flow through the whole chain.
        final String videoKey = UserSession.getUserId() + "/" + AppUtils.getFileName(event.getSrcVideo());
        final String coverKey = AppUtils.getFileName(event.getFirstFrame());
        final UploadApi uploadApi = new UploadApi();
        uploadApi.uploadEntity(uploadEntity("video", videoKey, event.getSrcVideo()))
                .flatMap(new Function<ResponseBody, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResponseBody video) {
                        // Runs only after the video upload has emitted its body, so the cover
                        // upload never starts if the video upload failed. The value 50 marks the
                        // halfway point.
                        EventBus.post(new UploadVideoStatus(2, 50));
                        return uploadApi.uploadEntity(uploadEntity("sureimg", coverKey, event.getFirstFrame()));
                    }
                })
                .flatMap(new Function<ResponseBody, ObservableSource<JsonResultModel<DynamicResponses.PublishDynamicResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<DynamicResponses.PublishDynamicResponse>> apply(ResponseBody cover) {
                        DynamicRequests.PublishDynamicRequest.Builder request = DynamicRequests.PublishDynamicRequest.newBuilder();
                        // Content type 5 marks this video moment, and the word passes through
                        // AppUtils.encodeText before sending. The two keys point the moment at the
                        // files just uploaded.
                        request.setWord(AppUtils.encodeText(event.getWord())).setContType(5).setVideo(videoKey).setVideoPic(coverKey);
                        // Topic and city are optional. An empty topic id, or a missing location or
                        // city, leaves those fields unset, which also keeps null out of the
                        // builder's setters.
                        if (!TextUtils.isEmpty(event.getTopicId())) {
                            request.setTopic(event.getTopicId());
                        }
                        if (event.getPoiInfo() != null && event.getPoiInfo().getCity() != null) {
                            request.setLocation(event.getPoiInfo().getCity());
                        }
                        return request(request.build());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonResultModel<DynamicResponses.PublishDynamicResponse>>() {
                    @Override
                    public void onResult(JsonResultModel<DynamicResponses.PublishDynamicResponse> result) {
                        // A reply that arrives but is not a success still posts failure (4), with
                        // progress 100. An error anywhere in the chain posts 4 with 0 instead.
                        EventBus.post(new UploadVideoStatus(result.isSuccess() ? 3 : 4, 100));
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.post(new UploadVideoStatus(4, 0));
                    }
                });
    }

    private static UploadEntity uploadEntity(String type, String fileKey, String path) {
        // The signature is the MD5 of a query-like string followed by the app key. For example,
        // fileKey 42/a.mp4, type video and user 42 sign "fileId=42/a.mp4&logoType=video&userId=42"
        // plus the key. The order and spelling of these fields are part of what is signed.
        String sign = Md5Util.md5("fileId=" + fileKey + "&logoType=" + type + "&userId=" + UserSession.getUserId() + ServerConfig.getAppKey());
        return new UploadEntity(type, fileKey, sign, path);
    }
}
