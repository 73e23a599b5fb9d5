package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Setting, changing and resetting the account password and the pay password
 * (UpdatePasswordActivity, UpdatePasswordPresenter, UpdatePasswordModel).
 */
public interface UpdatePasswordContract {

    interface View2 extends BaseView {
        /** A password was saved by SMS code; true when one had been set before. */
        void onPasswordSaved(boolean isSetPassword);

        /** The code's countdown: its seconds left, or complete when the code may be asked again. */
        void showCountdown(boolean complete, Integer countdown);

        /** The password was changed (true) or set (false). */
        void onPasswordResult(boolean isSet);

        void onPaySetSuccess();
    }

    /** The model's requests. */
    interface Presenter {
        Observable<JsonResultModel<Object>> setPassword(String password);

        Observable<JsonResultModel<Object>> updatePassword(String oldPassword, String newPassword);

        Observable<JsonResultModel<Object>> resetPassword(String code, String password, String confirmPassword);

        Observable<JsonResultModel<Object>> setPayPassword(String code, String password);

        Observable<JsonResultModel<Object>> sendSmsCode(String phoneNumber, int msgType, boolean noCheck);

        Observable<JsonResultModel<Object>> updateRoomPassword(String photoId, String password);

        void onDestroy();
    }
}
