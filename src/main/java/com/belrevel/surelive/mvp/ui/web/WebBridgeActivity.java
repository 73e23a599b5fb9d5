/*
 * Short-lived activity that carries out native actions requested by web pages: type 1 joins a room
 * and type 2 opens a recharge dialog for an amount. start packs the type and argument into extras,
 * which initView reads back; any other type finishes at once. A chosen recharge tier becomes a
 * PayOrderParam handed to PayPresenter, and the resulting RechargeEvent decides whether the bridge
 * closes. Each finish sends an explicit type-2 broadcast to WebReceiver, and onStop calls finish,
 * so the bridge ends once it leaves the foreground.
 */
package com.belrevel.surelive.mvp.ui.web;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppInfo;
import com.belrevel.common.widget.CommonDialog;
import com.belrevel.surelive.PaymentPage;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.RechargeEvent;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WebBridgeContract;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.WebBridgePresenter;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于承接web代码跳转 进入房间 充值
 */
public class WebBridgeActivity extends BaseActivity implements WebBridgeContract.BridgeContractView {

    
    private RechargeDialog rechargeDialog;
    /**
     * True only after a RechargeEvent with status 1; finishIfPaid and the dismiss listener check
     * it.
     */
    private boolean paySuccess;

    /** A payment started here has ended; paid, the bridge closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(RechargeEvent event) {
        // A later event with any status other than 1 resets the flag to false.
        paySuccess = event.getStatus() == 1;
        finishIfPaid();
    }

    public static void start(Context context, int type, String args) {
        Intent starter = new Intent(context, WebBridgeActivity.class);
        starter.putExtra("type", type);
        // The argument key depends on the type; other types carry only "type".
        switch (type) {
            case 1:
                starter.putExtra("roomId", args);
                break;
            case 2:
                starter.putExtra("differenceMoney", args);
                break;
            default:
                break;
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_bridge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing type reads as -1 and ends up in finish.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            joinRoom(getIntent().getStringExtra("roomId"));
        } else if (type == 2) {
            showRecharge(getIntent().getStringExtra("differenceMoney"));
        } else {
            finish();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    protected WebBridgePresenter createPresenter() {
        return new WebBridgePresenter(this);
    }


    public void joinRoom(String roomId) {
        RtcAudioEngine engine = RtcAudioEngine.getInstance();
        // A confirm dialog appears only when the engine is in a channel and getMusicName2 is
        // non-empty and differs from roomId; otherwise the join request goes out directly.
        if (engine.isInChannel() && StringUtils.isNotEmpty(engine.getMusicName2()) && !engine.getMusicName2().equals(roomId)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setMessage(R.string.tip_enter_room);
            // Confirming joins with an empty password; cancel only closes the dialog.
            builder.setPositiveButton("确定", view -> confirmJoinRoom(roomId, view));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            requestJoinRoom(roomId, "");
        }
    }

    private void confirmJoinRoom(String roomId, View view) {
        requestJoinRoom(roomId, "");
    }

    private void requestJoinRoom(String roomId, String password) {
        ((WebBridgePresenter) presenter).fetchData(roomId, password);
    }

    @Override
    public void onEnterRoom(RoomProto.RoomInfo result) {
        RoomEnterHelper.enterRoom(getActivity(), result, false, 7);
    }


    public void showRecharge(String differenceMoney) {
        // The dialog is created once and reused by later calls.
        if (rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(getActivity());
        }
        // The amount must be an integer string; for example, "50" sets 50, while null or "5.5"
        // throws NumberFormatException.
        rechargeDialog.setMinGoldShell(Long.parseLong(differenceMoney));
        rechargeDialog.setPayListener(new PaymentPage.OnRechargeListener() {
            @Override
            public void onPayTypeSelected(int payType, Recharge recharge) {
                startPay(payType, recharge);
            }

            @Override
            public void onShowRechargeGrade(View view) {
            }
        });
        rechargeDialog.setOnDismissListener((di) -> onDialogDismiss(di));
        rechargeDialog.show();

    }

    private void finishIfPaid() {
        if (rechargeDialog != null && paySuccess) {
            finish();
        }
    }

    /**
     * Dismissing closes the bridge only after a successful payment; otherwise it stays until it is
     * stopped.
     */
    private void onDialogDismiss(DialogInterface di) {
        if (rechargeDialog != null && paySuccess) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The explicit component sends this only to WebReceiver, which maps type 2 to
        // WebViewActivity.onBridgeFinished.
        Intent i = new Intent("com.belrevel.broadcast");
        i.setComponent(new ComponentName("com.belrevel.surelive", "com.belrevel.surelive.mvp.ui.web.WebReceiver"));
        Bundle b = new Bundle();
        b.putInt("type", 2);
        i.putExtras(b);
        sendBroadcast(i);
        super.finish();
    }

    private void startPay(int payType, Recharge productEntity) {
        if (productEntity == null) {
            return;
        }

        PayOrderParam param = new PayOrderParam();
        param.setAppName(AppInfo.getAppName());
        param.setAppPackage(AppInfo.getPackageName());
        // The price string is read as whole units and multiplied by 100 to get cents, so "12"
        // becomes 1200; "12.5" throws NumberFormatException.
        param.setMoney(Integer.parseInt(productEntity.getPrice()) * 100);  //单位分
        param.setPayType(payType);
        param.setProductId(productEntity.getId());
        param.setProductDesc(productEntity.getDesc());
        param.setProductName(productEntity.getProductName());
        param.setWapPay(false);
        param.setUserId(UserSession.getUserId());
        param.setUserName(UserSession.getString("user_logon_userName"));


        //支付
        payOrder(getActivity(), param);
    }

    public void payOrder(Activity activity, final PayOrderParam param) {
        // Each payment uses a new PayPresenter.
        new PayPresenter(this).pay(activity, param);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any stop, including another activity covering this one, finishes the bridge and sends
        // the finish broadcast.
        finish();
    }


    @Override
    public void onDestroy() {
        // The dialog is dismissed before destruction so it does not outlive the activity window.
        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
        super.onDestroy();
    }
}
