/*
 * Ties three switches to three settings. On start each switch shows its stored value from
 * UserSession; a change then goes to SettingsPresenter, and the presenter's matching callback
 * writes the accepted value back to UserSession. The two notice settings are stored inverted under
 * no_ keys, while invisible mode is stored as it is.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.R;
import com.belrevel.surelive.SettingsContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.SettingsPresenter;

/**
 * 设置: message notices, their sound and invisible mode, each saved on the server and kept in
 * UserSession once the server took it; the about screen.
 */
public class SettingsActivity extends BaseActivity implements SettingsContract.View {
    /**
     * Base names for the notice settings; UserSession stores them with a no_ prefix and inverted,
     * so true means the notice is off, for example message notices on are stored as
     * no_message_notify false.
     */
    private static final String MESSAGE_NOTIFY_KEY = "message_notify";
    private static final String SOUND_NOTIFY_KEY = "sound_notify";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switch_message_notify)
    Switch switchMessageNotify;
    @BindView(R.id.switch_sound_notify)
    Switch switchSoundNotify;
    @BindView(R.id.switch_invisible)
    Switch switchInvisible;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.mine_setting);
        // Called before the listeners are attached because setChecked fires
        // OnCheckedChangeListener; called later, it would send every stored value to the presenter
        // again.
        showSwitches();
        // Each flip goes straight to the presenter; UserSession changes only in the matching
        // on…Changed callback.
        switchMessageNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((SettingsPresenter) presenter).setNotificationEnabled(isChecked);
            }
        });
        switchSoundNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((SettingsPresenter) presenter).setSoundEnabled(isChecked);
            }
        });
        switchInvisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((SettingsPresenter) presenter).setInvisibleMode(isChecked);
            }
        });
    }

    /** Shows the saved values, before the listeners are set. */
    private void showSwitches() {
        // The stored value is negated to get the switch state, since true under a no_ key means
        // off.
        switchMessageNotify.setChecked(!UserSession.getBoolean("no_" + MESSAGE_NOTIFY_KEY));
        switchSoundNotify.setChecked(!UserSession.getBoolean("no_" + SOUND_NOTIFY_KEY));
        switchInvisible.setChecked(UserSession.getBoolean(AppConstants3.INVISIBLE_KEY));
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_about)
    void onAbout() {
        startActivity(new Intent(this, AboutSureActivity.class));
    }

    @Override
    public void onNotificationChanged(boolean enabled) {
        // Runs when the presenter reports the change; the inverse is stored, so enabling writes
        // false under no_message_notify.
        UserSession.putBoolean("no_" + MESSAGE_NOTIFY_KEY, !enabled);
    }

    @Override
    public void onSoundChanged(boolean enabled) {
        UserSession.putBoolean("no_" + SOUND_NOTIFY_KEY, !enabled);
    }

    @Override
    public void onInvisibleChanged(boolean invisible) {
        // Stored without inversion, unlike the two notice settings.
        UserSession.putBoolean(AppConstants3.INVISIBLE_KEY, invisible);
    }
}
