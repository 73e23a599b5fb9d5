package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.app.ApiSubscriber;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.SignEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The 7-day sign-in: the week's awards with the days signed in a row, signing in today, and the
 * icon of each day.
 */
public class SignIconProvider extends BaseModel {

    public enum IconSize {
        small
    }

    public interface SignListCallback {
        void onSignsLoaded(List<SignEntity> data);
    }

    /** The week's days, each carrying the days signed in a row and whether today is signed. */
    public void loadSignList(final SignListCallback callback) {
        this.<RoomCallbacks.SignListResponse>request(RoomCallbacks.SignListRequest.getDefaultInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<JsonResultModel<RoomCallbacks.SignListResponse>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomCallbacks.SignListResponse> result) {
                        RoomCallbacks.SignListResponse week = result.getData();
                        List<SignEntity> signs = new ArrayList<>();
                        for (RoomCallbacks.SignDay day : week.getDaysList()) {
                            signs.add(new SignEntity(null, day.getDays(), day.getAwardItemId(), week.getConSignDays(),
                                    week.getSigned(), 0, day.getAward()));
                        }
                        callback.onSignsLoaded(signs);
                    }
                });
    }

    public Observable<JsonResultModel<RoomCallbacks.SignInResponse>> signIn() {
        return request(RoomCallbacks.SignInRequest.getDefaultInstance());
    }

    /** The day's icon: the seventh day's big reward differs from the others. */
    public int getSignIcon(int day, IconSize size) {
        return day == 7 ? R.drawable.ic_sign_reward : R.drawable.ic_sign_day;
    }
}
