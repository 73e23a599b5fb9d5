/*
 * Lets the user set the account password or the payment password, normally after a phone
 * verification code. The mode comes from the launch intent in initView and decides the title, the
 * tips, which rows show and which presenter call onSure makes. The code button asks the presenter
 * for a code, and showCountdown locks it while the wait runs. The confirm button is enabled only
 * while both password fields hold text, and each success callback shows a toast and closes the
 * screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UpdatePasswordContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.widget.CanClearEditText;
import com.belrevel.surelive.mvp.presenter.UpdatePasswordPresenter;
import com.belrevel.surelive.mvp.ui.view.TitleBar;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.View2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password_1)
    CanClearEditText etPassword1;
    @BindView(R.id.et_password_2)
    CanClearEditText etPassword2;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_tag1)
    View tag1;
    @BindView(R.id.tv_tag2)
    View tag2;

    /**
     * Key written by start and read in initView when the screen is not opened from a link.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Mode: 1 is the account password, 2 is the payment password with a code, and 3 is the payment
     * password without a code.
     */
    private int type = 1;

    @Override
    public BasePresenter createPresenter() {
        return newUpdatePasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    /**
     * Launches the screen with the mode as an int extra; for example, start(context, 3) opens it
     * with layout1 hidden and the two tags shown.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    protected UpdatePasswordPresenter newUpdatePasswordPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // When opened from a VIEW link, type comes from the "type" query parameter.
        // If that parameter is missing or not a number, type falls back to 1. Without link data,
        // type keeps its default of 1.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // 解析URL携带的参数
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    type = Integer.parseInt(uri.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    type = 1;
                }
            }
        } else {
            type = intent.getIntExtra(EXTRA_TYPE, 1);
        }
        // Any type other than 1 gets the payment wording; only type 3 hides layout1 and shows the
        // two tags.
        titleBar.setTitle(type == 1 ? "设置密码" : "设置支付密码");
        tvTips.setText(type == 1 ?"Tips：设置or更改账户密码需要先进行手机号验证哦" : "Tips：设置or更改支付密码需要先进行手机号验证哦");
        layout1.setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        tag1.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        tag2.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        titleBar.setOnBackClickListener(this::finish);
        // Shows the phone number held in the session.
        tvPhoneNumber.setText(UserSession.getPhoneNumber());
        // Both fields share one watcher, so editing either one re-checks the button.
        etPassword1.addTextChangedListener(passwordWatcher);
        etPassword2.addTextChangedListener(passwordWatcher);
    }

    /**
     * Only starts the request; the button's label and lock are driven by later showCountdown
     * calls.
     */
    @OnClick(R.id.tv_get_code)
    protected void onGetCode() {
        ((UpdatePasswordPresenter) mPresenter).requestVerifyCode();
    }

    @OnClick(R.id.btn_sure)
    protected void onSure() {
        // Read once for types 2 and 3; type 1 reads the same fields again inline.
        String password1 = etPassword1.getText().toString();
        String password2 = etPassword2.getText().toString();

        // Type 1 changes the account password, type 2 sets the payment password with the code, and
        // type 3 sets it with a null code; any other type sends nothing.
        if (type == 1) {
            ((UpdatePasswordPresenter) mPresenter).updatePassword(etCode.getText().toString(), etPassword1.getText().toString(), etPassword2.getText().toString());

        } else if(type == 2) {
            ((UpdatePasswordPresenter) mPresenter).setPayPassword(etCode.getText().toString(), password1, password2);

        } else if (type == 3) {
            ((UpdatePasswordPresenter) mPresenter).setPayPassword(null, password1, password2);
        }

    }

    @Override
    public void onPasswordSaved(boolean isSetPsword) {
        // True means a password already existed. False means this was the first one, so is_set_pwd
        // is stored in the session. The screen closes in both cases.
        if (isSetPsword) {
            ToastUtil.showRes(R.string.tip_change_password_suc);
        } else {
            ToastUtil.showRes(R.string.tip_set_password_suc);
            // 记录已经设置过密码
            UserSession.put("is_set_pwd", true);

        }
        finish();
    }

    /**
     * 显示倒计时控件
     *
     * @param complete  是否是显示“获取验证码”
     * @param countdown 倒计时
     */
    @Override
    public void showCountdown(boolean complete, Integer countdown) {
        // When complete, the clickable label comes back. Otherwise countdown 59, for example,
        // shows "59s后可重试" in grey with the view disabled, so countdown is read only when complete
        // is false.
        if (complete) {
            tvGetCode.setText("获取验证码");
            tvGetCode.setTextColor(getResources().getColor(R.color.main_color_1));
            tvGetCode.setEnabled(true);

        } else {
            tvGetCode.setText(new StringBuilder(countdown + "s后可重试"));
            tvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
            tvGetCode.setEnabled(false);
        }
    }

    /**
     * Created with the activity but reads the two fields only when text changes; a field holding
     * only spaces counts as filled.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etPassword1.getText().toString().equals("")
                    || etPassword2.getText().toString().equals("")
            ) {
                // 按钮不可点击
                btnSure.setEnabled(false);
            } else {
                // 可点击
                btnSure.setEnabled(true);
            }
        }
    };


    /**
     * Another success callback; isSet picks the change or set message, and the screen then closes.
     */
    @Override
    public void onPasswordResult(boolean isSet) {
        ToastUtil.show(isSet ? "修改密码成功" : "设置密码成功");
        finish();
    }

    /**
     * Success callback for the payment password; shows its message and closes the screen.
     */
    @Override
    public void onPaySetSuccess() {
        ToastUtil.show("设置支付密码成功");
        finish();
    }
}
