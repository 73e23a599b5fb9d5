/*
 * Carries out what a page in the app's web view asks for. It enters a live room, confirming first
 * when the audio engine is busy elsewhere and asking for a password when the server needs one. It
 * also picks a gallery image after a permission check, opens a profile, handles WeChat sign-in,
 * answers gift queries and relays messages to the room screen. Payments start from
 * showRechargeDialog or sendPayment and reach payRecharge, which builds a PayOrderParam and hands
 * it to a PayPresenter. The recharge dialog and grade popup are built once and reused.
 */
package com.belrevel.surelive.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AlertDialogBuilder;
import com.belrevel.surelive.AppInfo;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.InputDialog;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.PayOrderContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomRechargeGradePopup;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WebViewContract;
import com.belrevel.surelive.mvp.model.WebViewModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;

import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.IpInfoApi;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.mvp.model.entity.WeChatTokenEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Message;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WebViewPresenter extends BasePresenter<WebViewContract.WebViewModelApi, WebViewContract.WebViewView> {

    /**
     * Built on the first permission request from the view cast to Activity, then reused by later
     * requests.
     */
    private RxPermissions permissions;

    /**
     * 两个充值弹窗
     */
    private RechargeDialog rechargeDialog;
    /**
     * Grade picker anchored above the recharge dialog's control; created lazily in
     * showRechargePopup and reused.
     */
    private RoomRechargeGradePopup rechargePopup;
    private RoomRechargeGradePopup backupPopup;
    /**
     * Every payment started here goes through this presenter, whichever pay type is chosen.
     */
    private  PayPresenter weChatPayPresenter;

    /**
     * The context is cast to both WebViewContract.WebViewView and PayOrderContract.PayOrderView,
     * so it must implement both or construction throws ClassCastException.
     */
    public WebViewPresenter(Context c) {
        super(new WebViewModel(), (WebViewContract.WebViewView) c);
        weChatPayPresenter = new PayPresenter((PayOrderContract.PayOrderView)c);
    }

    /**
     * 进入房间
     * @param roomId
     */
    public void checkAndEnterRoom(final String roomId){
        RtcAudioEngine instance = RtcAudioEngine.getInstance();
        // A confirmation is needed only when the engine is in a channel whose getMusicName2 is
        // non-empty and differs from roomId; outside a channel, or for the same room, entry is
        // immediate.
        if(instance.isInChannel() && StringUtils.isNotEmpty(instance.getMusicName2()) && !instance.getMusicName2().equals(roomId)){
            //弹窗提示是否确定进入房间
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(App.getContext());
            builder.setMessage(R.string.tip_enter_room);

            builder.setPositiveButton("确定", new AlertDialogBuilder.DialogConfirmListener() {
                @Override
                    public void onConfirm(View v) {
                        // Every first attempt sends an empty password; a password is asked for
                        // only if the server demands one.
                        enterRoom(roomId, "");
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
        }else{
            enterRoom(roomId, "");
        }
    }

    /**
     * 进入房间
     * @param roomNumber 房间号
     * @param password 房间密码，可为空
     */
    private void enterRoom(final String roomNumber, final String password){
        // Loading is shown when the request is subscribed and hidden on success or before the
        // password prompt; other errors go to ResponseSubscriber's default handling.
        new EnterRoomModel().enterLiveRoom(roomNumber, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                        addDisposable(disposable);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<RoomProto.RoomInfo>>() {
                    @Override
                    public void onSuccess(JsonResultModel<RoomProto.RoomInfo> result) {
                        view.hideLoading();
                        // The false and 7 arguments are fixed for every entry made from this page.
                        RoomEnterHelper.enterRoom(view.getActivity(), result.getData(), false, 7);
                    }

                    @Override
                    public void handleError(int errorCode, String errorMessage) {
                        // The view may already be detached when the reply arrives, so nothing is
                        // touched then.
                        if(view == null){
                            return;
                        }
                        // -15: 房间需要密码
                        if(errorCode == -15){
                            view.hideLoading();
                            // The typed password goes back through enterRoom, so another -15 reply
                            // brings the prompt up again.
                            promptPasswordThenEnter(roomNumber);
                            return;
                        }
                        super.handleError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * The dialog keeps roomId for the retry; the entered text becomes the password.
     */
    private void promptPasswordThenEnter(final String roomId){
        InputDialog dlg = new InputDialog.Builder(view.getActivity()).build();
        dlg.setCallback(new InputDialog.ChooserCallback() {
            @Override
            public void onChoose(String text) {
                enterRoom(roomId, text);
            }
        });
        dlg.show();
    }

    /**
     * 请求相机和存储权限
     */
    public void requestMediaPermissions(){
        // The view is cast to Activity, so only an Activity view can make this request.
        if (permissions == null) {
            permissions = new RxPermissions((Activity) view);
        }
        // Camera, read-storage and write-storage are requested together; each Boolean emitted goes
        // to onPermissionResult, while errors and completion are ignored.
        permissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {//用户允许了权限
            //相机&&(读&&写)
            openImagePicker();
        } else {//用户拒绝了权限
            ToastUtil.show(R.string.picture_camera);
        }
    }

    /**
     * 打开相册
     */
    private void openImagePicker(){
        // ACTION_PICK on the external images URI lets the user choose one picture; the activity
        // receives it in onActivityResult under request code 100.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        view.getActivity().startActivityForResult(pickIntent, 100);
    }

    /**
     * opens the user info page
     * @param uId user id
     */
    public void openUserInfo(String uId) {
        UserInfoActivity.start2(view.getActivity(), uId, 3);
    }

    /**
     * show recharge popup
     * @param gold
     */
    public void showRechargeDialog(String gold) {
        // Later calls only update the minimum and replace the listener on the existing dialog.
        if(rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(view.getActivity());
        }
        // gold must be a decimal long string, or Long.parseLong throws NumberFormatException.
        rechargeDialog.setMinGoldShell(Long.parseLong(gold));
        rechargeDialog.setPayListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onShowRechargeGrade(View view) {
                // The grade popup is anchored on the control the user tapped.
                WebViewPresenter.this.showRechargePopup(view);
            }

            @Override
            public void onPayTypeSelected(int payID, Recharge recharge) {
                // Purchases from the dialog always order a count of one.
                WebViewPresenter.this.payRecharge(payID, recharge, 1);
            }
        });
        rechargeDialog.show();
    }

    public void payRechargeById(final String id, final String payType, final String count){
        // Looks up the recharge product by id in the config list, then pays count of it with
        // payType parsed as an int.
        toObservable((Object)id)
                .flatMap(new Function<Object/*传入id*/, ObservableSource<Recharge>/*传出product*/>() {
                    @Override
                    public ObservableSource<Recharge> apply(final Object o) throws Exception {
                        // The recharge list is fetched on each call and scanned in order; the
                        // first entry whose id equals id is used.
                        return new ConfigRepository().getRechargeList().map(new Function<List<Recharge>, Recharge>() {
                            @Override
                            public Recharge apply(List<Recharge> recharges) throws Exception {
                                //匹配id
                                for(int i=0;i<recharges.size();i++){
                                    if(id.equals(recharges.get(i).getId())){
                                        return recharges.get(i);
                                    }
                                }
                                // An unmatched id emits a new Recharge instead of an error, so it
                                // still reaches payRecharge.
                                return new Recharge();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Recharge>() {
                    @Override
                    public void onSuccess(Recharge recharge) {
                        // payType and count must be decimal integer strings; PayPresenter only acts
                        // on pay types 1 and 2.
                        WebViewPresenter.this.payRecharge(Integer.parseInt(payType), recharge, Integer.parseInt(count));
                    }

                    @Override
                    public void handleError(int errorCode, String errorMessage) {
                        super.handleError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * show recharge popup
     */
    private void showRechargePopup(View rechargeViewPopup) {
        if (rechargePopup == null) {
            rechargePopup = new RoomRechargeGradePopup(view.getActivity());
        }
        int[] arrayCoordinate = new int[2];
        rechargeViewPopup.getLocationOnScreen(arrayCoordinate);

        // Centres a 95dp span over the anchor and lifts it 140dp above its top: anchor x 100,
        // width 200 and dp2px(95) = 190 give 100 + 100 − 95 = 105; top 800 and dp2px(140) = 280
        // give 520.
        rechargePopup.showAtLocation(rechargeViewPopup, Gravity.NO_GRAVITY, arrayCoordinate[0] + rechargeViewPopup.getWidth() / 2 - DensityUtils.dp2px(95.0F) / 2, arrayCoordinate[1] - DensityUtils.dp2px(140.0F));
        // A chosen grade is written back into the dialog, so the dialog's selection stays the one
        // that gets paid.
        rechargePopup.setListener(new RoomRechargeGradePopup.RechargeListener() {
            @Override
            public void onRechargeSelected(Recharge recharge) {
                if (rechargeDialog != null) {
                    rechargeDialog.setRecharge(recharge);
                }
            }
        });
        // Only the dialog's listener calls this method, so rechargeDialog is already set; the
        // popup opens on the dialog's current choice.
        rechargePopup.setRecharge(rechargeDialog.getSelectedRecharge());
    }

    /**
     * start payment
     * @param type alipay or wechat pay
     * @param recharge recharge product
     * @param count how many of the product are ordered
     */
    private void payRecharge(int type, Recharge recharge, int count) {
        if (recharge == null) {
            return;
        }

        PayOrderParam payOrderParam = new PayOrderParam();
        payOrderParam.setAppName(AppInfo.getAppName());
        payOrderParam.setAppPackage(AppInfo.getPackageName());
        // The price must be an integer string; money is price × 100 × count, e.g. "6" twice gives
        // 1200. Totals above 21474836 yuan overflow int.
        payOrderParam.setMoney(Integer.parseInt(recharge.getPrice()) * 100 * count);
        payOrderParam.setPayType(type);
        payOrderParam.setProductId(recharge.getId());
        payOrderParam.setProductDesc(recharge.getDesc());
        payOrderParam.setProductName(recharge.getProductName());
        // The order is an in-app payment rather than a web one, tagged with the signed-in user's
        // id and stored login name.
        payOrderParam.setWapPay(false);
        payOrderParam.setUserId(UserSession.getUserId());
        payOrderParam.setUserName(UserSession.getPref("user_logon_userName"));
        pay(view.getActivity(), payOrderParam);

    }

    /**
     * Lets a ready PayOrderParam skip the recharge lookup; PayPresenter reports to the
     * PayOrderView cast from the constructor's context.
     */
    public void pay(Activity activity, PayOrderParam param){
        weChatPayPresenter.pay(activity, param);
    }

    /**
     * Asks WeChat to sign the user in for the page; the code comes back as a local
     * "get_wx_code_handler" broadcast (LocalBroadcastManager; onWxAuthCode).
     */
    public void startWxAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // WeChat returns the state value with its reply; "web_auth" marks this sign-in.
        req.scope = "snsapi_userinfo";
        req.state = "web_auth";
        App.getWxApi().sendReq(req);
    }

    /**
     * Trades WeChat's code for the user's union id, which the page receives.
     */
    public void onWxAuthCode(String code) {
        // The ServerConfig2 token URL template is filled with the app id, app secret and the code,
        // in that order.
        String url = String.format(ServerConfig2.WECHAT_TOKEN_URL, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        RetrofitFactory.createService(IpInfoApi.class).getAccessToken(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WeChatTokenEntity>() {
                    @Override
                    public void onSuccess(WeChatTokenEntity token) {
                        // Skipped once the view is gone; failures take ResponseSubscriber's
                        // default path and the page receives nothing.
                        if (view != null) {
                            view.onWeChatUnionid(token.getUnionid());
                        }
                    }
                });
    }

    /**
     * The gifts of the user the page names; the page receives them as a broadcast.
     */
    public void queryGift(String queryGift, String starId, String activityId) {
        // An empty queryGift counts as 0; any other value must parse as an int.
        answerPage(BroadcastType.GoodsResultGoodsBag.getId(), model.queryGift(StringUtils.isEmpty(queryGift) ? 0 : Integer.parseInt(queryGift), starId));
    }

    /**
     * The next page of gift records after lastId; the page receives it as a broadcast.
     */
    public void loadMore(String lastId) {
        answerPage(BroadcastType.GoodsResultGiftSendRecordList.getId(), model.loadGiftRecords(lastId));
    }

    /**
     * Bridges protobuf replies to the page: on the main thread the data is broadcast under cmdId,
     * but only while the view is attached and the data is non-null.
     */
    private <T extends Message> void answerPage(final int cmdId, Observable<JsonResultModel<T>> request) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JsonResultModel<T>>() {
                    @Override
                    public void onSuccess(JsonResultModel<T> result) {
                        if (view != null && result.getData() != null) {
                            view.broadcastToJs(cmdId, result.getData());
                        }
                    }
                });
    }

    /** The page closes with a word to the user. */
    public void executeClose(String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        // An empty message shows no toast.
        if (StringUtils.isNotEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    /** A message the page sends into the room: the room's screen posts it. */
    public void sendMessage(String message) {
        // Posted on the app event bus under the key h5_send_message; subscribers to that key get
        // the raw string.
        EventBus.post(new EventMessage<>("h5_send_message", message));
    }

    /** A command the page sends to the room's screen. */
    public void sendCommand(String message) {
        // Same route as sendMessage, under the key h5_send_command.
        EventBus.post(new EventMessage<>("h5_send_command", message));
    }

    /**
     * The page's payment: {"id": recharge id, "payType": 1 Alipay / 2 WeChat, "count": n}.
     */
    public void sendPayment(String message) {
        // Non-object JSON, or a missing id or payType, throws here; count defaults to "1", so
        // {"id":"a","payType":"2"} becomes payRechargeById("a", "2", "1").
        JsonObject payment = JsonParser.parseString(message).getAsJsonObject();
        payRechargeById(payment.get("id").getAsString(), payment.get("payType").getAsString(),
                payment.has("count") ? payment.get("count").getAsString() : "1");
    }
}
