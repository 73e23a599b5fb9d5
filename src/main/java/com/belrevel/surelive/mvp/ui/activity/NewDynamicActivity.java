package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;

/**
 * Publishing a moment: text, pictures from the picture selector, voice or video, a topic.
 */
public class NewDynamicActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dynamic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.new_dynamic_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
