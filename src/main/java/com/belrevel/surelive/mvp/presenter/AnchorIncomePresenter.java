/*
 * Loads anchor income, public configs and anchor details for the income screen and passes each to
 * the view. The anchor details come from a MasterCenterModel that is created on first use and
 * kept. That model is separate from the presenter's own AnchorIncomeModel.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.PublicConfigContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.mvp.model.AnchorIncomeModel;
import com.belrevel.surelive.mvp.model.MasterCenterModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 主播收入 presenter
 */
public class AnchorIncomePresenter extends BasePresenter<PublicConfigContract.PublicConfigModel, PublicConfigContract.PublicConfigView> {

    public AnchorIncomePresenter(PublicConfigContract.PublicConfigView view) {
        super(new AnchorIncomeModel(), view);
    }

    /**
     * 加载收入
     */
    public void loadIncome() {

        // No scheduler is set here, so threading is whatever the model's observable uses.
        model.getIncome().subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.AnchorIncomeProto>>() {
            @Override
            public void onSuccess(JsonResultModel<AnchorProto.AnchorIncomeProto> t) {
                // Only the income data is forwarded; the response state is dropped.
                view.onIncome(t.getData());
            }
        });
    }


    public void loadPublicConfig() {
        ConfigRepository.getPublicConfigs().observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<List<PublicConfig>>() {
            @Override
            public void onSuccess(List<PublicConfig> t) {
                // The list goes to the view as received, with no empty check.
                view.onPublicConfigs(t);
            }
        });
    }

    /**
     * Created by loadIncomeDetail on its first call and reused for later calls.
     */
    private MasterCenterModel masterCenterModel;
    /**
     * 加载主播详情
     */
    public void loadIncomeDetail() {
        if (masterCenterModel == null) {
            masterCenterModel = new MasterCenterModel();
        }

        // The subscription goes to addDisposable as soon as it starts, and the result is observed
        // on the main thread.
        masterCenterModel.getAnchorInfo().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorCenterProto.AnchorInfoProto>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorCenterProto.AnchorInfoProto> t) {
                        // Skips the update when the view reference is null by the time the
                        // response arrives.
                        if (view != null) {
                            view.showAnchorInfo(t.getData());
                        }
                    }
                });
    }

}
