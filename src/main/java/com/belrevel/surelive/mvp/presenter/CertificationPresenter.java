/*
 * Handles real-name certification: it reads the configured identify mode, submits a name, ID
 * number and biz code for verification, and binds a biz number. Both submissions show loading on
 * subscribe, run on the io scheduler, return to the main thread and pass their subscription to
 * addDisposable. A reply whose success flag is false throws ServerException carrying its state
 * instead of updating the view. A successful reply ends with refresh on the view.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.UserProfileContract;
import com.belrevel.surelive.mvp.model.CertificationModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.LiveSetUp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CertificationPresenter extends BasePresenter<UserProfileContract.UserProfileModel, UserProfileContract.UserProfileView> {

    public CertificationPresenter(UserProfileContract.UserProfileView view){
        super(new CertificationModel() ,view);
    }

    public void onCertificationSkipped(String realName, String idNumber) {
    }

    /**
     * Takes only the first LiveSetUp from the configured list and passes its identify mode to the
     * view as a string, so the list is expected to hold at least one entry.
     */
    public void loadIdentifyMode(){
        ConfigRepository.getLiveSetUpList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<LiveSetUp>>() {
                    @Override
                    public void onSuccess(List<LiveSetUp> liveSetUps) {
                        LiveSetUp setUp = liveSetUps.get(0);
                        mView.showIdentifyMode(String.valueOf(setUp.getIdentifymode()));
                    }
                });
    }

    /**
     * The real name, ID number and biz code become certName, certNo and bizCode in a single
     * request proto.
     */
    public void submitCertification(String realName, String idNumber, String bizCode) {
        CertificationProto.CertificationRequestProto.Builder builder = CertificationProto.CertificationRequestProto.newBuilder();
        builder.setCertName(realName) .setCertNo(idNumber).setBizCode(bizCode);
        mModel.certify(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This hook is placed below subscribeOn, so showLoading runs on the
                    // subscribing thread and not on the io thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RedEnvelopeProto.CertificationInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RedEnvelopeProto.CertificationInfoProto> modle) {
                        if (!modle.isSuccess()) {
                            throw new ServerException(modle.getState());
                        }
                        // The certification info is shown first and refresh is called after it.
                        mView.showCertificationResult(modle.getData());
                        mView.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds a biz number; on a successful reply the view gets onLoadComplete followed by refresh.
     */
    public void submitBizNo(String bizNo) {
        CertificationProto.BizNoRequestProto.Builder builder = CertificationProto.BizNoRequestProto.newBuilder();
        builder.setBizNo(bizNo);
        mModel.bindBizNo(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> modle) {
                        if (!modle.isSuccess()) {
                            throw new ServerException(modle.getState());
                        }
                        mView.onLoadComplete();
                        mView.refresh();
                    }
                });
    }
}
