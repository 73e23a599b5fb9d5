/*
 * Runs a random-match screen that fetches one voice entry of a given type, then fetches and shows
 * its owner's profile. It also sends follow, action, block and unblock requests and decodes
 * animated WebP assets for display. loadRandomFit calls loadUserInfo only after a non-null
 * payload, so the view sees the voice data before the user info. Most chains register their
 * subscriptions with addDisposable; followUser and sendAction do not, and those two plus the first
 * two requests set no subscribeOn here.
 */
package com.belrevel.surelive.mvp.presenter;

import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RandomFitContract;
import com.belrevel.surelive.mvp.model.DynamicModel;
import com.belrevel.surelive.mvp.model.RandomFitModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

public class RandomFitPresenter extends BasePresenter<RandomFitContract.RandomFitModel, RandomFitContract.RandomFitView> {

    /**
     * Created on the first loadUserInfo call and reused afterwards.
     */
    private CommonUserInfoModel userInfoModel;
    /**
     * Supplies the block and unblock requests; created together with the presenter.
     */
    private DynamicModel dynamicModel=new DynamicModel();

    public RandomFitPresenter(RandomFitContract.RandomFitView randomFitView) {
        super(new RandomFitModel(), randomFitView);
    }

    public void loadRandomFit(final int type, final boolean refresh) {
        mModel.fetchRandomFit(type)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<MomentProto2.VoiceInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<MomentProto2.VoiceInfo> callBackInfoJsonResultModel) {
                        if (callBackInfoJsonResultModel.getData() != null) {
                            // refresh is passed through unchanged, and the payload's user id
                            // drives the follow-up profile request.
                            mView.showRandomFit(callBackInfoJsonResultModel.getData(),refresh);
                            loadUserInfo(callBackInfoJsonResultModel.getData().getUserId());
                        }else
                            mView.showEmpty();
                    }

                    @Override
                    public void handleError(int code, String message) {
                        // Code 38 and any other error show the empty state.
                        mView.showEmpty();
                    }
                });
    }

    private void loadUserInfo(String userId) {
        if (userInfoModel == null)
            userInfoModel = new CommonUserInfoModel();
        userInfoModel.getUserInfo(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.UserListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.UserListResponse> userListResponseSJsonResultModel) {
                        // Every user in the response is passed to the view one by one. A null
                        // payload passes nothing.
                        if (userListResponseSJsonResultModel.getData() == null)
                            return;
                        for(int i=0;i<userListResponseSJsonResultModel.getData().getListCount();i++){
                            // Each proto user is converted to a UserBaseVo before display, so the
                            // view never handles the raw response type.
                            UserBaseVo userBaseVo= UserConvert.userInfo2UserBaseVo(userListResponseSJsonResultModel.getData().getList(i));
                            mView.showUserInfo(userBaseVo);
                        }
                    }
                });
    }

    /**
     * 加载webp 动图
     */
    public void loadWebpAsset(final AssetManager assetManager, final String fileName, final int index) {
        // The AssetManager is wrapped so that opening and decoding the asset happen inside map on
        // the io scheduler rather than on the calling thread.
        Observable<AssetManager> observable = Observable.just(assetManager);
        observable.subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager assetManager) throws Exception {
                        // A missing file name makes open throw, and RxJava turns that exception
                        // into the chain's error.
                        InputStream in = assetManager.open(fileName);
                        FrameSequence fs;
                        try {
                            fs = FrameSequence.decodeStream(in);
                        } finally {
                            // The stream is closed even when decoding throws; a close failure is
                            // not caught and becomes the chain's error.
                            in.close();
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                        // The decoded drawable is set up with the same loop count and loop
                        // behaviour as the avatar in the dress-up presenter.
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // index is returned unchanged alongside the drawable.
                        mView.showWebpAvatar(drawable,index);
                    }
                });
    }

    public void followUser(String userId) {
        mModel.followUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    public void sendAction(String userId, int actionId) {
        mModel.sendAction(userId,actionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    public void blockUser(String userId){
        dynamicModel.blockUser(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {

                    }
                });
    }

    public void unblockUser(String userId){
        dynamicModel.unblockUser(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {

                    }
                });
    }
}
