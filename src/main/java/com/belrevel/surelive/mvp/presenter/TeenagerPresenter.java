/*
 * Turns teenager mode on and off through TeenagerModel using a password, and keeps the local
 * UserSession flag in step with the server. Results are observed on the main thread. No
 * subscribeOn or addDisposable appears here, so the threading of each request is left to the
 * model.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.TeenagerContract;
import com.belrevel.surelive.mvp.model.TeenagerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TeenagerPresenter extends BasePresenter<TeenagerContract.Model, TeenagerContract.View> {

    public TeenagerPresenter(TeenagerContract.View view) {
        super(new TeenagerModel(), view);
    }

    public void openTeenagerMode(String 密码) {
        model.openTeenagerMode(密码)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {


                    @Override
                    public void onSuccess(JsonResultModel<Object> o) {
                        // The local flag is set before the view is told, so anything the view
                        // reads from UserSession already sees the new mode.
                        UserSession.setTeenagerMode(true);
                        view.onTeenagerModeOpened();
                    }
                });
    }

    public void closeTeenagerMode(String 密码) {
        model.closeTeenagerMode(密码)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {

                    @Override
                    public void onSuccess(JsonResultModel<Object> o) {
                        // A "dismiss_dialog" event is posted first, then the flag is cleared and
                        // the view notified.
                        EventBus.post(new EventMessage("dismiss_dialog"));
                        UserSession.setTeenagerMode(false);
                        view.onTeenagerModeClosed();
                    }

                    // Replaces the base error handling instead of calling super: the server
                    // message goes to onCloseTeenagerModeFailed, and nothing happens if the view
                    // is null.
                    @Override
                    public void handleError(int status, String msg) {
                        if (view != null) {
                            view.onCloseTeenagerModeFailed(msg);
                        }
                    }
                });
    }
}
