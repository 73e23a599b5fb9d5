/*
 * Signs the device in as a visitor through two chained requests. loginAsVisitor builds the
 * device's "visitor" parameter map, adds a seconds timestamp and an MD5 sign, and sends it through
 * LoginModel.requestLogin. The flatMap stores the returned tick token, user id and phone number in
 * UserSession before calling loginWithToken with that id and token. Only after the second call
 * succeeds does it record the session flags, switch auto-login on and notify the view.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.DeviceInfo;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.UserDetailContract;
import com.belrevel.surelive.mvp.model.LoaderModel;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.mvp.model.OfficialModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LoaderPresenter extends BasePresenter<UserDetailContract.UserDetailModel, UserDetailContract.UserDetailView> {
    public LoaderPresenter(UserDetailContract.UserDetailView view) {
        super(new LoaderModel(), view);
    }

    public void loginAsVisitor() {
        // Seconds, not milliseconds. The same string goes into both the "time" parameter and the
        // sign, so the two must stay identical.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        AccountProto.ParamMap.Builder params = DeviceInfo.newParamMap("visitor");
        params.addParamKey("time").addParamValue(ts);
        // sign source: upper-cased device id + timestamp + app key
        String signOriginalStr = DeviceIdUtil.getDeviceId().toUpperCase() + ts + ServerConfig.getAppKey();
        String sign = Md5Util.md5(signOriginalStr);
        Logger.debug("sign:" + sign);
        params.addParamKey("sign").addParamValue(sign);
        final LoginModel loginModel = new LoginModel();
        loginModel.requestLogin(params.build())
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(JsonResultModel<UserProto.LoginResponse> model) throws Exception {

                        // The second call takes its id and token from this response. Storing them
                        // first means the session holds the visitor's id and token even if the
                        // second call fails.
                        UserSession.setTickToken(model.getData().getTickToken());
                        String userId = model.getData().getUserId();
                        UserSession.setUserId(userId);
                        OfficialModel.getOfficialByUserId(userId);
                        UserSession.setPhoneNumber(model.getData().getPhoneNumber());
                        return loginModel.loginWithToken(userId, model.getData().getTickToken());
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> model) {
                        // Stored as raw session values: whether a password is set, the
                        // login-method marker, and the whole second response as JSON.
                        UserSession.put("is_set_pwd",model.getData().getSetpassword());
                        UserSession.put("tips_login_way", "login_by_visitor_model");
                        UserSession.put("user_logon_info", JsonUtils.toJson(model.getData()));
                        // The guard only skips rewriting a flag that is already true; either way
                        // auto-login ends up on.
                        if (!AppSettings.isAutoLogin()) {
                            AppSettings.setAutoLogin(true);
                        }
                        mView.onVisitorLogin(model);

                    }
                });
    }
}
