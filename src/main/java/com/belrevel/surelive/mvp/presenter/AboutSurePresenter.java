/*
 * Backs the about screen: it checks for an app update, loads channel data and requests about info.
 * Update and channel results are pushed into the AboutSureView. Each call starts its own request
 * and observes results on the Android main thread, and the presenter keeps no state between calls.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AboutSureContract;
import com.belrevel.surelive.ApkApi;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.mvp.model.AboutSureModel;
import com.belrevel.surelive.mvp.model.entity.ApkBean;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AboutSurePresenter extends BasePresenter<AboutSureContract.Model, AboutSureContract.AboutSureView> {

    /**
     * Builds its AboutSureModel itself. Only loadAboutInfo goes through that model; the other two
     * calls use RetrofitFactory and ConfigRepository directly.
     */
    public AboutSurePresenter(AboutSureContract.AboutSureView view) {
        super(new AboutSureModel(), view);
    }


    /**
     * 检测更新
     */
    public void checkVersion(String packageName, String version) {

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // showApkInfo can update views. The client type (version here) and the current channel are what the
        // request sends.
        RetrofitFactory.createService(ApkApi.class)
                .getDownloadUrl(version, ChannelUtil.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApkBean>() {
                    @Override
                    public void onSuccess(ApkBean apkBean) {
                        view.showApkInfo(apkBean);
                    }
                });

    }

    /**
     * 加载渠道数据
     */
    public void loadChannels() {

        // Only the observing thread is set here; the thread the config read runs on is left to
        // ConfigRepository.
        ConfigRepository.getChannelInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<ChannelInfo>>() {
                    @Override
                    public void onSuccess(List<ChannelInfo> t) {
                        // The channel list is handed to the view as received, without filtering.
                        view.showChannels(t);
                    }
                });

    }

    /**
     * 关于我们
     */
    public void loadAboutInfo() {

        // Unlike the two calls above, this one goes through the model and is subscribed on the io
        // scheduler.
        model.getAboutInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object data) {
                        JsonResultModel<Object> responseData = (JsonResultModel<Object>) data;

                    }
                });
    }

}
