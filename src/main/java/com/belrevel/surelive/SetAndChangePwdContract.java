package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Setting a first account password and changing it (SetAndChangePwdPresenter).
 */
public interface SetAndChangePwdContract {

    interface View extends BaseView {
        /** The password was changed (true) or set (false). */
        void onPasswordResult(boolean isSet);
    }

    interface Model {
        Observable<JsonResultModel<Object>> checkPassword(String password);

        Observable<JsonResultModel<Object>> changePassword(String oldPassword, String newPassword);
    }
}
