/*
 * Handles guild actions for an EditProfileView: applying to join, loading a guild's info and the
 * user's own guild, and leaving a guild either at once or by request. Every method follows the
 * same chain: call GuildInfoModel on an io thread, register the subscription with addDisposable
 * when subscribe is called, and deliver the result on the main thread. Joining and both quit paths
 * report success through onSaveSuccess. Both quit paths send error code 69 to onQuitError and
 * leave other codes to ResponseSubscriber's default handling.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.EditProfileContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.model.GuildInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 家族信息Presenter
 */
public class GuildInfoPresenter extends BasePresenter<EditProfileContract.EditProfileModel, EditProfileContract.EditProfileView> {
    /**
     * 构造器
     */
    public GuildInfoPresenter(EditProfileContract.EditProfileView view) {
        super(new GuildInfoModel(), view);
    }

    /**
     * 申请签约家族
     */
    public void applyToFamily(String guildId, String qq, int signYears, int anchorType) {
        // All four arguments go to the model unchanged, and whatever reaches onSuccess calls
        // onSaveSuccess, with no check of the payload.
        mModel.applyToFamily(guildId, qq, signYears, anchorType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        GuildInfoPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> model) {
                        mView.onSaveSuccess();
                    }
                });
    }

    public void loadGuildInfo(String guildId, int type) {
        // type is passed to getGuildInfo as given, and the data goes to showGuildInfo without a
        // null or success check.
        mModel.getGuildInfo(guildId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        GuildInfoPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.GuildInfoResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.GuildInfoResponse> model) {
                        mView.showGuildInfo(model.getData());
                    }
                });
    }

    public void loadMyGuild() {
        mModel.getMyGuild()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        GuildInfoPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<AnchorProto.MyGuildResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<AnchorProto.MyGuildResponse> jsonResultModel) {
                        // The result data is shown as-is, with no success flag checked.
                        mView.showMyGuild(jsonResultModel.getData());
                    }
                });
    }

    /**
     * 强制退出家族
     * @param guildId 家族id
     */
    public void quitGuild(String guildId) {
        mModel.forceQuitGuild(guildId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        GuildInfoPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> jsonResultModel) {
                        // Shows a fixed toast, then reports success through onSaveSuccess, the
                        // same callback applyToFamily uses.
                        ToastUtil.show("\u4f60\u5df2\u5f3a\u5236\u9000\u51fa\u5bb6\u65cf\uff01");
                        mView.onSaveSuccess();
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // No callback is made once the view is gone.
                        if (mView == null) {
                            return;
                        }
                        // Error code 69 goes to onQuitError with the code, and every other code
                        // takes the default error handling.
                        if (code == 69) {
                            mView.onQuitError(code);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }

    /**
     * 申请退出家族
     * @param guildId 家族id
     */
    public void applyQuitGuild(String guildId) {
        // Same chain as quitGuild, but it calls requestQuitGuild and shows a different fixed toast
        // on success.
        mModel.requestQuitGuild(guildId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        track(disposable);
                    }

                    public void track(Disposable disposable) throws Exception {
                        GuildInfoPresenter.this.addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> jsonResultModel) {
                        ToastUtil.show("\u4f60\u7533\u8bf7\u9000\u51fa\u5bb6\u65cf\uff0c\u4f1a\u957f\u4f1a\u4e94\u5929\u5185\u5ba1\u6838\uff01");
                        mView.onSaveSuccess();
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // Same rule as quitGuild: code 69 goes to onQuitError and any other code
                        // to the default handling.
                        if (code == 69) {
                            mView.onQuitError(code);
                        } else {
                            super.handleError(code, msg);
                        }
                    }
                });
    }
}
