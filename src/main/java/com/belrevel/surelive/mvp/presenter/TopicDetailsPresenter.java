/*
 * Loads statistics for a topic and enters a live room from the topic screen. The base model is a
 * TopicModel, while room entry uses a new EnterRoomModel for each call. Requests run on the IO
 * scheduler with their Disposables registered through addDisposable, and results reach the view on
 * the main thread. A successful entry is reported to EventReporter before the view is updated.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.TopicDetailsContract;
import com.belrevel.surelive.mvp.model.TopicModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.Model, TopicDetailsContract.View> {
    public TopicDetailsPresenter(TopicDetailsContract.View view) {
        super(new TopicModel(), view);
    }

    public void loadTopicDetails(String topic){
        model.getTopicDetails(topic)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    public void bindDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.TopicStats>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.TopicStats> data) {
                        // A response that is not successful throws ServerException with its state
                        // instead of reaching showTopicDetails.
                        if (data.isSuccess()) {
                            view.showTopicDetails(data.getData());
                        } else {
                            throw new ServerException(data.getState());
                        }
                    }
                });
    }


    /**
     * type and adver are not sent to the server. type is used for the event report, and both are
     * handed back to the view if entry is rejected.
     */
    public void enterTopicRoom(String roomId, final String rqtId, final int type,final int adver) {
        EnterRoomModel enterRoomModel = new EnterRoomModel();
        enterRoomModel.enterLiveRoom(roomId, rqtId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindDisposable((Disposable) o);
                    }
                    public void bindDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> data) {
                        // The event gets the caller's type together with the room type from the
                        // response, before loading is hidden and the room is passed to the view.
                        EventReporter.reportEvent0005_0001(type, data.getData().getRoomType());
                        view.hideLoading();
                        view.onEnterRoomSuccess(data.getData());
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // Loading is hidden on every error path before the code is looked at.
                        view.hideLoading();
                        // -15 and 15 both lead to onEnterRoomRejected with the room id, type and
                        // adver. Every other code falls through to ResponseSubscriber's
                        // handleError.
                        if (code == -15) {
                            view.onEnterRoomRejected(roomId, type,adver);
                        } else if (code == 15) {
                            view.onEnterRoomRejected(roomId,type,adver);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }
}
