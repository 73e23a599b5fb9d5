/*
 * Publishing takes two presenter round trips. The publish tap sends the text to
 * checkSensitiveWord, and only the onCheckPassed callback calls publishText, which reads the
 * EditText again. Success shows a toast, raises App.dynamicNeedRefresh and finishes. Failure only
 * shows a toast and keeps the text for another try. The topic callbacks of the view contract have
 * empty bodies, so topic data from the presenter changes nothing here.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.TopicConfigContract;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.presenter.NewDynamicPresenter;

import java.util.List;

/**
 * Publishing a moment: its text is checked for sensitive words, then published (an empty text is
 * refused by the presenter); the feeds load again when the screen closes.
 */
public class NewDynamicActivity extends BaseActivity<NewDynamicPresenter> implements TopicConfigContract.TopicConfigView {

    private EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dynamic;
    }

    @Override
    protected NewDynamicPresenter createPresenter() {
        return new NewDynamicPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.new_dynamic_title);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkSensitiveWord(etContent.getText().toString());
            }
        });
    }

    @Override
    public void onCheckPassed() {
        // The text is read again at this point, so an edit made while the check was running is
        // what gets published.
        presenter.publishText(etContent.getText().toString());
    }

    @Override
    public void onPublishSuccess() {
        ToastUtil.show(getString(R.string.new_dynamic_published));
        // Set before finish, so the flag is already in place by the time this screen is gone.
        App.dynamicNeedRefresh = true;
        finish();
    }

    @Override
    public void onPublishError() {
        ToastUtil.show(getString(R.string.new_dynamic_failed));
    }

    @Override
    public void showTopicEnabled(Boolean enabled) {
    }

    @Override
    public void showTopics(List<TopicConfig> topicConfigList) {
    }

    @Override
    public void hideLoading() {
        // The presenter calls this to end its loading state; here it dismisses BaseActivity's
        // progress indicator.
        dismissProgress();
    }

    @Override
    public void onTopicsRefreshed() {
    }

    @Override
    public void setVideoWhitelist(Boolean whitelisted) {
    }
}
