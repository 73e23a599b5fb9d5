/*
 * Serves a user's profile page: it sends each request as a protobuf message through its own Model,
 * subscribes on the io scheduler, observes on the main thread and reports to the profile view. The
 * UserInfoView constructor keeps that view in infoView; the View2 constructor leaves it null, and
 * only loadUserInfo and loadCuteNumber check for that, so the other methods that report to
 * infoView need the first constructor. Blocking, avatar deletion and bans share sendAction, which
 * only shows a toast. Server codes ROOM_LOCKED and NEED_PHONE are caught in handleError and turned
 * into view prompts, while other errors keep the default handling.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.BaseView;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.CuteNumberProvider;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserInfoContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.google.protobuf.Message;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A user's profile: the profile itself, the special id, following, blocking, reporting, a patrol
 * manager's bans, and entering the user's room.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.Model, BaseView> {
    /** The answer of a room that asks for its password. */
    public static final int ROOM_LOCKED = -15;
    /** The answer when the server wants a bound phone first. */
    public static final int NEED_PHONE = 199;

    /**
     * Null when built for a View2, which only gets the base view calls.
     */
    private final UserInfoContract.UserInfoView infoView;

    /** Sends the profile's requests. */
    public static class Model extends BaseModel {
        /**
         * T is inferred from the caller's variable and not checked, so a wrong declared type fails
         * only where the data is used.
         */
        public <T> Observable<JsonResultModel<T>> send(Message message) {
            return request(message);
        }
    }

    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        super(new Model(), view);
        // Kept with its own type because the base presenter holds the view only as a BaseView.
        infoView = view;
    }

    public UserInfoPresenter(UserInfoContract.View2 view) {
        super(new Model(), view);
        infoView = null;
    }

    public void loadUserInfo(String userId) {
        Observable<JsonResultModel<UserProto.UserInfoResponse>> profile = mModel.send(UserReqProto.UserProfileRequest.newBuilder().setUserId(userId).build());
        profile.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserInfoResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserInfoResponse> result) {
                        // Failed replies, and presenters built for a View2, show nothing.
                        if (result.isSuccess() && infoView != null) {
                            infoView.showUserInfo(result.getData());
                        }
                    }
                });
    }

    /**
     * The pages of the other profile screens ask for the user's profile too; they keep what they
     * show themselves.
     */
    public void loadUserInfo(String userId, String from) {
        loadUserInfo(userId);
    }

    public void loadCuteNumber(String userId) {
        // Answers without an entity are dropped below, so the view is only told when there is a
        // special id to show.
        new CuteNumberProvider().getCuteNumber(userId, UserInfoActivity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CuteNumberEntity>() {
                    @Override
                    public void onResult(CuteNumberEntity entity) {
                        if (infoView != null && entity != null) {
                            infoView.onCuteNumberLoaded(entity);
                        }
                    }
                });
    }

    /**
     * Follows (true) or unfollows the user. A visitor without a phone is asked to bind one first.
     */
    public void follow(String userId, boolean follow) {
        // A visitor with no phone is sent to bind one and no request is made.
        if (AppSettings.isVisitorMode() && StringUtils.isEmpty(UserSession.getPhone())) {
            infoView.onNeedBindPhone();
            return;
        }
        Observable<JsonResultModel<Object>> flag = mModel.send(ChatProto.FriendFlagMessage.newBuilder().setFriendId(userId).setFlag(follow).build());
        flag.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        // The view toggles its follow state on every successful answer; the
                        // reply's content is not read.
                        infoView.onFollowToggled();
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // Code 199 means the server wants a bound phone, so the same prompt as the
                        // visitor check is shown instead of the default error.
                        if (code == NEED_PHONE) {
                            infoView.onNeedBindPhone();
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }

    /**
     * The more menu opens once the block state is known.
     */
    public void loadBlackState(String userId) {
        Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> state = mModel.send(UserReqProto.BlackStateRequest.newBuilder().setUserId(userId).build());
        state.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> result) {
                        if (result.isSuccess()) {
                            // A reply without data opens the menu with block state 0.
                            infoView.showMoreMenu(result.getData() == null ? 0 : result.getData().getData());
                        }
                    }
                });
    }

    public void setBlacklisted(String userId, boolean black) {
        // The toast text depends on black: one message for blocking, another for removal from the
        // blacklist.
        sendAction(UserReqProto.PullBlackRequest.newBuilder().setUserId(userId).setBlack(black).build(), black ? "已拉黑" : "已移出黑名单");
    }

    /**
     * @param entrance where the report comes from (1: the profile)
     */
    public void report(String userId, int entrance, int reason) {
        // entrance and reason go to the server unchanged.
        Observable<JsonResultModel<Object>> report = mModel.send(ReportProtos.ReportRequest.newBuilder()
                .setIllegalId(userId).setEntrance(entrance).setReason(reason).build());
        report.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        if (result.isSuccess()) {
                            infoView.onReportSuccess(result.getData());
                        }
                    }
                });
    }

    public void deleteAvatar(String userId) {
        sendAction(UserReqProto.DeleteAvatarRequest.newBuilder().setUserId(userId).build(), "已删除头像");
    }

    /**
     * @param forever a permanent ban, else one of 24 hours
     */
    public void banUser(String userId, boolean forever) {
        sendAction(UserReqProto.BanUserRequest.newBuilder().setUserId(userId).setForever(forever).build(), "已封禁");
    }

    /**
     * Failures get ResponseSubscriber's default handling; the done text is shown on success
     * without looking at the reply.
     */
    private void sendAction(Message request, final String done) {
        Observable<JsonResultModel<Object>> action = mModel.send(request);
        action.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> result) {
                        ToastUtil.show(done);
                    }
                });
    }

    /**
     * Patrol managers (the static table) may ban users.
     */
    public void checkBanPermission() {
        ConfigRepository.getPatrolManagers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<PatrolManager>>() {
                    @Override
                    public void onSuccess(List<PatrolManager> managers) {
                        // Starts false, so an empty manager table leaves ban actions off.
                        boolean patrol = false;
                        for (PatrolManager manager : managers) {
                            // |= keeps the flag true once any manager matches: with managers a and
                            // b and the viewer b, the flag ends true.
                            patrol |= UserSession.getUserId().equals(manager.getUserId());
                        }
                        infoView.setBanned(patrol);
                    }
                });
    }

    /**
     * The viewer's own profile (its family is kept).
     */
    public void loadFamilyInfo() {
        // Fetches the viewer's own record, not the profile owner's, with every field requested.
        new CommonUserInfoModel().fetchUserInfo(UserSession.getUserId(), CommonUserInfoModel.ALL_FIELDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> result) {
                        if (result.isSuccess()) {
                            infoView.onUserListLoaded(result.getData());
                        }
                    }
                });
    }

    public void enterRoom(final String roomId, String password) {
        new EnterRoomModel().enterLiveRoom(roomId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        // The room info is passed as received; the view decides how to enter.
                        infoView.onRoomInfoLoaded(result.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // Code -15 means the room asks for a password, so the view opens an input
                        // dialog for this room instead of showing the error.
                        if (code == ROOM_LOCKED) {
                            infoView.showInputDialog(roomId);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }
}
