/*
 * Enters a room for the web bridge. When the server answers with error code -15, it prompts for a
 * password and retries. fetchData, showPicker and reload form a loop: the dialog callback calls
 * reload, which calls fetchData with the entered text, and another -15 opens the dialog again. Any
 * other failure closes the view's activity before the default failure handling.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.WebBridgeContract;
import com.belrevel.surelive.mvp.model.WebBridgeModel;

public class WebBridgePresenter extends BasePresenter<WebBridgeContract.Presenter, WebBridgeContract.BridgeContractView> {

    public WebBridgePresenter(WebBridgeContract.BridgeContractView view) {
        super(new WebBridgeModel(), view);
    }

    /**
     * 请求进入房间
     */
    public void fetchData(String roomNo, String password) {
        model.enterRoom(roomNo, password)
                .compose(RxSchedulers.applySchedulers())  // 线程处理
                .subscribe(new ApiObserver<JsonResultModel<RoomProto.RoomInfo>>() {

                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> model) {
                        if (view == null) {
                            return;
                        }
                        view.onEnterRoom(model.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // With no view attached nothing happens at all, not even the default
                        // failure handling, because this check comes first.
                        if (view == null) {
                            return;
                        }
                        if (errorCode == -15) {
                            view.onPasswordRequired();
                            showPicker(roomNo);
                        } else {
                            // The activity is finished before super.onFailure runs, so the default
                            // handling runs while the screen is already closing.
                            view.getActivity().finish();
                            super.onFailure(errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * 显示密码框
     */
    private void showPicker(String roomNo) {
        // The dialog is built on the view's activity, so a view must still be attached. The string
        // s entered in it becomes the password for the retry.
        new InputDialog.Builder(view.getActivity())
                .build()
                .setCallback(s -> reload(roomNo, s));
    }

    /**
     * 重新请求房间数据
     */
    private void reload(String roomNo, String s) {
        fetchData(roomNo, s);
    }

}
