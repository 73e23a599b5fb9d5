/*
 * Review-pending screen: sets the title, closes on back, and picks the status text from the int
 * extra "state".
 */
package com.belrevel.surelive.mvp.ui.activity.guild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;

/**
 * The anchor's guild request is under review: 57 a request to sign, 60 a request to leave.
 */
public class ExamineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_signing_guild);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no extra the default 57 applies. Any value other than 60, not only 57, shows the
        // signing text.
        int state = getIntent().getIntExtra("state", 57);
        ((TextView) findViewById(R.id.tv_state)).setText(state == 60 ? R.string.txt_guild_quit_examine : R.string.txt_guild_sign_examine);
    }
}
