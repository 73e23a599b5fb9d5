/*
 * Loads ranking data for a live room through two separate view channels. The LiveRoomRankView
 * constructor serves loadMyRank and loadRankList, which fetch VIP cards through CardModel and turn
 * each CardItem into a VIPRankVo via vipRank. The GiftPanelView constructor serves
 * fetchRankingList and loadCurrentUserInfo, which report through mView. fetchRankingList is a
 * two-step chain: the ranking request yields user ids, then loadRankingUsers fetches those users'
 * profiles and hands the ranking and the profiles to the view together. Every request registers
 * its subscription with addDisposable on subscribe, runs on the io scheduler and delivers on the
 * main thread.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftPanelContract;
import com.belrevel.surelive.LiveRoomRankContract;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.model.CardModel;
import com.belrevel.surelive.mvp.model.LiveRoomRankingModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;
import com.belrevel.surelive.mvp.model.enums.CardEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomRankingPresenter extends BasePresenter<GiftPanelContract.GiftPanelModel, GiftPanelContract.GiftPanelView> {
    /**
     * Sets only the base mView, so cardModel and rankView stay null: this form serves
     * fetchRankingList and loadCurrentUserInfo but not the card methods.
     */
    public LiveRoomRankingPresenter(GiftPanelContract.GiftPanelView view) {
        super(new LiveRoomRankingModel(), view);

    }

    /** The room's VIP board (LiveRoomVIPRankFragment) and the signed-in user's card there. */
    private LiveRoomRankContract.LiveRoomRankView rankView;
    /**
     * Source of the card endpoints for loadMyRank and loadRankList; only the LiveRoomRankView
     * constructor creates it.
     */
    private CardModel cardModel;

    /**
     * Passes null as the base view, so mView stays null and results from this form reach the
     * screen only through rankView.
     */
    public LiveRoomRankingPresenter(LiveRoomRankContract.LiveRoomRankView view) {
        super(new LiveRoomRankingModel(), null);
        this.rankView = view;
        this.cardModel = new CardModel();
    }

    /**
     * Fetches the signed-in user's card in roomId, taking the user id from UserSession rather than
     * a parameter. It passes the card to rankView as one VIPRankVo built by vipRank. Only
     * onSuccess is overridden here, so a failure gets no rankView callback from this class.
     */
    public void loadMyRank(String roomId) {
        cardModel.getUserRoomCard(UserSession.getUserId(), roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<VipCardProto.UserRoomCardResult>>() {
                    @Override
                    public void onSuccess(JsonResultModel<VipCardProto.UserRoomCardResult> model) {
                        rankView.onVipRankLoaded(vipRank(model.getData().getCard()));
                    }
                });
    }

    /**
     * The room's card holders, each card's under a row of its name; one empty row when nobody holds
     * a card. The board is the room's, whoever userId is.
     */
    public void loadRankList(String userId, String roomId) {
        cardModel.getRoomCards(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<VipCardProto.RoomCardsResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<VipCardProto.RoomCardsResponse> model) {
                        List<VIPRankVo> rows = new ArrayList<>();
                        int type = -1;
                        // Groups consecutive cards by type by inserting a divider row,
                        // VIPRankVo(1), whenever a card's type differs from the previous one's.
                        // The tracker starts at -1, so the first card always gets a divider. For
                        // example, types [2,2,3] yield divider(2), card, card, divider(3), card.
                        // The grouping follows the server's order, so types that arrive
                        // interleaved produce a divider at each change.
                        for (VipCardProto.CardItem card : model.getData().getListList()) {
                            if (card.getType() != type) {
                                type = card.getType();
                                CardEnum cardType = CardEnum.getCardByType(type);
                                VIPRankVo division = new VIPRankVo(1);
                                // A type that CardEnum does not recognise still gets its divider,
                                // with an empty label.
                                division.setDes(cardType == null ? "" : cardType.getCardName());
                                rows.add(division);
                            }
                            rows.add(vipRank(card));
                        }
                        // Rows are empty only when the card list is, because each card adds at
                        // least its own row.
                        if (rows.isEmpty()) {
                            rows.add(new VIPRankVo(2));
                        }
                        rankView.onVipRankListLoaded(rows);
                    }
                });
    }

    /**
     * Starts from UserConvert.cardInfo2VO and then overlays the user id, the converted user base,
     * the weekly contribution and the up fields from the same card. This gives the single card and
     * the list rows the same fields.
     */
    private static VIPRankVo vipRank(VipCardProto.CardItem card) {
        VIPRankVo vo = UserConvert.cardInfo2VO(card);
        vo.setUserId(card.getUserBase().getUserId());
        vo.setUserBase(UserConvert.userBase2UserBaseVo(card.getUserBase()));
        vo.setWeekContribute(card.getWeekContribute());
        vo.setUpType(card.getUpType());
        vo.setUpContribute(card.getUpContribute());
        return vo;
    }

    /**
     * Requests one page of the ranking for userId, along with the session user's id and userType.
     * A failure passes null to loadRankingUsers, which turns it into showRankingUsers(null, null).
     */
    public void fetchRankingList(String roomId, String userId, int page, int size, int userType) {
        mModel.fetchRanking(UserSession.getUserId(), userId, page, size, userType)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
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
                loadRankingUsers(null);
            }
        });

    }


    private void loadRankingUsers(RankingProto.RankingResponse ranking){
        // A null ranking (from the error path) or a null list ends here with (null, null) instead
        // of a second request, and only when a view is attached.
        if (ranking == null || ranking.getListList() ==  null) {
            if (mView != null) {
                mView.showRankingUsers(null, null);
            }
            return;
        }
        List<RankingProto.RankingItem> rankingList = ranking.getListList();
        // Collects user ids in ranking order for one batch profile request; an empty ranking still
        // sends a request, with no ids.
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < rankingList.size(); i++) {
            userIds.add(rankingList.get(i).getUserId());

        }
        ChatProto.RoomUsersRequest.Builder requestBuilder = ChatProto.RoomUsersRequest.newBuilder();
        requestBuilder.addAllUserIds(userIds)
                .setType(40967L);
        // A fresh CommonUserInfoModel is created per call; request type 40967 matches the one
        // loadCurrentUserInfo sends.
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
                // Passes the original ranking with the profiles so the view can pair each ranked
                // entry with its user data. A profile-fetch failure yields (null, null) even
                // though the ranking itself arrived.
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
     * Fetches the profile of the session user only, as a one-id list with the same request type as
     * the ranking profiles, and passes it to showCurrentUser. A failure reports null when a view
     * is attached.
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
