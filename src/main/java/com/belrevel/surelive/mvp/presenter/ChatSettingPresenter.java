/*
 * Runs moderation and chat-setting actions for a user: reporting, banning for 24 hours or
 * permanently, deleting the avatar, and loading whether chat is enabled. Each action goes through
 * the ChatSettingModel on the io scheduler and returns on the main thread. Report, ban and delete
 * act only when the reply's success flag is set; an unsuccessful reply produces no toast or view
 * call here. Those three also hand their subscriptions to addDisposable, but loading the setting
 * does not.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.ChatSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChatSettingPresenter extends BasePresenter<SettingsContract.SettingsModel2, SettingsContract.SettingsView> {

    public ChatSettingPresenter(SettingsContract.SettingsView view) {
        super(new ChatSettingModel(), view);
    }

    /**
     * Sends a report with the scene and reason codes as given; on success it shows a toast and
     * closes the screen through onExit.
     */
    public void reportUser(String userId, int scene, int reason) {
        mModel.report(userId, scene, reason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This hook sits below subscribeOn, so it runs on the subscribing thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {

                    @Override
                    public void onSuccess(JsonResultModel<Object> modle) {
                        if (modle.isSuccess()) {
                            ToastUtil.show("举报成功！");
                            mView.onExit();
                        }
                    }
                });
    }

    /**
     * permanent is final so the anonymous subscriber can read it: true gives the permanent-ban
     * message and false gives the 24-hour one.
     */
    public void banUser(String userId, final boolean permanent) {
        mModel.ban(userId, permanent)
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
                        if (modle.isSuccess()) {
                            ToastUtil.show(permanent ? "永久封禁成功" : "封禁24小时成功");
                        }
                    }
                });
    }

    /**
     * Deletes the given user's avatar and confirms with a toast; loading is shown on subscribe.
     */
    public void deleteAvatar(String userId) {
        mModel.deleteAvatar(userId)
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
                        if (modle.isSuccess()) {
                            ToastUtil.show("删除头像成功");
                        }
                    }
                });
    }

    /**
     * Passes the boolean from the model to onModeChanged and skips the call when there is no view.
     */
    public void loadChatSetting() {
        mModel.fetchChatSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean enable) {
                        if (mView != null) {
                            mView.onModeChanged(enable);
                        }
                    }
                });
    }
}
