/*
 * Toggles teenager mode through TeenagerPresenter, using a password typed into a single field. The
 * state is read from UserSession on each call, so the same button opens the mode while it is off
 * and closes it while it is on. The screen is redrawn only when the presenter reports success. A
 * failed close shows the presenter's message and leaves the typed password in place.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TeenagerContract;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.TeenagerPresenter;

/**
 * 青少年模式: shows whether the mode is on; turning it on sets a four-digit password, turning it
 * off asks for that password.
 */
public class TeenagerModeActivity extends BaseActivity implements TeenagerContract.View {
    /**
     * The exact length required; only the length is checked here, so 123 or 12345 is refused with
     * a toast while any four characters pass.
     */
    public static final int PASSWORD_LENGTH = 4;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TeenagerPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_teenager_title);
        showState();
    }

    private boolean isOpen() {
        // Read fresh on every call, so onSwitch and showState follow the stored value at the
        // moment they run.
        return UserSession.getBoolean("teenager_mode");
    }

    private void showState() {
        boolean open = isOpen();
        tvState.setText(open ? R.string.txt_teenager_opened : R.string.txt_teenager_closed);
        tvSwitch.setText(open ? R.string.txt_teenager_close : R.string.txt_teenager_open);
        // Cleared after each state change, so the next toggle needs the password typed again.
        etPassword.setText("");
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_switch)
    void onSwitch() {
        String password = etPassword.getText().toString();
        if (password.length() != PASSWORD_LENGTH) {
            ToastUtil.show(R.string.txt_teenager_password_tips);
            return;
        }
        if (isOpen()) {
            ((TeenagerPresenter) presenter).closeTeenagerMode(password);
        } else {
            ((TeenagerPresenter) presenter).openTeenagerMode(password);
        }
    }

    @Override
    public void onTeenagerModeOpened() {
        ToastUtil.show(R.string.txt_teenager_opened);
        showState();
    }

    @Override
    public void onTeenagerModeClosed() {
        ToastUtil.show(R.string.txt_teenager_closed);
        showState();
    }

    @Override
    public void onCloseTeenagerModeFailed(String msg) {
        ToastUtil.show(msg);
    }
}
