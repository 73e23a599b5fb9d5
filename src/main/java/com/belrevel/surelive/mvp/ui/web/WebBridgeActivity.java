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
import com.belrevel.surelive.AudioController;
import com.belrevel.surelive.CommonDialog;
import com.belrevel.surelive.PayHelper;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WebBridgeContract;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.presenter.WebBridgePresenter;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

/**
 * 用于承接web代码跳转 进入房间 充值
 */
public class WebBridgeActivity extends BaseActivity implements WebBridgeContract.BridgeContractView {

    
    private RechargeDialog rechargeDialog;

    public static void start(Context context, int type, String args) {
        Intent starter = new Intent(context, WebBridgeActivity.class);
        starter.putExtra("type", type);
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
        if (AudioController.isInRoom() && StringUtils.isNotEmpty(AudioController.getRoomId()) && !AudioController.getRoomId().equals(roomId)) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getActivity());
            builder.setMessage(R.string.tip_enter_room);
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
    public void onEnterRoom(RoomResult.EnterRoomResult result) {
        PayHelper.enterRoom(getActivity(), result, false, 7);
    }


    public void showRecharge(String differenceMoney) {
        if (rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(getActivity());
        }
        rechargeDialog.setDifferenceMoney(Long.parseLong(differenceMoney));
        rechargeDialog.setOnRechargeListener(new RechargeDialog.OnRechargeListener() {
            @Override
            public void onPay(int payType, Recharge recharge) {
                startPay(payType, recharge);
            }

            @Override
            public void onCancel() {
            }
        });
        rechargeDialog.setOnCloseListener(() -> finishIfPaid());
        rechargeDialog.setOnDismissListener((di) -> onDialogDismiss(di));
        rechargeDialog.show();

    }

    private void finishIfPaid() {
        if (rechargeDialog != null && rechargeDialog.isPaySuccess()) {
            finish();
        }
    }

    private void onDialogDismiss(DialogInterface di) {
        if (rechargeDialog != null && rechargeDialog.isPaySuccess()) {
            finish();
        }
    }

    @Override
    public void finish() {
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
        new PayPresenter().pay(activity, param);
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }


    @Override
    public void onDestroy() {
        if (rechargeDialog != null) {
            rechargeDialog.release();
            rechargeDialog = null;
        }
        super.onDestroy();
    }
}
