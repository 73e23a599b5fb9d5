/*
 * Sets the title from a string resource and makes the back arrow finish the activity; this class
 * loads no data and keeps no state of its own.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;

/**
 * The interactive notifications of the moments: likes, comments and replies to the user's moments.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.notification_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
