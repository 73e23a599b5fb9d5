/*
 * A screen where the user enters an invite code and submits it. onSubmit reads the text field and
 * passes non-empty input to the InviteCodePresenter built in newPresenter, which receives this
 * activity as its ImageUploadView. When the activity's onUploadFinished view callback is invoked,
 * it shows a success toast and closes the screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ImageUploadContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.mvp.presenter.InviteCodePresenter;

/**
 * 填写邀请码
 */
public class InviteCodeActivity extends BaseActivity implements ImageUploadContract.ImageUploadView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_inviteCode)
    EditText etInviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, and onSubmit casts the stored presenter to
     * InviteCodePresenter, so any override must still return that type.
     */
    protected InviteCodePresenter newPresenter() {
        return new InviteCodePresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title bar is restyled in code with a white back icon and white title text.
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setText(R.string.txt_invite_code);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick(R.id.iv_back)
    protected void onBack() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    protected void onSubmit() {
        String inviteCode = etInviteCode.getText().toString();
        // Empty or null input is ignored without feedback; a string of only spaces still passes,
        // because TextUtils.isEmpty checks only for null or zero length.
        if (!TextUtils.isEmpty(inviteCode)) {
            ((InviteCodePresenter) presenter).submitInviteCode(inviteCode);
        }
    }

    @Override
    public void onUploadFinished() {
        ToastUtil.show("填写成功");
        // Closing the screen right after the toast means a successful submit always returns the
        // user to the previous screen.
        finish();
    }
}
