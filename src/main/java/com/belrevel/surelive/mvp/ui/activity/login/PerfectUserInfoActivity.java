/*
 * Profile-completion screen driven by PerfectUserInfoPresenter through RoomSettingsView callbacks.
 * initViews asks the presenter for a random nickname, which arrives in showRandomName. Submit
 * checks that a nickname and a sex are set, then sends the nickname to the sensitive-word check. A
 * pass arrives in showCheckPassed, which saves the profile; a block arrives in
 * showSensitiveWordResult and only shows a toast. onSaveSuccess stores the nickname locally, opens
 * MainActivity and closes this screen.
 */
package com.belrevel.surelive.mvp.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomSettingsContract;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.PerfectUserInfoPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import java.util.Map;

/**
 * 完善资料: after a first sign-in the new user picks a nickname (or a random one), a sex and a
 * birth month; a nickname that passes the sensitive-word check is saved and the main screen opens.
 */
public class PerfectUserInfoActivity extends BaseActivity implements RoomSettingsContract.RoomSettingsView, View.OnClickListener {
    private EditText etNickname;
    private RadioGroup rgSex;
    private Spinner spMonth;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PerfectUserInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new PerfectUserInfoPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etNickname = findViewById(R.id.et_nickname);
        rgSex = findViewById(R.id.rg_sex);
        spMonth = findViewById(R.id.sp_month);
        // Each tap replaces whatever is in the nickname field with a new random name.
        findViewById(R.id.tv_random_name).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        ((PerfectUserInfoPresenter) presenter).fillRandomName();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_random_name) {
            ((PerfectUserInfoPresenter) presenter).fillRandomName();
        } else if (v.getId() == R.id.btn_submit) {
            // Trimmed, so a nickname made only of spaces counts as empty.
            String nickname = etNickname.getText().toString().trim();
            // Empty nickname is checked before a missing sex, and only the first failure shows a
            // toast.
            if (StringUtils.isEmpty(nickname)) {
                ToastUtil.show(R.string.tip_nickname_empty);
            } else if (rgSex.getCheckedRadioButtonId() == View.NO_ID) {
                ToastUtil.show(R.string.tip_sex_empty);
            } else {
                ((PerfectUserInfoPresenter) presenter).checkSensitiveWords(0, nickname);
            }
        }
    }

    @Override
    public void showRandomName(String name) {
        etNickname.setText(name);
    }

    /**
     * The nickname passed the check: it is saved with the sex (1 male, 2 female) and birth month.
     */
    @Override
    public void showCheckPassed(int index, int state, String text) {
        // Any checked button other than rb_male counts as female, since submit already made sure
        // one is checked. The spinner's 0-based position becomes a 1-based month, so position 0 is
        // saved as 1. text, as passed back by the check, is the nickname that gets saved.
        int sex = rgSex.getCheckedRadioButtonId() == R.id.rb_male ? 1 : 2;
        ((PerfectUserInfoPresenter) presenter).saveUserInfo(UserSession.getUserId(), sex, text, spMonth.getSelectedItemPosition() + 1);
    }

    @Override
    public void showSensitiveWordResult(int index, String text, boolean blocked, Map<String, String> result) {
        // Every blocked result shows the same toast; blocked and result are not inspected.
        ToastUtil.show(R.string.tip_nickname_sensitive);
    }

    @Override
    public void onSaveSuccess() {
        // Keeps the nickname in local settings in step with the one just saved.
        AppSettings.setNickName(etNickname.getText().toString().trim());
        // false, because the profile was just completed, so MainActivity is not told that personal
        // data still needs setting.
        MainActivity.launch(this, false, true);
        finish();
    }

    /**
     * Empty, like the other view callbacks below that this screen does not use.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRandomNumber(int number) {
    }

    @Override
    public void onUploadFinished() {
    }
}
