/*
 * Drives a profile-completion screen: it uploads the user's avatar image, saves basic profile
 * fields, fetches a random number and a random name from public configuration, and screens text
 * for sensitive words. Each request runs as an RxJava chain or an upload callback and reports back
 * through the view held in mView. The presenter itself is the upload callback, so the showLoading
 * in uploadUserLogo is ended by hideLoading in onProgress or onError. Sensitive-word checking has
 * two stages: a local filter finds candidate words, and a second checker rates them only when the
 * filter finds some.
 */
package com.belrevel.surelive.mvp.presenter;

import android.util.SparseArray;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultCallback;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RoomSettingsContract;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.PerfectUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;
import com.belrevel.surelive.mvp.ui.sensitive.SensitiveWordFilter;
import com.belrevel.surelive.Md5Util;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class PerfectUserInfoPresenter extends BasePresenter<RoomSettingsContract.RoomSettingsModel,RoomSettingsContract.RoomSettingsView> implements ResultCallback {

    public PerfectUserInfoPresenter(RoomSettingsContract.RoomSettingsView roomSettingsView) {
        super(new PerfectUserInfoModel(), roomSettingsView);
    }

    public void uploadUserLogo(String path) {
        mView.showLoading();
        List<UploadEntity> uploadEntities = new ArrayList<>();
        String bizType = "user";
        String fileId = UserSession.getUserId();
        // The signature is an MD5 of a query-style string that uses the user id as both fileId and
        // userId, with the app key appended without a separator; for user id 42 it hashes
        // "fileId=42&logoType=user&userId=42" followed by the key.
        String sc = Md5Util.md5("fileId=" + UserSession.getUserId() + "&logoType=user" + "&userId=" + UserSession.getUserId() + ServerConfig.getAppKey());
        uploadEntities.add(new UploadEntity(bizType, fileId, sc, path));
        // The list holds exactly one entry, built from the current session's user id and the given
        // local path.
        uploadFiles(uploadEntities);
    }

    private void uploadFiles(List<UploadEntity> uploadEntities) {
        UploadApi uploadApi = new UploadApi();
        // Passing this as the ResultCallback routes upload progress, success and errors into the
        // overrides below.
        uploadApi.uploadAll(uploadEntities, this);
    }

    @Override
    public void onProgress(Integer number, long count) {
        // number is unboxed to compare with the long count, so a null number would throw. This and
        // onError hide the loading indicator started in uploadUserLogo.
        if (number == count) {
            // The finish notice and hideLoading both run only once number equals count, and both
            // are skipped when mView is null; earlier progress calls do nothing.
            if (mView != null) {
                mView.onUploadFinished();
                mView.hideLoading();
            }
        }
    }

    @Override
    public void onSuccess(JsonResultModel<String> idJsonResultModel) {
    }

    @Override
    public void onError(Exception e) {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    public void saveUserInfo(String userId,int type,String name,int month) {
        // The request runs on the io scheduler and is delivered on the main thread so mView can be
        // used. onSaveSuccess fires only when the server marks the result successful; an
        // unsuccessful result produces no view call here.
        mModel.saveUserInfo(userId,type,name,month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        if (objectJsonResultModel.isSuccess())
                            mView.onSaveSuccess();
                    }
                });
    }

    public void showRandomNumber() {
        // No subscribeOn is set, so the config is fetched on whatever thread ConfigRepository
        // uses, and only the delivery is moved to the main thread.
        ConfigRepository.getPublicConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<PublicConfig>>() {
                    @Override
                    public void onSuccess(List<PublicConfig> publicConfigList) {
                        // Only the first config entry is read, and its value is parsed as an
                        // integer upper bound. For a value of "10", nextInt(11) yields 0 to 10
                        // inclusive. A non-numeric value makes valueOf throw, and an empty list
                        // makes get(0) throw.
                        Random random = new Random();
                        //生成[0,配置值]范围的随机数
                        int number=random.nextInt(Integer.valueOf(publicConfigList.get(0).getValue())+1);
                        mView.showRandomNumber(number);
                    }
                });
    }

    public void fillRandomName() {
        ConfigRepository.getRandomNames()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RandomName>>() {
                    @Override
                    public void onSuccess(List<RandomName> randomNames) {
                        // A name is shown only when exactly two entries arrive: part3 of the first
                        // and part1 of the second are joined with the second's part first, so
                        // part3 "happy" and part1 "cat" give "cathappy". Any other size leaves the
                        // view untouched.
                        if (randomNames.size() == 2) {
                            String adj = randomNames.get(0).getPart3();
                            String noun = randomNames.get(1).getPart1();
                            String name = noun + adj;
                            mView.showRandomName(name);
                        }
                    }
                });
    }

    public void checkSensitiveWords(final int index,final String text) {
        // The text is wrapped in an observable only so the filter lookup can run inside flatMap;
        // the emitted value is ignored and the captured text parameter is used instead.
        toObservable((Object) text)
                .flatMap(new Function<Object, ObservableSource<Set<String>>>() {
                    @Override
                    public ObservableSource<Set<String>> apply(Object o) throws Exception {
                        return SensitiveWordFilter.getSensitiveWord(text, 2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Set<String>>() {
                    @Override
                    public void onSuccess(Set<String> set) {
                        if (set.size() != 0) {//找到敏感词,进一步检测
                            SensitiveWordChecker sensitiveWordChecker = new SensitiveWordChecker();
                            // The second-stage check starts only for a non-empty set of found
                            // words, and its result arrives untyped through ResultObserver.
                            sensitiveWordChecker.getSensitiveLevels(set)
                                    .subscribe(new ResultObserver() {
                                        @Override
                                        public void onResult( Object o) {
                                            // The cast is unchecked, so a result of another type
                                            // fails here at runtime.
                                            showCheckResult((SparseArray<Map<String, String>>) o);
                                        }

                                        private void showCheckResult(SparseArray<Map<String, String>> result) {
                                            if (mView == null)
                                                return;
                                            // keyAt(0) returns the smallest key because
                                            // SparseArray keeps its keys in ascending order, and
                                            // that key's map is the data forwarded.
                                            int order = result.keyAt(0);
                                            Map<String, String> data = result.get(order);
                                            // Only a first key of 1 reports true; any other first
                                            // key reports false, and the same word map is passed
                                            // in both cases along with the original index and
                                            // text.
                                            if (order == 1) {
                                                mView.showSensitiveWordResult(index,text,true, data);
                                            } else {
                                                mView.showSensitiveWordResult(index,text,false, data);
                                            }
                                        }
                                    });
                        } else {
                            //没有找到敏感词
                            mView.showCheckPassed(index,0,text);
                        }
                    }
                });
    }

}
