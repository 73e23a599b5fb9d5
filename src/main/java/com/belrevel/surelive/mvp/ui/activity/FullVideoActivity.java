/*
 * Plays the video from the "video" extra full screen in a JzvdStd player. With type "edit" the
 * path is used as given and the right icon becomes a delete button that returns RESULT_OK. Any
 * other type prefixes the path with the server video base URL. Player playback follows the
 * activity's resume and pause.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventReporter;
import com.belrevel.surelive.ServerConfig2;

public class FullVideoActivity extends BaseActivity {

    @BindView(R.id.jzvd_std)
    JzvdStd jzvdStd;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private String type;

    public static final String DELETE_VIDEO_KEY = "is_delete_video";

    @Override
    public BasePresenter createPresenter() {
        // This screen makes no presenter calls, so no presenter is created.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_video;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventReporter.reportEvent0004_0007();
        type = getIntent().getStringExtra("type");
        String videoUrl = getIntent().getStringExtra("video");
        // Comparing against the literal first means a missing "type" extra (null) falls through to
        // the server-URL branch.
        if ("edit".equals(type)) {
            jzvdStd.setUp(videoUrl, "", Jzvd.SCREEN_FULLSCREEN);
            ivRight.setImageResource(R.mipmap.ic_delete_video2);
        } else {
            // For example, a base URL plus "a.mp4" gives the full address that is played and
            // logged.
            jzvdStd.setUp(ServerConfig2.getVideoUrl() + videoUrl, "", Jzvd.SCREEN_FULLSCREEN);
            Logger.e("视频url" + ServerConfig2.getVideoUrl() + videoUrl);
        }
        jzvdStd.startVideo();
    }

    @OnClick(R.id.iv_page_back)
    protected void onBack() {
        finish();
    }

    @OnClick(R.id.iv_right)
    protected void onRight() {

        if ("edit".equals(type)) {
            Intent intent = new Intent();
            // The result Intent carries no extras, so the caller learns of the delete only from
            // RESULT_OK. Outside edit mode this click does nothing.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Jzvd's static helpers resume and pause the current player together with the activity
        // lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();

    }
}
