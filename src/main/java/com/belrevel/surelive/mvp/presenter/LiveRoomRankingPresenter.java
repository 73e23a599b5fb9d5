package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.LiveRoomRankingModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomRankingPresenter extends BasePresenter<GiftPanelContract.GiftPanelModel, GiftPanelContract.GiftPanelView> {
    public LiveRoomRankingPresenter(GiftPanelContract.GiftPanelView view) {
        super(new LiveRoomRankingModel(), view);

    }

    /**
     * Loads one page of the ranking, then looks up the profiles of the users on it. Each outcome
     * ends in exactly one showRankingUsers call, and any failure sends (null, null).
     */
    public void fetchRankingList(String roomId, String userId, int page, int size, int userType) {
        ((GiftPanelContract.GiftPanelModel)mModel).fetchRanking(UserSession.getUserId(), userId, page, size, userType)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Passes the subscription to the presenter's disposable set so it is cancelled
                // along with the presenter's other requests.
                LiveRoomRankingPresenter.this.addDisposable(disposable);

            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<JsonResultModel<RankingProto.RankingResponse>>() {
            @Override
            public void onSuccess(JsonResultModel<RankingProto.RankingResponse> model) {
                loadRankingUsers(model.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed ranking request goes down the same path as an empty response, so the
                // view still gets its (null, null) result.
                loadRankingUsers(null);
            }
        });

    }


    private void loadRankingUsers(RankingProto.RankingResponse ranking){
        // A null response or a null list gives (null, null). An empty list falls through and sends
        // a lookup with no ids.
        if (ranking == null || ranking.getListList() ==  null) {
            if (mView != null) {
                mView.showRankingUsers(null, null);
            }
            return;
        }
        List<RankingProto.RankingItem> rankingList = ranking.getListList();
        // One id per ranking item, in ranking order. Duplicates are passed through unchanged.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < rankingList.size(); i++) {
            userIds.add(rankingList.get(i).getUserId());

        }
        ChatProto.RoomUsersRequest.Builder requestBuilder = ChatProto.RoomUsersRequest.newBuilder();
        requestBuilder.addAllUserIds(userIds)
                .setType(40967L);
        CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();
        commonUserInfoModel.fetchUsers(requestBuilder.build())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                LiveRoomRankingPresenter.this.addDisposable(disposable);
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
            @Override
            public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                // The ranking is passed along with the looked-up profiles as it was received.
                // Neither one is reordered here.
                mView.showRankingUsers(ranking, model.getData());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) {
                    return;
                }
                mView.showRankingUsers(null, null);
            }
        });
    }


    /**
     * Looks up the signed-in user with the same request type as the ranking lookup. On error the
     * view gets showCurrentUser(null).
     */
    public void loadCurrentUserInfo() {

        List<String> userIds = new ArrayList<>();
        userIds.add(UserSession.getUserId());
        ChatProto.RoomUsersRequest.Builder requestBuilder = ChatProto.RoomUsersRequest.newBuilder();
        requestBuilder.addAllUserIds(userIds)
                .setType(40967L);
        CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();
        commonUserInfoModel.fetchUsers(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LiveRoomRankingPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> model) {
                        mView.showCurrentUser(model.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.showCurrentUser(null);
                    }
                });
    }

}
