/*
 * Entry login screen offering phone, WeChat, QQ, password and optional visitor login, with each
 * network login handed to a LoginPresenter. initViews sets up the presenter and shows or hides the
 * visitor option from AppSettings. It also registers the WeChat code receiver and moves a
 * last-used-method tag under the button named by the stored "tips_login_way" value. Clicks either
 * start another login activity or call the presenter, and activity results are forwarded to it.
 * The presenter then calls onLoginResult or onNeedSetPersonData, and both leave for MainActivity
 * and finish this screen; a "login_finish" event closes it too.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qq.gdt.action.GDTAction;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ActivityHelper;
import com.belrevel.surelive.AppConstants;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ChannelUtil;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.LoginPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_qq_login)
    TextView tvQqLogin;
    @BindView(R.id.ll_login_way)
    LinearLayout llLoginWay;
    @BindView(R.id.tv_login_tag)
    TextView tvLoginWay;
    @BindView(R.id.v_visitor_login)
    RelativeLayout vVisitorLogin;
    /**
     * Flag from the presenter's latest onNeedSetPersonData call, passed on to MainActivity.launch
     * by jumpToMain; false until that callback arrives.
     */
    private boolean logon;
    /**
     * Created lazily on the first onResume and then reused, so every later resume checks
     * permissions through the same helper.
     */
    ActivityHelper helper;
    private WxCodeReceiver wxCodeReceiver;

    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((LoginPresenter) presenter).setLoginType(1);
        ((LoginPresenter) presenter).loadResultStatus();
        if (AppSettings.isVisitorLoginEnabled()){//游客登录开关
            vVisitorLogin.setVisibility(View.VISIBLE);
        }else {
            vVisitorLogin.setVisibility(View.GONE);
        }
        // The WeChat auth code arrives as a local "get_wx_code_handler" broadcast: registered with
        // LocalBroadcastManager, no other app can send it on any API level. It is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("get_wx_code_handler");
        wxCodeReceiver = new WxCodeReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(wxCodeReceiver, intentFilter);

        // Any other stored value, including null, matches no branch, so the tag keeps the
        // visibility and position it has in the layout file.
        String way = UserSession.getString("tips_login_way");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLoginWay.getLayoutParams();
        if ("login_by_wechat".equals(way)) {//微信
            setLoginWayPosition(layoutParams, R.id.tv_wechat_login);
        } else if ("login_by_qq".equals(way)) {//qq
            setLoginWayPosition(layoutParams, R.id.tv_qq_login);
        } else if ("login_by_pwd".equals(way)) {//密码
            setLoginWayPosition(layoutParams, R.id.tv_password_login);
        } else if ("login_by_visitor_model".equals(way)) {//游客
            // The visitor case shows a separate text tag instead of moving llLoginWay, and hides
            // llLoginWay.
            tvLoginWay.setVisibility(View.VISIBLE);
            llLoginWay.setVisibility(View.GONE);
        }
    }

    /**
     * Pins the tag's left and right edges to the given button so it spans that button's width. The
     * rules are added to the view's own params object, and setLayoutParams makes the parent lay it
     * out again with them.
     */
    private void setLoginWayPosition(RelativeLayout.LayoutParams layoutParams, @IdRes int id) {
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, id);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, id);
        llLoginWay.setVisibility(View.VISIBLE);
        llLoginWay.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoginResult(JsonResultModel<UserProto.LoginResponse2> result) {
        Intent intent = new Intent();
        intent.putExtra("isLogon", true);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void jumpToMain() {
        // overridePendingTransition takes effect only after the start call, so it must stay after
        // launch and before finish.
        MainActivity.launch(this, logon, true);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // START_APP is logged only below API 23 and only when ChannelUtil.isGuangDianTong() is
        // true, and it is logged on every resume, not just the first.
        if (Build.VERSION.SDK_INT < 23) {
            if (ChannelUtil.isGuangDianTong()) {
                Logger.e("---------------------isGuangDianTong");
                GDTAction.logAction("START_APP");
            }
        }

        if (helper == null) {
            helper = new ActivityHelper(this);
        }
        // Permissions are checked again on each resume, including when the user returns from
        // another screen.
        helper.check(AppConstants.PERMISSIONS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // Other actions are ignored; ThreadMode.MAIN delivers the event on the UI thread, whatever
        // thread posted it.
        if ("login_finish".equals(loginEvent.getAction())) {
            finish();
        }
    }

    /**
     * A non-static inner class, so it can reach the activity's presenter.
     */
    class WxCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is dropped while LoginByPhoneActivity.isActive is true; otherwise the
            // code extra goes unchecked to the presenter, even if it is null.
            if (!LoginByPhoneActivity.isActive) {
                String code = intent.getStringExtra("wx_auth_code");
                ((LoginPresenter) presenter).fetchWeChatToken(code);
            }
        }
    }


    /**
     * One handler serves all five buttons and dispatches on view id; tv_password_login and
     * btn_visitor_login have only this click binding and no field.
     */
    @OnClick({R.id.btn_login, R.id.tv_wechat_login, R.id.tv_qq_login, R.id.tv_password_login, R.id.btn_visitor_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // With no phone number from AppUtils, the user types one in LoginByPhoneActivity
                // (mode 0); otherwise the one-key login screen is opened.
                if (StringUtils.isEmpty(AppUtils.getPhoneNumber(this))) {
                    LoginByPhoneActivity.start(this, 0);
                } else {
                    startActivity(new Intent(this, OneKeyLoginActivity.class));
                }
                break;
            case R.id.tv_wechat_login:
                ((LoginPresenter) presenter).loginByWeChat();
                break;
            case R.id.tv_qq_login:
                ((LoginPresenter) presenter).loginByQq(this);
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(getContext(), LoginByPasswordActivity.class));
                break;
            case R.id.btn_visitor_login://游客登录
                ((LoginPresenter) presenter).loginAsVisitor();
                break;
            default:
                break;
        }
    }

    /**
     * Factory used by createPresenter; an override must still return a LoginPresenter, because
     * this class casts presenter to that type.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onPrepareData(Bundle bundle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Stores the flag for jumpToMain and dismisses the loading dialog before the activity is
     * finished.
     */
    @Override
    public void onNeedSetPersonData(boolean logon) {
        this.logon = logon;
        dismissLoadingDialog();
        jumpToMain();
    }

    @Override
    public void updateCountdown(boolean isFrist, String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rs;
        // Back sends the whole task to the background instead of finishing, so the login screen is
        // unchanged when the app is reopened; returning false reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            rs = false;
        } else {
            rs = super.onKeyDown(keyCode, event);
        }
        return rs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews registered the receiver.
        if (wxCodeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxCodeReceiver);
        }
    }

    @Override
    public void onDrawablesLoaded(List<WebpSequenceDrawable> drawables) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to the presenter with the host activity, and no request code is
        // filtered here.
        super.onActivityResult(requestCode, resultCode, data);
        ((LoginPresenter) presenter).handleActivityResult(requestCode, resultCode, data, getActivity());
    }
}
