/*
 * Handles login. requestLogin sends a parameter map and, when the reply arrives, stores the auth
 * type, young type, current user id and register flag. loginWithToken sends a LoginInfo with
 * channel and version and, on reply, stores the user id, flags from the init data, black state,
 * TLS signature, the login data as JSON, data versions and channel room settings. Each of these
 * saves sits inside flatMap, so it runs only when a reply arrives, once per subscription.
 * requestSmsCode hands off to SmsModel, and getUserInfo sends a user info request.
 */
package com.belrevel.surelive.mvp.model;

import com.qq.gdt.action.GDTAction;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppVersionUtils;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.UserIdStore;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.SmsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @Description: 登录模块
 *
 */
public class LoginModel extends BaseModel implements ProfileEditContract.ProfileEditModel {
    @Override
    public Observable<JsonResultModel<UserProto.LoginResponse>> requestLogin(AccountProto.ParamMap map) {
        Observable<JsonResultModel<UserProto.LoginResponse>> observable = sendRequest(map);
        // Logs once when the Observable is built, not for each reply.
        Logger.error("--------------------------------------------LoginModel");
        return observable.flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse>>>() {
            @Override
            public ObservableSource<JsonResultModel<UserProto.LoginResponse>> apply(JsonResultModel<UserProto.LoginResponse> loginResponseJsonResultModel) throws Exception {
                //每次登录时，更新authType
                UserSession.saveAuthType(loginResponseJsonResultModel.getData().getUserId(), loginResponseJsonResultModel.getData().getAuthType());
                //青少年模式协议信息保存
                UserSession.saveYoungType(loginResponseJsonResultModel.getData().getUserId(), loginResponseJsonResultModel.getData().getYoungType());
                //保存当前用户Id
                UserIdStore.set(loginResponseJsonResultModel.getData().getUserId());
                // After these saves, the reply is passed on unchanged through Observable.just.
                AppSettings.setRegister(loginResponseJsonResultModel.getData().getIsRegister());
                return Observable.just(loginResponseJsonResultModel);
            }
        });
    }


    @Override
    public Observable<JsonResultModel<UserProto.LoginResponse2>> loginWithToken(String userId, String token) {
        // Calls the three-argument form with isRelogin false, so authType and youngType are not
        // saved on this path.
        return  loginWithToken(userId, token, false);
    }

    @Override
    public Observable<JsonResultModel<UserProto.LoginResponse2>> loginWithToken(String userId, String token, boolean isRelogin) {
        AccountProto.LoginInfo.Builder loginInfo = AccountProto.LoginInfo.newBuilder();
        loginInfo.setUserId(userId);
        loginInfo.setTickToken(token);
        loginInfo.setChannelId(ChannelUtil.getChannelId());
        // refToken is always false, and the version and channel id are read when the request is
        // built.
        loginInfo.setRelogon(isRelogin);
        loginInfo.setRefToken(false);
        loginInfo.setVersion(AppVersionUtils.getVersion());
        return this.<UserProto.LoginResponse2>sendRequest(loginInfo.build()).flatMap(new Function<JsonResultModel<UserProto.LoginResponse2>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
            @Override
            public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(JsonResultModel<UserProto.LoginResponse2> loginResponseJsonResultModel) throws Exception {
                // The user id that is stored is the argument, not a value from the reply.
                UserSession.setCurrentUserId(userId);
                //保存当前用户Id
                UserIdStore.set(userId);
                UserProto.InitData initData = loginResponseJsonResultModel.getData().getInitData();
                AppSettings.setNewPkgGift(initData.getNewPkgGift());
                // The login gift flag is true if either canGetLoginPkg or newRedPkg is set in the
                // init data.
                AppSettings.setLoginGift(initData.getCanGetLoginPkg() || initData.getNewRedPkg());
                AppSettings.setLoveRingToast(initData.getLoveRingToast());
                AppSettings.setShowCharacterTest(initData.getShowCharacterTest());
                applyBlackState(loginResponseJsonResultModel);
                // Logs the REGISTER action on each reply, but only when
                // ChannelUtil.shouldReportGdt() allows it.
                if (ChannelUtil.shouldReportGdt()) {
                    GDTAction.logAction("REGISTER");
                }

                UserSession.saveTlsSig(userId, loginResponseJsonResultModel.getData().getTlsSig());
                UserSession.saveYoungOpen(loginResponseJsonResultModel.getData().getYoungOpen());

                // authType and youngType are saved only on a relogin.
                if (isRelogin) {
                    UserSession.saveAuthType(userId, loginResponseJsonResultModel.getData().getAuthType());
                    //青少年模式协议信息保存
                    UserSession.saveYoungType(userId, loginResponseJsonResultModel.getData().getYoungType());
                }
                // The whole reply data is stored as JSON under the key user_logon_info, replacing
                // any earlier value.
                UserSession.putString("user_logon_info", JsonUtils.toJson(loginResponseJsonResultModel.getData()));
                //缓存版本
                ConfigRepository.saveDataVersions(loginResponseJsonResultModel.getData().getDataVersionsList());

                AppSettings.setChannelRoomTips(loginResponseJsonResultModel.getData().getChannelRoomTips());
                AppSettings.setChannelRoom(loginResponseJsonResultModel.getData().getChannelRoom());

                return Observable.just(loginResponseJsonResultModel);
            }
        });
    }

    /**
     * 记录当前登录用户的黑名单状态。
     */
    private void applyBlackState(JsonResultModel<UserProto.LoginResponse2> loginResponseJsonResultModel) {
        // Skips saving the black state when the reply has no data.
        UserProto.LoginResponse2 data = loginResponseJsonResultModel.getData();
        if (null != data) {
            UserSession.saveBlackState(data.getIsBlack());
        }
    }

    @Override
    public Observable<JsonResultModel<Object>> requestSmsCode(String username) {
        // The SmsModel is created only when the Observable is subscribed, and the fixed 10 is
        // passed to sendCode as given.
        return asObservable(username).flatMap(new Function<String, ObservableSource<JsonResultModel<Object>>>() {
            @Override
            public ObservableSource<JsonResultModel<Object>> apply(String username) throws Exception {
                SmsModel smsModel = new SmsModel();

                return smsModel.sendCode(username, 10);
            }
        });
    }
    @Override
    public Observable<JsonResultModel<UserProto.UserInfoResponse>> getUserInfo() {
        // Takes no caller input; only the user id field is set on the request.
        ChatProto.UserInfoRequest.Builder builder = ChatProto.UserInfoRequest.newBuilder();
        builder.setUserId("");
        return sendRequest(builder.build());
    }
}
