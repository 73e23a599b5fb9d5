package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Teenager mode: on with a password of the user's choice, off only with that password.
 */
public class TeenagerContract {

    public interface View extends BaseView {
        void onTeenagerModeOpened();

        void onTeenagerModeClosed();

        void onCloseTeenagerModeFailed(String msg);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<Object>> openTeenagerMode(String password);

        Observable<JsonResultModel<Object>> closeTeenagerMode(String password);
    }
}
