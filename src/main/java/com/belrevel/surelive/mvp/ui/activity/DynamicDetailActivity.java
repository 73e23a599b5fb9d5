package com.belrevel.surelive.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;

/**
 * A moment with its comments (extras moment_id, type, position, current_play_moment_id).
 */
public class DynamicDetailActivity extends BaseActivity {

    public static void start(Context context, String momentId, int type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dynamic_detail_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
