/*
 * Parses the channel info passed as JSON in the channelInfo extra and shows its version and
 * description. isForced, read from that info, decides whether the screen can be closed at all.
 * Update now opens the download URL through ACTION_VIEW, and both buttons and the back key close
 * the screen only when the update is not forced.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;

/**
 * 升级提示: the newer version of the app's channel, what it brings, and a button that opens its
 * download; a forced update cannot be put off.
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener {
    private ChannelInfo channelInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Parsed once here; the view setup, isForced and onClick all read this object afterwards.
        channelInfo = JsonUtils.fromJson(getIntent().getStringExtra("channelInfo"), ChannelInfo.class);
        ((TextView) findViewById(R.id.tv_update_version)).setText(getString(R.string.txt_update_version, channelInfo.getVersion()));
        ((TextView) findViewById(R.id.tv_update_desc)).setText(channelInfo.getDesc());
        findViewById(R.id.tv_update_now).setOnClickListener(this);
        View later = findViewById(R.id.tv_update_later);
        // Hidden when the update is forced, leaving update now as the only button.
        later.setVisibility(isForced() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(this);
    }

    private boolean isForced() {
        // Only the value 1 counts as forced; any other value lets the user put the update off.
        return channelInfo.getForceupdate() == 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update_now) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channelInfo.getDownloadurl())));
        }
        // Reached for both buttons: after opening the download the screen closes, unless the
        // update is forced, in which case it stays open.
        if (!isForced()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the update is forced, so the screen cannot be left this way.
        if (!isForced()) {
            super.onBackPressed();
        }
    }
}
