/*
 * Loads earnings and gift history for a date range and pushes each result to the GiftView. Most
 * loaders build a protobuf request from the dates and a lastId cursor, run the model call on the
 * io scheduler, hand the subscription to addDisposable and deliver on the main thread. Gift
 * history is a three-step chain: loadGiftHistory fetches send records, loadSenderUsers fetches the
 * senders' user data, and showGiftListWithUsers loads the configured gift list before
 * showGiftHistory receives all three. The error handler at each step of that chain sends three
 * nulls instead. The red envelope loaders go through a second model that is created on first use
 * and shared by both.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GiftContract;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.HistoryRequestProto;
import com.belrevel.surelive.RecordRequestProto;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.GiftHistoryModel;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<GiftContract.GiftModel, GiftContract.GiftView> {

    /**
     * Stays null until a red envelope loader runs, which creates it. It is kept apart from the
     * GiftHistoryModel that the base class holds as model.
     */
    private RedEnvelopeModel redEnvelopeModel = null;

    /**
     * The base presenter gets a new GiftHistoryModel, so every model call below other than the red
     * envelope ones goes to it.
     */
    public HistoryPresenter(GiftContract.GiftView view) {
        super(new GiftHistoryModel(), view);
    }


    /**
     * Requests gift history of type 1 between the two dates, continuing after lastId. The records
     * are not shown directly: they go to loadSenderUsers so that sender details can be fetched
     * first.
     */
    public void loadGiftHistory(String startDate, String endData, String lastId) {
        GiftHistoryProto.GiftHistoryRequest.Builder requestBuilder = GiftHistoryProto.GiftHistoryRequest.newBuilder();
        requestBuilder
                .setStartDate(startDate)
                .setEndDate(endData)
                .setType(1)
                .setLastId(lastId);
        model.fetchGiftHistory(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription goes to addDisposable from BasePresenter through this
                        // small helper. The same pattern repeats in each loader below.
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<GoodsProto.GiftSendRecordList>>() {
                    @Override
                    public void onSuccess(JsonResultModel<GoodsProto.GiftSendRecordList> responseBody) {
                        loadSenderUsers(responseBody.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // Without a view there is nothing to report to. Otherwise the view gets
                        // null records, gifts and users.
                        if (rootView == null) {
                            return;
                        }
                        rootView.showGiftHistory(null, null, null);
                    }
                });
    }


    /**
     * Fetches one page of history between the dates. Row is fixed at 20 and lastId is the cursor
     * into the next page.
     */
    public void loadHistoryPage(String startDate, String endDate, String lastId) {
        final HistoryRequestProto.HistoryPageRequest.Builder requestBuilder = HistoryRequestProto.HistoryPageRequest.newBuilder();
        requestBuilder.setStartDate(startDate)
                .setEndDate(endDate)
                .setRow(20)
                .setLastId(lastId);
        model.fetchHistoryPage(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.AnchorPageResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.AnchorPageResponse> result) {
                        // A response whose isSuccess is false never reaches showHistoryPage. Its
                        // state is thrown as a ServerException from inside onSuccess.
                        if (!result.isSuccess()) {
                            throw new ServerException(result.getState());
                        }
                        rootView.showHistoryPage(result.getData());
                    }
                });
    }

    /**
     * Fetches totals for the date range only. Unlike the paged loaders, it sends no cursor or row
     * count.
     */
    public void loadHistorySummary(String startDate, String endDate) {
        final HistoryRequestProto.HistorySummaryRequest.Builder requestBuilder = HistoryRequestProto.HistorySummaryRequest.newBuilder();
        requestBuilder.setStartDate(startDate)
                .setEndDate(endDate);
        model.fetchHistorySummary(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse> result) {
                        // As with the history page, an unsuccessful result is thrown as a
                        // ServerException with its state rather than shown.
                        if (!result.isSuccess()) {
                            throw new ServerException(result.getState());
                        }
                        rootView.showHistorySummary(result.getData());
                    }
                });
    }


    /**
     * Collects the sender user id of each record, in record order with duplicates kept, and asks
     * for those users with type 7. For example, records sent by u1, u2 and u1 give the id list
     * [u1, u2, u1]. The final recordList is captured so the records can be paired with the users
     * once they arrive.
     */
    public void loadSenderUsers(final GoodsProto.GiftSendRecordList recordList) {
        // A null record list, or a null inner list, becomes an empty list. The user request is
        // then still sent, with no ids.
        List<GoodsProto.GiftSendRecord> records = recordList == null || recordList.getListList() == null ? new ArrayList<GoodsProto.GiftSendRecord>() : recordList.getListList();
        List<String> userIds = new ArrayList<String>();
        for (int i = 0; i < records.size(); i++) {
            userIds.add(records.get(i).getSendUserBase().getUserId());
        }
        ChatProto.RoomUsersRequest.Builder requestBuilder = ChatProto.RoomUsersRequest.newBuilder();
        requestBuilder.setType(7L).addAllUserIds(userIds);
        model.fetchRoomUsers(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> responseBody) {
                        // Only the user data is taken from this response. The records come from
                        // the captured parameter.
                        showGiftListWithUsers(recordList, responseBody.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the view receives three nulls, as in the gift
                        // history error path.
                        rootView.showGiftHistory(null, null, null);
                    }
                });
    }

    /**
     * 显示礼物历史记录
     *
     * @param recordList
     * @param data
     */
    private void showGiftListWithUsers(final GoodsProto.GiftSendRecordList recordList, UserProto.UserListResponse data) {
        // The view gets records, gift list and users only when the gift list loads. On an error
        // the view is told the history failed.
        ConfigRepository.getGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ResponseSubscriber<List<GiftListEntity>>() {
                    @Override
                    public void onSuccess(List<GiftListEntity> ret) {
                        // The records from the first step, the loaded gift list and the user list
                        // reach the view together in this one call.
                        rootView.showGiftHistory(recordList, ret, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rootView.showGiftHistory(null, null, null);
                    }
                });
    }


    /**
     * Fetches gift records between the dates, 20 rows at a time, continuing after lastId.
     */
    public void loadGiftRecords(String startDate, String endDate, String lastId) {
        final RecordRequestProto.RecordRequest.Builder requestBuilder = RecordRequestProto.RecordRequest.newBuilder();
        requestBuilder.setStartDate(startDate)
                .setEndDate(endDate)
                .setLastId(lastId)
                .setRow(20);
        model.fetchGiftRecords(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RecordResponseProto.RecordResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RecordResponseProto.RecordResponse> result) {
                        // An unsuccessful result is thrown as a ServerException carrying its
                        // state, so showGiftRecords only receives successful data.
                        if (!result.isSuccess()) {
                            throw new ServerException(result.getState());
                        }
                        rootView.showGiftRecords(result.getData());
                    }
                });
    }

    /**
     * Fetches reward records for the date range, 20 rows at a time, after lastId. The data is
     * passed to the view without an isSuccess check.
     */
    public void loadRewardRecords(String startDate, String endDate, String lastId) {
        final HistoryRequestProto.RewardRecordRequest.Builder requestBuilder = HistoryRequestProto.RewardRecordRequest.newBuilder();
        requestBuilder.setStartDate(startDate)
                .setEndDate(endDate)
                .setLastId(lastId)
                .setRow(20);
        model.fetchRewardRecords(requestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.AnchorRecordResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.AnchorRecordResponse> result) {
                        rootView.showRewardRecords(result.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (rootView == null) {
                            return;
                        }
                        // The cast fixes the null argument's type to AnchorRecordResponse. The
                        // same typed-null pattern is used for the reward list and the red envelope
                        // records.
                        rootView.showRewardRecords((AnchorProto.AnchorRecordResponse)null);
                    }
                });
    }

    /**
     * Passes the dates and cursor straight to the model instead of building a request here. No
     * schedulers are set in this method.
     */
    public void loadRewardList(String startDate, String endDate, String lastId) {
        model.fetchRewardList(startDate, endDate, lastId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.AnchorDetailResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.AnchorDetailResponse> result) {
                        rootView.showRewardList(result.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (rootView == null) {
                            return;
                        }
                        rootView.showRewardList((AnchorProto.AnchorDetailResponse) null);
                    }
                });
    }

    /**
     * 获取红包记录
     * @param startDate
     * @param endDate
     */
    public void loadRedEnvelopeDetail(String startDate, String endDate) {
        // Creates the shared red envelope model on first use. Later calls from either red envelope
        // loader reuse it.
        if (redEnvelopeModel == null) {
            redEnvelopeModel = new RedEnvelopeModel();
        }
        redEnvelopeModel.fetchRedEnvelopeDetail(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse> result) {
                        // The response wraps a second data object, so the view receives the inner
                        // getData value.
                        rootView.showRedEnvelopeDetail(result.getData().getData());
                    }
                });
    }

    /**
     * 获取红包流水
     * @param startDate
     * @param endDate
     * @param wallet
     */
    public void loadRedEnvelopeRecords(String startDate, String endDate, String wallet) {
        if (redEnvelopeModel == null) {
            redEnvelopeModel = new RedEnvelopeModel();
        }
        // The wallet value is passed through to the model along with the date range.
        redEnvelopeModel.fetchRedEnvelopeRecords(startDate, endDate, wallet)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedEnvelopeRecordResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedEnvelopeRecordResponse> result) {
                        rootView.showRedEnvelopeRecords(result.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // With no view, the error is dropped. Otherwise a typed null tells the
                        // view there are no records.
                        if (rootView == null) {
                            return;
                        }
                        rootView.showRedEnvelopeRecords((RedEnvelopeProto2.RedEnvelopeRecordResponse)null);
                    }
                });
    }

}
