/*
 * Loads red-packet records for a user and type from the red-envelope model, either as one response
 * or page by page, and passes them to the view on the main thread. The paged loader calls
 * showRecords both on success and on error. Null stands for an empty payload and for a failed
 * request alike.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketRecordContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.RedEnvelopeModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RedPacketRecordPresenter extends BasePresenter<RedPacketRecordContract.RedPacketRecordModel, RedPacketRecordContract.RedPacketRecordView> {
    public RedPacketRecordPresenter(RedPacketRecordContract.RedPacketRecordView mView) {
        super(new RedEnvelopeModel(), mView);
    }

    public void loadRecords(String uid, String type) {
        mModel.getRedPackets(uid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.PullBlackResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.PullBlackResponse> data) {
                        // The whole PullBlackResponse payload is passed on here, not just its
                        // inner data as in the center presenter.
                        mView.showRedPackets(data.getData());
                    }
                });
    }

    public void loadRecordsPage(String uid, String type, String page) {
        // The page is sent as the string the caller gives, alongside uid and type.
        mModel.getRedEnvelopeRecords(uid, type,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto2.RedEnvelopesResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto2.RedEnvelopesResponse> data) {
                        // A missing payload becomes showRecords(null) instead of a dereference of
                        // that null.
                        if (data.getData() == null) {
                            mView.showRecords(null);
                        } else {
                            mView.showRecords(data.getData().getRedEnvelopesList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showRecords(null);
                        }
                    }
                });
    }
}
