/*
 * Fetches lists of users for a RoomInfoView and enters live rooms. Each public method builds a
 * request, runs the call on an io thread, registers the subscription with addDisposable from
 * BasePresenter, and delivers the result on the main thread. Two paths chain requests:
 * loadFollowList gets friend ids and passes them to followUsers, and followRecommended gets room
 * user ids and flatMaps them into a user-info request. Both paths end in showUserList, while
 * enterRoom ends in showRoomInfo or an input dialog.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RoomInfoContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.FollowModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowPresenter extends BasePresenter<RoomInfoContract.RoomInfoModel, RoomInfoContract.RoomInfoView> {
    public FollowPresenter(RoomInfoContract.RoomInfoView view) {
        super(new FollowModel(), view);
    }

    public void loadFollowList(int type) {
        ChatProto.MessageRequest.Builder request = ChatProto.MessageRequest.newBuilder();
        // The type is forwarded unchanged to the friend-id request.
        request.setType(type);
        mModel.getFriendIds(request.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        FollowPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.FriendIdsResponse>>() {
                    public void onSuccess(JsonResultModel<UserProto.FriendIdsResponse> result) {
                        List<String> ids;
                        // Missing data becomes an empty id list, so followUsers still runs and
                        // asks for zero users instead of stopping.
                        if (result.getData() != null) {
                            ids = result.getData().getUserIdsList();
                        } else {
                            ids = new ArrayList<>();
                        }
                        followUsers(ids);
                    }
                });
    }

    /**
     * 根据用户id拉取用户信息
     * @param ids 用户id列表
     */
    public void followUsers(List<String> ids) {
        ChatProto.RoomUsersRequest.Builder request = ChatProto.RoomUsersRequest.newBuilder();
        request.addAllUserIds(ids);
        // Fixed request type for this lookup; followRecommended sends the same request with a
        // different constant.
        request.setType(23L);
        mModel.getUserInfos(request.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        FollowPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> res) {
                        // A non-success result becomes a ServerException carrying the state code
                        // instead of reaching the view, which leaves the handling to
                        // ResponseSubscriber.
                        if (!res.isSuccess()) {
                            throw new ServerException(res.getState());
                        } else {
                            mView.showUserList(res.getData());
                        }
                    }
                });
    }

    /**
     * 先拉取用户id列表，再拉取这些用户的信息
     */
    public void followRecommended() {
        // The request is sent with no fields set.
        LiveProto.RoomInfoRequest.Builder request = LiveProto.RoomInfoRequest.newBuilder();
        mModel.getRoomUserIds(request.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        FollowPresenter.this.addDisposable(disposable);
                    }
                })
                .flatMap(new Function<JsonResultModel<RoomProto.RoomUserIdsResponse>, ObservableSource<JsonResultModel<UserProto.UserListResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> apply(JsonResultModel<RoomProto.RoomUserIdsResponse> res) throws Exception {
                        return fetchUserList(res);
                    }

                    public ObservableSource<JsonResultModel<UserProto.UserListResponse>> fetchUserList(JsonResultModel<RoomProto.RoomUserIdsResponse> res) throws Exception {
                        // Only a successful id response leads to the second request, which is
                        // built from all returned ids; otherwise the chain fails with the state
                        // code and getUserInfos is never called.
                        if (res.isSuccess()) {
                            List<String> idList = res.getData().getUserIdsList();
                            ChatProto.RoomUsersRequest.Builder request = ChatProto.RoomUsersRequest.newBuilder();
                            request.addAllUserIds(idList);
                            request.setType(134217751L);
                            return FollowPresenter.this.mModel.getUserInfos(request.build());
                        }
                        return Observable.error(new ServerException(res.getState()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> res) {
                        if (!res.isSuccess()) {
                            throw new ServerException(res.getState());
                        } else {
                            mView.showUserList(res.getData());
                        }
                    }
                });
    }

    public void enterRoom(final String userId, final String roomId) {
        // A new EnterRoomModel is created for each call rather than held by the presenter.
        new EnterRoomModel().enterLiveRoom(userId, roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        // Loading is shown when the subscription starts. onSuccess and the -15
                        // error branch hide it, and other errors go to the default handling.
                        mView.showLoading();
                        FollowPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> model) {
                        mView.hideLoading();
                        mView.showRoomInfo(model.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // If the view is already detached when the error arrives, nothing is done.
                        if (mView == null) {
                            return;
                        }
                        // Error code -15 shows no error: it hides loading and opens the input
                        // dialog for the same userId, which the final parameter keeps. Every other
                        // code takes the default handling.
                        if (code == -15) {
                            mView.hideLoading();
                            mView.showInputDialog(userId);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }


}
