/*
 * Feeds the level description screen. The user's own level comes from a server request, while the
 * charm, wealth and user level tables, a single wealth level and car details come from
 * ConfigRepository. Each loader subscribes once and forwards its result to the matching
 * RankingView method on the main thread. Only loadUserLevel hands its subscription to
 * addDisposable.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.RankingContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.LevelDescriptionModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LevelDescriptionPresenter extends BasePresenter<RankingContract.RankingModel, RankingContract.RankingView> {
    public LevelDescriptionPresenter(RankingContract.RankingView view) {
        // The base presenter's model is a new LevelDescriptionModel, which serves fetchRanking in
        // loadUserLevel.
        super(new LevelDescriptionModel(), view);
    }

    /**
     * 获取个人等级相关信息
     *
     * @param userId
     */
    public void loadUserLevel(String userId) {
        // A null userId sends no request and leaves the view untouched.
        if (userId == null)
            return;
        ChatProto.UserInfoRequest.Builder userInfoRequestBuilder = ChatProto.UserInfoRequest.newBuilder();
        userInfoRequestBuilder.setUserId(userId);
        // The request carries only the user id. The LevelInfo data in the reply goes to
        // showRankingInfo.
        model.fetchRanking(userInfoRequestBuilder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        trackDisposable(disposable);
                    }

                    public void trackDisposable(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LevelInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LevelInfo> result) {
                        rootView.showRankingInfo(result.getData());
                    }
                });
    }

    /**
     * 获取魅力等级相关信息
     */
    public void loadCharmLevels() {
        // The charm level table comes from ConfigRepository and is shown as a whole list. The next
        // two loaders follow the same pattern for wealth and user levels.
        ConfigRepository.getCharmLevels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<CharmLv>>() {
                    @Override
                    public void onSuccess(List<CharmLv> ret) {
                        rootView.showCharmLevels(ret);
                    }
                });
    }

    /**
     * 获取财富等级相关信息(土豪等级)
     */
    public void loadRichLevels() {
        ConfigRepository.getRichLevels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<RichLv>>() {
                    @Override
                    public void onSuccess(List<RichLv> ret) {
                        rootView.showRichLevels(ret);
                    }
                });
    }

    /**
     * 加载用户等级
     */
    public void loadUserLevels() {
        ConfigRepository.getUserLevels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<UserLv>>() {
                    @Override
                    public void onSuccess(List<UserLv> ret) {
                        rootView.showUserLevels(ret);
                    }
                });
    }

    /**
     * 获取个人土豪等级
     *
     * @param levelId
     */
    public void loadRichLevel(String levelId) {
        // Looks up one wealth level by its id through ConfigRepository rather than scanning the
        // full list here.
        ConfigRepository.getRichLevel(levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RichLv>() {
                    @Override
                    public void onSuccess(RichLv ret) {
                        // A null result leaves the view unchanged.
                        if (ret == null)
                            return;
                        rootView.showRichLevel(ret);
                    }
                });

    }

    /**
     * 获取座驾详细信息
     *
     * @param carId
     */
    public void loadCarDetail(final String carId) {
        ConfigRepository.getCarList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<CarList>>() {
                    @Override
                    public void onSuccess(List<CarList> ret) {
                        // Nothing is shown when the car list is missing or StringUtils.isNotEmpty
                        // rejects carId.
                        if (ret == null || !StringUtils.isNotEmpty(carId)) {
                            return;
                        }
                        // Scans the list in order for the first entry whose getCarid equals carId,
                        // shows only that entry and stops. For example, carId "3" shows the first
                        // car whose id is "3". If no entry matches, the view is never called.
                        for (int i = 0; i < ret.size(); i++) {
                            if (carId.equals(ret.get(i).getCarid())) {
                                rootView.showCarList(ret.get(i));
                                return;
                            }
                        }
                    }
                });
    }

}
