/*
 * Runs the app's login flows: phone and password, phone and SMS code, WeChat OAuth, QQ, and
 * visitor, plus the SMS countdown and a few analytics and settings helpers. Most flows build a
 * device-tagged ParamMap with DeviceInfo.newParamMap, send it through the model's requestLogin,
 * and on success store the tick token, user id and phone in UserSession. They then chain
 * loginWithToken to get a LoginResponse2, whose data is saved to UserSession before the view is
 * told. loginType, the Tencent instance and the QQ listener are presenter fields shared across
 * calls and SDK callbacks. For WeChat, the authorization code returned by the WeChat client is
 * passed to fetchWeChatToken. For QQ, the activity result must be routed through
 * handleActivityResult to reach the listener.
 */
package com.belrevel.surelive.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.qq.gdt.action.GDTAction;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.Analytics;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.DeviceInfo;
import com.belrevel.surelive.IpInfoApi;
import com.belrevel.surelive.IpRegionChecker;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.ServerConfig;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.mvp.model.OfficialModel;
import com.belrevel.surelive.mvp.model.entity.WeChatInfoEntity;
import com.belrevel.surelive.mvp.model.entity.WeChatTokenEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.ResultStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter typed on the ProfileEditContract model and view. mModel is the LoginModel built in the
 * constructor, and several callbacks check mView for null before using it.
 */
public class LoginPresenter extends BasePresenter<ProfileEditContract.ProfileEditModel, ProfileEditContract.ProfileEditView> {


    /**
     * A new LoginModel is created for every presenter, so each presenter has its own model
     * instance behind mModel.
     */
    public LoginPresenter(ProfileEditContract.ProfileEditView view) {
        super(new LoginModel(), view);
    }

    /**
     * Analytics label only: it is sent as text in key1 of reportLoginStatus, and the value 2 adds
     * an extra event after WeChat or QQ success. It stays 0 until setLoginType is called.
     */
    private int loginType = 0;

    /**
     * The WeChat and QQ callbacks read the field when they fire, so a value set before that moment
     * is the one reported.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * 手机号密码登陆
     */
    public void loginByPassword(final String phoneNumber, String pwd) {
        // The login kind "mobile" tags the request. Everywhere in this class, keys and values are
        // appended in pairs, key first and then its value.
        AccountProto.ParamMap.Builder paramMap = DeviceInfo.newParamMap("mobile");
        paramMap.addParamKey("phoneNumber").addParamValue(phoneNumber);
        // The password is not sent as typed. It is sent as the result of Md5Util.md5 applied to
        // it.
        paramMap.addParamKey("password").addParamValue(Md5Util.md5(pwd));

        // The request runs on the io scheduler. flatMap chains the second-stage loginWithToken
        // call, and the final result is delivered on the Android main thread.
        mModel.requestLogin(paramMap.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to the base presenter's addDisposable, the
                        // same way every chain in this class registers its disposable.
                        addDisposable(disposable);
                        // This doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls subscribe rather than on io. showLoading is therefore invoked on
                        // the caller's thread.
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                })
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(JsonResultModel<UserProto.LoginResponse> loginResponse) throws Exception {
                        // The session values are written before the second call, so anything that
                        // reads UserSession during loginWithToken already sees the new user. A
                        // failed state becomes an error carrying that state, and loginWithToken is
                        // never requested.
                        if (loginResponse.isSuccess()) {
                            // Umeng profile sign-in uses the label "login_by_pwd". The SMS flow
                            // below passes the same label.
                            MobclickAgent.onProfileSignIn("login_by_pwd", loginResponse.getData().getUserId());
                            UserSession.setTickToken(loginResponse.getData().getTickToken());
                            String userId = loginResponse.getData().getUserId();
                            UserSession.setUserId(userId);
                            OfficialModel.getOfficialByUserId(userId);
                            UserSession.setPhoneNumber(loginResponse.getData().getPhoneNumber());
                            // The third argument is true here and in the SMS, WeChat and QQ flows.
                            // The visitor flow calls the two-argument overload instead.
                            return mModel.loginWithToken(loginResponse.getData().getUserId(), loginResponse.getData().getTickToken(), true);
                        }
                        return Observable.error(new ServerException(loginResponse.getState()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> logonResponse2JsonResultModel) {
                        // A second-stage failure is thrown as a ServerException, so nothing below
                        // runs and no session value is written for this login.
                        if (!logonResponse2JsonResultModel.isSuccess()) {
                            throw new ServerException(logonResponse2JsonResultModel.getState());
                        }
                        // This sends event 0002-0001 with key1 "4" and key2 "1". The other flows
                        // use step "1" for SMS, "2" for WeChat and "3" for QQ.
                        reportLoginStep("4", "1");
                        if (logonResponse2JsonResultModel.isSuccess()) {
                            // The phone number is stored under user_logon_userName. The SMS flow
                            // stores it under user_logon_phone instead.
                            UserSession.saveValue("user_logon_userName", phoneNumber);
                            // Every flow writes the serialized LoginResponse2 data to this same
                            // key, so the most recent successful login overwrites any earlier one.
                            UserSession.saveValue("user_logon_info", JsonUtils.toJson(logonResponse2JsonResultModel.getData()));
                            UserSession.saveValue("tips_login_way", "login_by_pwd");
                            UserSession.saveValue("is_set_pwd", logonResponse2JsonResultModel.getData().getSetpassword());
                            // InitData can be null. In that case the stored notify flag is left
                            // with whatever value it had before.
                            if (logonResponse2JsonResultModel.getData().getInitData() != null) {
                                UserSession.saveValue("is_show_dynamic_notify", logonResponse2JsonResultModel.getData().getInitData().getNewNote());
                            }
                            if (mView != null) {
                                // The view gets the server's needSetPersonData flag. The WeChat
                                // and QQ flows always pass false instead.
                                mView.onNeedSetPersonData(logonResponse2JsonResultModel.getData().getNeedSetPersonData());
                            }
                        }
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        // If the view is gone, the base error handling is skipped entirely.
                        if (mView == null) {
                            return;
                        }
                        super.handleError(code, msg);
                    }
                });

    }

    /**
     * Builds a fresh map for each call (key1 is the step, key2 the result code) and sends it as
     * event 0002-0001. For example, ("3", "1") is sent after a QQ login succeeds.
     */
    private void reportLoginStep(String Step, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("key1", Step);
        map.put("key2", code);
        Analytics.onEvent("0002", "0002-0001", map);
    }

    /**
     * Callers fill key1 with loginType, key2 with "1" for WeChat or "2" for QQ, and key3 with "1"
     * for success, "2" for cancel, "3" for a server error, or "4" for a QQ auth error. For
     * example, loginType 2 with a cancelled QQ auth sends ("2", "2", "2") as event 0002-0004.
     */
    private void reportLoginStatus(String key1, String key2, String key3) {
        Map<String, String> map = new HashMap<>();
        map.put("key1", key1);
        map.put("key2", key2);
        map.put("key3", key3);
        Analytics.onEvent("0002", "0002-0004", map);
    }

    /**
     * 短信登陆
     */
    public void loginBySms(final String phoneNumber, String code) {

        // The login kind "mobileSms" tags the request. The code is sent as given under msgCode,
        // without hashing.
        AccountProto.ParamMap.Builder paramMap = DeviceInfo.newParamMap("mobileSms");

        paramMap.addParamKey("phoneNumber").addParamValue(phoneNumber);
        paramMap.addParamKey("msgCode").addParamValue(code);

        mModel.requestLogin(paramMap.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Unlike the password flow, showLoading is called here without a null
                        // check on mView.
                        mView.showLoading();
                    }
                })
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(@NonNull JsonResultModel<UserProto.LoginResponse> loginResponse) throws Exception {
                        if (loginResponse.isSuccess()) {
                            MobclickAgent.onProfileSignIn("login_by_pwd", loginResponse.getData().getUserId());
                            UserSession.setTickToken(loginResponse.getData().getTickToken());
                            String userId = loginResponse.getData().getUserId();
                            UserSession.setUserId(userId);
                            OfficialModel.getOfficialByUserId(userId);
                            UserSession.setPhoneNumber(loginResponse.getData().getPhoneNumber());
                            return mModel.loginWithToken(loginResponse.getData().getUserId(), loginResponse.getData().getTickToken(), true);
                        }
                        return Observable.error(new ServerException(loginResponse.getState()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> logonResponse2JsonResultModel) {
                        if (!logonResponse2JsonResultModel.isSuccess()) {
                            throw new ServerException(logonResponse2JsonResultModel.getState());
                        }
                        // The second-stage data is logged at error level before any session value
                        // is saved.
                        Logger.e(logonResponse2JsonResultModel.getData().toString());
                        reportLoginStep("1", "1");
                        Map<String, String> map = new HashMap<>();
                        map.put("key1", "3");
                        map.put("key2", "1");
                        map.put("key3", "1");
                        // This success event is 0002-0002 with key1 "3", key2 "1" and key3 "1".
                        // handleError below sends the same event with key3 "2".
                        Analytics.onEvent("0002", "0002-0002", map);
                        UserSession.saveValue("user_logon_phone", phoneNumber);
                        UserSession.saveValue("user_logon_info", JsonUtils.toJson(logonResponse2JsonResultModel.getData()));
                        UserSession.saveValue("is_set_pwd", logonResponse2JsonResultModel.getData().getSetpassword());
                        // The login-way value is "login_by_pwd", the same one the password flow
                        // stores.
                        UserSession.saveValue("tips_login_way", "login_by_pwd");
                        if (logonResponse2JsonResultModel.getData().getInitData() != null) {
                            UserSession.saveValue("is_show_dynamic_notify", logonResponse2JsonResultModel.getData().getInitData().getNewNote());
                        }
                        if (mView != null) {
                            mView.onNeedSetPersonData(logonResponse2JsonResultModel.getData().getNeedSetPersonData());
                        }
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // A failure event is only sent while the view is still attached, because
                        // the early return above skips it otherwise.
                        Map<String, String> map = new HashMap<>();
                        map.put("key1", "3");
                        map.put("key2", "1");
                        map.put("key3", "2");
                        Analytics.onEvent("0002", "0002-0002", map);
                        super.handleError(code, msg);
                    }
                });

    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phoneNumber) {
        // Requests an SMS code for the number. The countdown starts only after the server reports
        // success.
        mModel.requestSmsCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<Object>>() {
                    @Override
                    public void onSuccess(JsonResultModel<Object> objectJsonResultModel) {
                        // The raw result is logged before the state check, so failed responses are
                        // logged too.
                        Logger.e(objectJsonResultModel.toString());
                        if (!objectJsonResultModel.isSuccess()) {
                            throw new ServerException(objectJsonResultModel.getState());
                        }
                        // The countdown is started before the analytics event and the toast. A
                        // failed request never reaches this line.
                        startCountdown();
                        Map<String, String> map = new HashMap<>();
                        map.put("key1", "3");
                        map.put("key2", "1");
                        Analytics.onEvent("0002", "0002-0002", map);
                        ToastUtil.show("短信发送成功，请注意查收！");
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // The failure event uses key2 "2" with no key3, while the success event
                        // above uses key2 "1".
                        Map<String, String> map = new HashMap<>();
                        map.put("key1", "3");
                        map.put("key2", "2");
                        Analytics.onEvent("0002", "0002-0002", map);
                        super.handleError(code, msg);
                    }
                });
    }

    /**
     * CountdownTimer.countdown(60) emits integers. Each one is shown with an "s" suffix and the
     * first argument false. When it completes, the view gets true and the resend label.
     */
    public void startCountdown() {
        CountdownTimer.countdown(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // The "60s" label is set as soon as the countdown is subscribed, before
                        // the first tick arrives.
                        mView.updateCountdown(false, "60" + "s");

                    }
                })
                .subscribe(new Observer<Integer>() {
                    // Nothing is done here because the disposable was already registered in
                    // doOnSubscribe above.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        mView.updateCountdown(false, integer + "s");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        mView.updateCountdown(true, "重获验证码");
                    }
                });
    }

    /**
     * 微信登陆
     */
    public void loginByWeChat() {
        // When cached WeChat credentials are both non-empty, OAuth is skipped and they are reused.
        // In that case nickname and head icon are null and sex is 0, so loginWithWeChatInfo sends
        // only openid and access_token.
        if (AppUtils.isWeChatInstalled(App.getContext())) {
            String wxAccessToken = UserSession.getWeChatAccessToken();
            String wxOpenId = UserSession.getWeChatOpenId();
            if (StringUtils.isNotEmpty(wxAccessToken) && StringUtils.isNotEmpty(wxOpenId)) {
                loginWithWeChatInfo(wxAccessToken, wxOpenId, null, null, 0);
            } else {
                try {
                    SendAuth.Req req = new SendAuth.Req();
                    // The snsapi_userinfo scope is what allows the later call to the WeChat
                    // userinfo endpoint in fetchWeChatToken.
                    req.scope = "snsapi_userinfo";
                    // In WeChat OAuth, the state value is returned unchanged in the auth response,
                    // so the receiver can match the response to this request.
                    req.state = "wechat_login";
                    App.getWxApi().sendReq(req);
                } catch (SecurityException ex) {
                    ex.printStackTrace();
                    ToastUtil.show("权限不足,无法授权！");
                }
            }
        } else {
            ToastUtil.show("请先安装微信客户端！");
        }
    }

    /**
     * Asks for four runtime permissions in one request through RxPermissions.
     */
    public void requestPermissions(Activity activity) {
        new RxPermissions(activity)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean enabled) {
                        // The granted flag is not read. On the GDT channel, every emitted result
                        // logs the START_APP action.
                        if (ChannelUtil.isGuangDianTong()) {
                            Logger.e("---------------------isGuangDianTong");
                            GDTAction.logAction("START_APP");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void fetchWeChatToken(final String code) {
        // Builds the WeChat authorization_code token-exchange URL from the app id, app secret and
        // the code returned by the WeChat client.
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        // IpInfoApi is called with full URLs, so the same service type serves both WeChat
        // endpoints.
        IpInfoApi service = RetrofitFactory.createService(IpInfoApi.class);
        service.getAccessToken(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        mView.showLoading();
                    }
                })
                .flatMap(new Function<WeChatTokenEntity, ObservableSource<WeChatInfoEntity>>() {
                    @Override
                    public ObservableSource<WeChatInfoEntity> apply(@NonNull WeChatTokenEntity weChatTokenEntity) throws Exception {
                        // An empty access_token ends the chain with ServerException -10 and a
                        // message, and the userinfo call is never made.
                        if (StringUtils.isEmpty(weChatTokenEntity.getAccess_token())) {
                            return Observable.error(new ServerException(-10, "微信授权失败，请稍后再试！"));
                        }
                        Logger.e("---------------------weChatToken:" + weChatTokenEntity.getOpenid());
                        // The token entity is saved as JSON because only the userinfo entity flows
                        // downstream. onSuccess reads the token and openid back from this key.
                        UserSession.saveValue("user_wechat_token", JsonUtils.toJson(weChatTokenEntity));
                        String wxInfoUrl = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", weChatTokenEntity.getAccess_token(), weChatTokenEntity.getOpenid());
                        return RetrofitFactory.createService(IpInfoApi.class).getUserInfo(wxInfoUrl);
                    }
                })
                .subscribe(new ResponseSubscriber<WeChatInfoEntity>() {
                    @Override
                    public void onSuccess(WeChatInfoEntity weChatInfoEntity) {
                        String nickName = weChatInfoEntity.getNickname();
                        WeChatTokenEntity weChatTokenEntity = JsonUtils.fromJson(UserSession.saveValueGet("user_wechat_token"), WeChatTokenEntity.class);
                        // Only a WeChat sex value of 1 stays 1, and every other value becomes 2.
                        // For example, 0 gives 2 and 2 gives 2, so sex is always sent non-zero on
                        // this path.
                        int gender = weChatInfoEntity.getSex() == 1 ? 1 : 2;
                        loginWithWeChatInfo(weChatTokenEntity.getAccess_token(), weChatTokenEntity.getOpenid(), nickName, weChatInfoEntity.getHeadimgurl(), gender);
                    }
                });

    }

    /**
     * Starts from createObservable(accessToken), and the string it emits becomes the access_token
     * parameter. sex is added only when it is non-zero, and nickName and headIcon only when they
     * are non-empty.
     */
    private void loginWithWeChatInfo(final String accessToken, final String openId, final String nickName, final String headIcon, final int sex) {
        createObservable(accessToken)
                .flatMap(new Function<String, ObservableSource<JsonResultModel<UserProto.LoginResponse>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse>> apply(@NonNull String s) throws Exception {
                        // The login kind "weixin" tags this request.
                        AccountProto.ParamMap.Builder paramMap = DeviceInfo.newParamMap("weixin");
                        paramMap.addParamKey("openid").addParamValue(openId);
                        paramMap.addParamKey("access_token").addParamValue(s);
                        if (sex != 0) {
                            paramMap.addParamKey("sex").addParamValue(String.valueOf(sex));
                        }
                        if (StringUtils.isNotEmpty(nickName)) {
                            paramMap.addParamKey("nickName").addParamValue(nickName);
                        }
                        if (StringUtils.isNotEmpty(headIcon)) {
                            paramMap.addParamKey("headIcon").addParamValue(headIcon);
                        }
                        return mModel.requestLogin(paramMap.build());
                    }
                })
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(@NonNull JsonResultModel<UserProto.LoginResponse> loginResponse) throws Exception {
                        // The failure check comes first here, so the session is written only for a
                        // successful first-stage response.
                        if (!loginResponse.isSuccess()) {
                            return Observable.error(new ServerException(loginResponse.getState()));
                        }
                        MobclickAgent.onProfileSignIn("login_by_wechat", loginResponse.getData().getUserId());
                        UserSession.setTickToken(loginResponse.getData().getTickToken());
                        String userId = loginResponse.getData().getUserId();
                        UserSession.setUserId(userId);
                        OfficialModel.getOfficialByUserId(userId);
                        UserSession.setPhoneNumber(loginResponse.getData().getPhoneNumber());
                        return mModel.loginWithToken(loginResponse.getData().getUserId(), loginResponse.getData().getTickToken(), true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> logonResponse2JsonResultModel) {
                        if (!logonResponse2JsonResultModel.isSuccess()) {
                            throw new ServerException(logonResponse2JsonResultModel.getState());
                        }
                        reportLoginStep("2", "1");
                        // For example, loginType 2 sends event 0002-0004 with ("2", "1", "1") and
                        // then event 0002-0002 with key1 "1" and key3 "1", without key2.
                        reportLoginStatus(loginType + "", "1", "1");
                        if (loginType == 2) {
                            Map<String, String> map = new HashMap<>();
                            map.put("key1", "1");
                            map.put("key3", "1");
                            Analytics.onEvent("0002", "0002-0002", map);
                        }
                        Logger.e(logonResponse2JsonResultModel.toString());
                        UserSession.saveValue("user_logon_info", JsonUtils.toJson(logonResponse2JsonResultModel.getData()));
                        UserSession.saveValue("tips_login_way", "login_by_wechat");
                        UserSession.saveValue("is_set_pwd", logonResponse2JsonResultModel.getData().getSetpassword());
                        if (logonResponse2JsonResultModel.getData().getInitData() != null) {
                            UserSession.saveValue("is_show_dynamic_notify", logonResponse2JsonResultModel.getData().getInitData().getNewNote());
                        }
                        // The WeChat path passes false no matter what needSetPersonData the server
                        // returned.
                        mView.onNeedSetPersonData(false);
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // key2 "1" marks WeChat, and key3 "3" marks a failure reported by the
                        // server.
                        reportLoginStatus(loginType + "", "1", "3");
                        super.handleError(code, msg);
                    }
                });

    }

    /**
     * QQ登陆
     */

    private Tencent tencent;
    /**
     * tencent is created in loginByQq only when no cached QQ credentials exist. qqListener is
     * created lazily once and then reused, keeping the activity it was first built with.
     */
    private QqAuthListener qqListener;

    public void loginByQq(Activity activity) {
        // With both cached values present, this shows loading itself (loginByQqInfo does not) and
        // passes empty strings and 0, so nickName, headIcon and sex are omitted from the request.
        String qqAccessToken = UserSession.getQqAccessToken();
        String qqOpenId = UserSession.getQqOpenId();
        if (StringUtils.isNotEmpty(qqAccessToken) && StringUtils.isNotEmpty(qqOpenId)) {
            mView.showLoading();
            loginByQqInfo(qqAccessToken, qqOpenId, "", "", 0);
        } else {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());
            // A null Tencent instance is only logged. No message is shown and no login starts.
            if (tencent == null) {
                Logger.e("mTencent-----null");
                return;
            }
            if (qqListener == null) {
                qqListener = new QqAuthListener(activity);
            }
            // The scope "all" is requested. The outcome arrives in qqListener through
            // handleActivityResult.
            tencent.login(activity, "all", qqListener);
        }
    }

    /**
     * Passes the activity-result values to Tencent.onActivityResultData, which delivers the login
     * outcome to qqListener. A listener is created here if this presenter has none yet.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (qqListener == null) {
            qqListener = new QqAuthListener(activity);
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    /**
     * The optional nickName and headIcon are added only when non-empty, and sex only when it is
     * non-zero, while openid and access_token are always sent.
     */
    private void loginByQqInfo(final String accessToken, final String openId, final String nickName, final String headIcon, final int sex) {
        Logger.e("----------->" + openId);
        AccountProto.ParamMap.Builder paramMap = DeviceInfo.newParamMap("qq");
        if (StringUtils.isNotEmpty(nickName)) {
            paramMap.addParamKey("nickName").addParamValue(nickName);
        }
        if (StringUtils.isNotEmpty(headIcon)) {
            paramMap.addParamKey("headIcon").addParamValue(headIcon);
        }
        paramMap.addParamKey("openid").addParamValue(openId);
        paramMap.addParamKey("access_token").addParamValue(accessToken);
        if (sex != 0) {
            paramMap.addParamKey("sex").addParamValue(String.valueOf(sex));
        }
        // The request runs on io. doOnSubscribe only registers the disposable, because the caller
        // handles showLoading.
        mModel.requestLogin(paramMap.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(@NonNull JsonResultModel<UserProto.LoginResponse> loginResponse) throws Exception {
                        if (!loginResponse.isSuccess()) {
                            return Observable.error(new ServerException(loginResponse.getState()));
                        }
                        // Umeng profile sign-in uses the label "login_by_qq".
                        MobclickAgent.onProfileSignIn("login_by_qq", loginResponse.getData().getUserId());
                        UserSession.setTickToken(loginResponse.getData().getTickToken());
                        String userId = loginResponse.getData().getUserId();
                        UserSession.setUserId(userId);
                        OfficialModel.getOfficialByUserId(userId);
                        UserSession.setPhoneNumber(loginResponse.getData().getPhoneNumber());
                        return mModel.loginWithToken(loginResponse.getData().getUserId(), loginResponse.getData().getTickToken(), true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> logonResponse2JsonResultModel) {
                        if (!logonResponse2JsonResultModel.isSuccess()) {
                            throw new ServerException(logonResponse2JsonResultModel.getState());
                        }
                        reportLoginStep("3", "1");
                        // key2 "2" marks QQ. When loginType is 2, the extra 0002-0002 event uses
                        // key1 "2".
                        reportLoginStatus(loginType + "", "2", "1");
                        if (loginType == 2) {
                            Map<String, String> map = new HashMap<>();
                            map.put("key1", "2");
                            map.put("key3", "1");
                            Analytics.onEvent("0002", "0002-0002", map);
                        }
                        UserSession.saveValue("user_logon_info", JsonUtils.toJson(logonResponse2JsonResultModel.getData()));
                        UserSession.saveValue("tips_login_way", "login_by_qq");
                        UserSession.saveValue("is_set_pwd", logonResponse2JsonResultModel.getData().getSetpassword());
                        if (logonResponse2JsonResultModel.getData().getInitData() != null) {
                            UserSession.saveValue("is_show_dynamic_notify", logonResponse2JsonResultModel.getData().getInitData().getNewNote());
                        }
                        // As with WeChat, the QQ path always reports false regardless of the
                        // server's flag.
                        mView.onNeedSetPersonData(false);

                    }

                    @Override
                    public void handleError(int code, String msg) {
                        if (mView == null) {
                            return;
                        }
                        // A server failure on the QQ path is reported as ("loginType", "2", "3").
                        reportLoginStatus(loginType + "", "2", "3");
                        super.handleError(code, msg);
                    }
                });


    }


    /**
     * Casts the SDK result to JSONObject and reads openid, access_token and expires_in. A missing
     * field throws JSONException, which is caught and printed, so nothing is stored on tencent.
     */
    private void saveQqSession(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        try {
            String openID = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            if (tencent == null) {
                return;
            }
            // The order matters: the open id and token must be on tencent before fetchQqUserInfo
            // reads getQQToken from it.
            tencent.setOpenId(openID);
            tencent.setAccessToken(accessToken, expires);
            tencent.saveSession(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends on saveQqSession having filled tencent's token, and returns silently when tencent is
     * null.
     */
    private void fetchQqUserInfo(final Activity activity) {
        if (tencent == null) {
            return;
        }
        QQToken mQQToken = tencent.getQQToken();
        UserInfo info = new UserInfo(App.getContext(), mQQToken);
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                try {
                    String nickname = jsonObject.getString("nickname");
                    String figureurlQq1 = jsonObject.getString("figureurl_qq_2");
                    if (figureurlQq1 != null && figureurlQq1.endsWith("100")) {
                        figureurlQq1 = figureurlQq1.substring(0, figureurlQq1.length() - 3) + "0";
                    }
                    String gender = jsonObject.getString("gender");
                    // sex is 1 only when the gender text equals the literal "男". An empty or any
                    // other value gives 2.
                    int sex = StringUtils.isNotEmpty(gender) && "男".equals(gender) ? 1 : 2;
                    // Storing these makes the next loginByQq take the cached path and skip SDK
                    // authorization.
                    UserSession.setQqAccessToken(tencent.getQQToken().getAccessToken());
                    UserSession.setQqOpenId(tencent.getOpenId());
                    loginByQqInfo(tencent.getQQToken().getAccessToken(), tencent.getOpenId(), nickname, figureurlQq1, sex);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                // Only the three listed error codes, and only with a non-null activity, restart
                // loginByQq. Every error is logged either way.
                if ((uiError.errorCode == 100015 || uiError.errorCode == 100014 || uiError.errorCode == 100016) && activity != null) {
                    loginByQq(activity);
                }
                Logger.e("-------------" + uiError.errorCode + "--->" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //获取状态
    public void loadResultStatus() {
        // Subscribes to ConfigRepository.getResultStatuses, registers the disposable, and observes
        // on the main thread.
        ConfigRepository.getResultStatuses()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<ResultStatus>>() {
                    @Override
                    public void onSuccess(List<ResultStatus> resultStatuses) {

                    }
                });
    }

    /**
     * As an inner class it calls the presenter's methods and reads loginType. The saved activity
     * is used for retries and passed to the user-info fetch.
     */
    class QqAuthListener implements IUiListener {
        private Activity activity;

        QqAuthListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object o) {
            // The session must be saved before the fetch, because fetchQqUserInfo builds UserInfo
            // from tencent's token.
            saveQqSession(o);
            fetchQqUserInfo(activity);
        }

        @Override
        public void onError(UiError uiError) {
            // The four listed codes, with a non-null activity, restart loginByQq. Every error is
            // logged and reported with key2 "2" and key3 "4".
            if ((uiError.errorCode == 100030 || uiError.errorCode == 100014 || uiError.errorCode == 100015 || uiError.errorCode == 100016) && activity != null) {
                loginByQq(activity);
            }
            Logger.e("onError" + uiError.errorMessage);
            reportLoginStatus(loginType + "", "2", "4");
        }

        @Override
        public void onCancel() {
            // A cancelled QQ authorization is reported with key3 "2", and no retry is made.
            reportLoginStatus(loginType + "", "2", "2");
            Logger.e("onCancel");
        }
    }

    /**
     * Stores the Boolean emitted by IpRegionChecker().isInChina() through
     * UserSession.setSettingFlag.
     */
    public void updateSettingFlag() {
        new IpRegionChecker().isInChina().subscribe(new ResultObserver<Boolean>() {
            @Override
            public void onResult(Boolean isSettingOpen) {
                UserSession.setSettingFlag(isSettingOpen);
            }
        });
    }

    /**
     * 以游客身份登录
     */
    public void loginAsVisitor() {
        // time is the epoch in whole seconds, as text. The sign is the MD5 of the upper-cased
        // device id, then time, then the app key. For example, device id "ab12" with time "1000"
        // hashes "AB121000" followed by the key.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        AccountProto.ParamMap.Builder paramMap = DeviceInfo.newParamMap("visitor");
        paramMap.addParamKey("time").addParamValue(time);
        String originalStr = DeviceIdUtil.getDeviceId().toUpperCase() + time + ServerConfig.getAppKey();
        String sign = Md5Util.md5(originalStr);
        Logger.e("sign:" + sign);
        paramMap.addParamKey("sign").addParamValue(sign);
        // A separate LoginModel is used here instead of mModel. The chain has no subscribeOn or
        // observeOn, so it runs on whatever threads the model's observables use.
        LoginModel loginModel = new LoginModel();
        loginModel.requestLogin(paramMap.build())
                .flatMap(new Function<JsonResultModel<UserProto.LoginResponse>, ObservableSource<JsonResultModel<UserProto.LoginResponse2>>>() {
                    @Override
                    public ObservableSource<JsonResultModel<UserProto.LoginResponse2>> apply(@NonNull JsonResultModel<UserProto.LoginResponse> loginResponse) throws Exception {
                        // Token, id and phone from the first response are stored before the
                        // two-argument loginWithToken call.
                        UserSession.setTickToken(loginResponse.getData().getTickToken());
                        String userId = loginResponse.getData().getUserId();
                        UserSession.setUserId(userId);
                        OfficialModel.getOfficialByUserId(userId);
                        UserSession.setPhoneNumber(loginResponse.getData().getPhoneNumber());
                        return loginModel.loginWithToken(userId, loginResponse.getData().getTickToken());
                    }
                })
                .subscribe(new ResponseSubscriber<JsonResultModel<UserProto.LoginResponse2>>() {
                    @Override
                    public void onSuccess(JsonResultModel<UserProto.LoginResponse2> logonResponse2JsonResultModel) {
                        if (!logonResponse2JsonResultModel.isSuccess()) {
                            throw new ServerException(logonResponse2JsonResultModel.getState());
                        }
                        UserSession.saveValue("is_set_pwd", logonResponse2JsonResultModel.getData().getSetpassword());
                        UserSession.saveValue("tips_login_way", "login_by_visitor_model");
                        UserSession.saveValue("user_logon_info", JsonUtils.toJson(logonResponse2JsonResultModel.getData()));
                        // Visitor login is marked as done on the first success only, and later
                        // visitor logins leave the flag as it is.
                        if (!AppSettings.isVisitorLoginDone()) {
                            AppSettings.setVisitorLoginDone(true);
                        }
                        // Unlike the other flows, the view gets the whole second-stage result
                        // through onLoginResult instead of onNeedSetPersonData.
                        mView.onLoginResult(logonResponse2JsonResultModel);
                    }
                });
    }
}
