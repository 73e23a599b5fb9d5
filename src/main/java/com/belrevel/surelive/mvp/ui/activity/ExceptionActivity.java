/*
 * Shows a one-button alert for an error state passed in the launching intent. The integer comes
 * from the "state" extra, defaulting to 0, and is turned into text by the ErrorMessages singleton.
 * Confirming the alert posts a LogoutEvent, opens LoginActivity, stops music playback and
 * dismisses the alert. Any dismissal of the alert finishes the activity, and both opening and
 * finishing skip the window transition animation.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.LogoutEvent;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.dialog.AlertDialogBuilder;
import com.belrevel.common.widget.dialog.OnButtonClickListener;
import com.belrevel.surelive.R;
import com.belrevel.surelive.MusicPlayerManager;
import com.belrevel.surelive.mvp.model.common.ErrorMessages;
import com.belrevel.surelive.mvp.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class ExceptionActivity extends BaseActivity<BasePresenter> {
    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this screen, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception);
        // Passing 0 for both enter and exit resources removes the transition animation when this
        // activity opens.
        overridePendingTransition(0, 0);

        int state = getIntent().getIntExtra("state", 0);

        String message = ErrorMessages.getInstance().getMessage(state);

        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        // A message is set only when the lookup returns a non-null, non-empty string; otherwise
        // the alert is shown without one.
        if (!TextUtils.isEmpty(message)){
            dialog.setMessage(message);
        }
        dialog.setPositiveButton("确定", new OnButtonClickListener() {
            @Override
            public void onClick(View view) {
                // The logout event is posted first, then the login screen is started. Dismissing
                // last fires the dismiss listener, which finishes this activity.
                EventBus.getDefault().post(new LogoutEvent());
                //跳转到登录界面
                ExceptionActivity.this.startActivity(new Intent(ExceptionActivity.this.getActivityContext(), LoginActivity.class));
                //停止播放
                MusicPlayerManager.getInstance().setPlaying(false);
                dialog.dismiss();
            }
        });
        // The listener is attached to the value returned by show(). Every way of closing the
        // alert, including the button's own dismiss(), therefore ends in finish().
        dialog.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ExceptionActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        // overridePendingTransition must run after super.finish() to replace the closing
        // animation, so the order here matters.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
