/*
 * Verifies a user's real name and ID card number, either by Alipay face verification or by handing
 * the details to a manual audit screen. On start it asks the presenter for the allowed modes, and
 * showIdentifyMode shows or hides the two submit buttons. Those buttons stay disabled until both
 * text fields are non-blank and the agreement box is checked. For face verification the
 * presenter's result arrives in showCertificationResult, which takes biz_no from the first
 * returned entry, stores it in bizNo and starts Alipay auth. onAuthResult then sends that same
 * bizNo back to the presenter, and onAuthSuccess moves on to ReadyToStartBroadcastingActivity.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.AlipayAuthHelper;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.AuthCallback;
import com.belrevel.surelive.AnchorCenterProto;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.ListUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.UserProfileContract;
import com.belrevel.surelive.app.widget.ClearEditText;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.presenter.CertificationPresenter;
import com.belrevel.surelive.mvp.ui.activity.HumanAuditingActivity;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import java.util.Map;

/**
 * 实名认证：
 * <p/>
 * 1、本地输入真实姓名、身份证号后点击认证调用后端接口获取认证参数。
 * 2、用其中的 biz_no 请求支付宝认证，认证成功后将 biz_no 传给后端。
 * 3、认证完成后进入开播准备页面并退出当前页面。
 */
public class CertificationActivity extends BaseActivity implements UserProfileContract.UserProfileView, AuthCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_name)
    ClearEditText etInputName;
    @BindView(R.id.et_id_card)
    ClearEditText etIdCard;
    @BindView(R.id.btn_authentication)
    Button btnAuthentication;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.cb_agreement)
    CheckBox checkBox;
    @BindView(R.id.rl_already_real_name)
    LinearLayout rlAlreadyRealName;
    @BindView(R.id.btn_human_auditing)
    Button btnHumanAuditing;

    /**
     * Live Editables of the two input fields, captured once in initData so the watcher and the
     * click handler can read the current text without looking up the views.
     */
    private Editable nameText;
    private Editable cardIdText;
    private AlipayAuthHelper authHelper;
    /**
     * Holds the biz_no of the auth run in progress; onAuthResult can submit only what
     * showCertificationResult stored here.
     */
    private String bizNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a "state" extra equal to 2 makes the already-verified row visible; a missing extra
        // reads as 0 and leaves the row as the layout sets it.
        if (getIntent() != null && 2 == getIntent().getIntExtra("state", 0)) {
            rlAlreadyRealName.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(R.string.txt_certification_title);
        authHelper = AlipayAuthHelper.getInstance();

        etInputName.addTextChangedListener(inputWatcher);
        etIdCard.addTextChangedListener(inputWatcher);

        nameText = etInputName.getText();
        cardIdText = etIdCard.getText();

        // This listener enables both buttons from the checkbox alone, even with empty fields;
        // onViewClicked repeats the text checks before acting.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnAuthentication.setEnabled(b);
                btnHumanAuditing.setEnabled(b);
                if (b) {
                    btnHumanAuditing.setAlpha(1);
                    btnAuthentication.setAlpha(1);
                } else {
                    btnHumanAuditing.setAlpha(.4f);
                    btnAuthentication.setAlpha(.4f);
                }
            }
        });
    }

    @Override
    public void initEvents(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        ((CertificationPresenter) presenter).loadIdentifyMode();
    }

    /**
     * 初始化Presenter
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Other methods cast presenter to CertificationPresenter, so an override must return that
     * class or a subclass.
     */
    protected CertificationPresenter newPresenter() {
        return new CertificationPresenter(this);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both Editables are checked whichever field changed, and blanks are trimmed: a name
            // of "  " with a filled card number leaves the buttons disabled at alpha 0.4.
            boolean enabled = nameText != null && StringUtils.isNotEmpty(nameText.toString().trim())
                    && cardIdText != null && StringUtils.isNotEmpty(cardIdText.toString().trim())
                    && checkBox.isChecked();
            btnAuthentication.setEnabled(enabled);
            btnHumanAuditing.setEnabled(enabled);
            if (enabled) {
                btnHumanAuditing.setAlpha(1);
                btnAuthentication.setAlpha(1);
            } else {
                btnHumanAuditing.setAlpha(.4f);
                btnAuthentication.setAlpha(.4f);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Both submit buttons share the checks below, which stop at the first failure with its own
     * toast; for example an empty name shows tip_notnull_name and the card number is never
     * checked.
     */
    @OnClick({R.id.iv_back, R.id.btn_authentication, R.id.btn_human_auditing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_authentication:
            case R.id.btn_human_auditing:
                String name = "";
                if (nameText != null) {
                    name = nameText.toString();
                }
                String cardId = "";
                if (cardIdText != null) {
                    cardId = cardIdText.toString();
                }

                // These checks use the untrimmed text, unlike the watcher.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showToast(R.string.tip_notnull_name);
                    return;
                }
                if (StringUtils.isEmpty(cardId)) {
                    ToastUtil.showToast(R.string.tip_notnull_cardId);
                    return;
                }
                if (!StringUtils.isValidIdCard(cardId)) {
                    ToastUtil.showToast(R.string.tip_error_cardId);
                    return;
                }
                // Face verification goes through the presenter, whose reply comes back to this
                // view's callbacks.
                if (view.getId() == R.id.btn_authentication) {
                    ((CertificationPresenter) presenter).submitCertification(name, cardId, "FACE_SDK");
                }
                // Manual audit skips the presenter: the name and card number go as extras to
                // HumanAuditingActivity, and this screen closes.
                if (view.getId() == R.id.btn_human_auditing) {
                    Bundle bundle = new Bundle();
                    bundle.putString("idCard", etIdCard.getText().toString());
                    bundle.putString("realName", etInputName.getText().toString());
                    startActivity(new Intent(this, HumanAuditingActivity.class).putExtras(bundle));
                    finish();
                }
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.tv_agreement})
    protected void onAgreement() {
        // Opens the agreement page in the in-app web view; the URL is built by ServerConfig2 from
        // the page name.
        WebViewActivity.start(this, new H5Entity(ServerConfig2.getAgreementUrl("surelive.html")));
    }

    @Override
    public void onAuthResult(boolean isCancel, boolean success, int authResult) {
        // The callback is dropped before the result is handled, so this registration delivers at
        // most one result. Every auth request registers it again.
        authHelper.setCallback(null);
        if (isCancel) {
            ToastUtil.showToast(R.string.txt_certification_cancel);
        } else if (success) {
            // bizNo is set only in showCertificationResult. If it is still empty, there is nothing to
            // submit, and success is shown as failure.
            if (TextUtils.isEmpty(bizNo)) {
                ToastUtil.showToast(R.string.txt_certification_failed);
            } else {
                ((CertificationPresenter) presenter).submitBizNo(bizNo);
            }
        } else {
            ToastUtil.showToast(R.string.txt_certification_failed);
        }
    }

    @Override
    public void onAuthSuccess(AnchorCenterProto.AnchorInfoProto protoAnchorInfo) {
        // The anchor info passed in is not read here; success only opens the broadcast setup
        // screen and closes this one.
        Intent intent = new Intent(getContext(), ReadyToStartBroadcastingActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showCertificationResult(RedEnvelopeProto.CertificationInfoProto protoCertificationInfo) {
        // An empty or null reply ends the run with the failure toast, and bizNo keeps its previous
        // value.
        if (protoCertificationInfo == null || ListUtils.isEmpty(protoCertificationInfo.getDatasList())) {
            ToastUtil.showToast(R.string.txt_certification_failed);
            return;
        }

        //1.取支付宝参数
        String url = protoCertificationInfo.getDatasList().get(0);
        url = StringUtils.urlDecode(url);
        Uri uri = AppUtils.parseUri(url);
        // Android's getQueryParameter throws on opaque URIs, so they are rejected here before the
        // query is read.
        if (uri == null || uri.isOpaque()) {
            ToastUtil.showToast(R.string.txt_certification_failed);
            return;
        }
        //2.保存返回参数中的 biz_no
        String bizContent = uri.getQueryParameter("biz_content");
        if (TextUtils.isEmpty(bizContent)) {
            ToastUtil.showToast(R.string.txt_certification_failed);
            return;
        }
        // biz_content is parsed as a flat JSON object of strings; if the decoded first entry
        // carries biz_content {"biz_no":"A1"}, bizNo becomes A1.
        Map<String, String> bizContentMap = (Map<String, String>) JsonUtils.fromJson(bizContent, new TypeToken<Map<String, String>>() {
        }.getType());
        if (bizContentMap == null || bizContentMap.isEmpty()) {
            ToastUtil.showToast(R.string.txt_certification_failed);
            return;
        }
        String biz_no = "biz_no";
        // Reset before reading, so a reply without biz_no leaves bizNo empty instead of keeping
        // the one from an earlier run.
        bizNo = "";
        if (bizContentMap.containsKey(biz_no) && bizContentMap.get(biz_no) != null) {
            bizNo = String.valueOf(bizContentMap.get(biz_no));
        }
        if (TextUtils.isEmpty(bizNo)) {
            ToastUtil.showToast(R.string.txt_certification_failed);
            return;
        }
        //3.请求支付宝认证
        authHelper.setCallback(this);
        authHelper.auth(this, bizNo, "YOUR_ALIPAY_PARTNER_ID", null);
    }

    @Override
    public void onLoadComplete() {
        // Called by the presenter when loading is done; it only closes the screen.
        finish();
    }

    @Override
    public void showIdentifyMode(String identifyMode) {
        // Each button checks the mode string on its own: a mode containing both "0" and "1" shows
        // both buttons, and one containing neither hides both.
        if (identifyMode.contains("0")) {
            btnAuthentication.setVisibility(View.VISIBLE);
        } else {
            btnAuthentication.setVisibility(View.GONE);
        }
        if (identifyMode.contains("1")) {
            btnHumanAuditing.setVisibility(View.VISIBLE);
        } else {
            btnHumanAuditing.setVisibility(View.GONE);
        }
    }
}
