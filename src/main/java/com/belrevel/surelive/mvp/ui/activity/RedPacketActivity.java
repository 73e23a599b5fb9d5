/*
 * Shows the amount of a red packet and closes on the close icon. The amount comes from the long
 * extra "data", read as fen and printed as yuan with two decimals.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;

import java.util.Locale;

/**
 * The red packet just opened: its money (extra "data", in fen) shown in yuan.
 */
public class RedPacketActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        long money = getIntent().getLongExtra("data", 0);
        ((TextView) findViewById(R.id.tv_money)).setText(String.format(Locale.CHINA, "%.2f", money / 100.0));
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
