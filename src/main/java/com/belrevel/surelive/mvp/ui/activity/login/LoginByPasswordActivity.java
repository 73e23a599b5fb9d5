/*
 * Password login screen: the user enters account and password and must tick the agreement box
 * before the LoginPresenter logs in. initViews prefills the account from the stored
 * "user_logon_userName" value and underlines the forgot-password link. It also colours part of the
 * agreement text and attaches a watcher that enables the login button on any edit. On success the
 * presenter calls onNeedSetPersonData, which opens MainActivity and finishes. A "login_finish"
 * event also closes the screen, forgot-password opens LoginByPhoneActivity, and the agreement link
 * opens a web page.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.LoginEvent;
import com.belrevel.surelive.ProfileEditContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.ClearEditText;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.presenter.LoginPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByPasswordActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    private boolean logon;
    private String savedUserId = "";
    /**
     * One watcher is shared by both fields, and any change in either enables the login button.
     * Nothing here disables the button again, so the empty-field checks in onViewClicked are what
     * reject blank input.
     */
    private ClearEditText.ClearTextWatcher clearTextWatcher = new ClearEditText.ClearTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            btnLogin.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        savedUserId = AppUtils.getUserId();
        tvTitle.setText(R.string.txt_login_by_pwd);

        // Wrapping the localized text in u tags and passing it through Html.fromHtml renders it
        // underlined.
        tvForgetPassword .setText(Html.fromHtml("<u>" + getString(R.string.txt_forget_password) + "</u>"));



        // Characters from index 7 to the end are painted pink and the first seven keep the default
        // colour; setSpan throws if the localized string is shorter than seven characters.
        SpannableString spanableString=new SpannableString(getResources().getString(R.string.txt_agreement));//TextView的内容
        int length=spanableString.length();
        spanableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_pink)),7,length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spanableString);

        etUsername.setClearTextWatcher(clearTextWatcher);
        etPassword.setClearTextWatcher(clearTextWatcher);
        String userId = UserSession.getString("user_logon_userName");
        // Prefills the last stored account name; a null or empty value gives an empty field.
        etUsername.setText(TextUtils.isEmpty(userId) ? "" : userId);
    }

    /**
     * The presenter is cast to LoginPresenter in onViewClicked, so an override must still return
     * that type.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_password;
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
     * Left empty: this screen leaves through onNeedSetPersonData, not through this callback.
     */
    @Override
    public void onLoginResult(JsonResultModel<UserProto.LoginResponse2> result) {

    }

    @Override
    public void updateCountdown(boolean isFrist, String msg) {

    }

    @Override
    public void onDrawablesLoaded(List<WebpSequenceDrawable> drawables) {

    }


    @Override
    public void onNeedSetPersonData(boolean logon) {
        // Stores the flag that jumpToMain passes to MainActivity.launch, and closes the loading
        // dialog before leaving.
        this.logon = logon;
        dismissLoadingDialog();
        jumpToMain();
    }


    private void jumpToMain() {
        MainActivity.launch(this, logon, true);
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // Closes this screen whenever a login_finish event is posted, whichever screen posts it.
        if ("login_finish".equals(loginEvent.getAction())) {
            finish();
        }
    }


    @OnClick({R.id.btn_login, R.id.iv_back, R.id.tv_forget_password, R.id.tv_agreement, R.id.tv_wechat_login, R.id.tv_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in the order account, password, agreement, and the first failure
                // shows its toast and stops. Only a filled form with the box ticked reaches the
                // presenter, and both values are passed untrimmed.
                String userId = etUsername.getText().toString();
                if (StringUtils.isEmpty(userId)) {
                    ToastUtil.show("账号不能为空");
                    return;
                }
                String password = etPassword.getText().toString();
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.show("密码不能为空");
                    return;
                }
                if (cbAgreement.isChecked()) {
                    ((LoginPresenter) presenter).loginByPassword(userId, password);
                } else {
                    // An unticked box keeps the typed values and only shows the agreement tip.
                    ToastUtil.show(R.string.tip_agree_protocol);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_password:
                // Password recovery opens the phone login screen, and this screen stays on the
                // back stack beneath it.
                Intent intent = new Intent(this, LoginByPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                // Opens the user_service.html agreement page, with its URL built by ServerConfig2,
                // in the in-app web view.
                WebViewActivity.start(this, new H5Entity(ServerConfig2.getAgreementUrl("user_service.html")));
                break;
            default:
                break;
        }
    }
}
