package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.R;
import com.bumptech.glide.Glide;

/**
 * A picture of a chat message, whole screen ("path": its file or address); a tap closes it. The picture takes
 * part in the "image" shared-element transition the chat starts it with.
 */
public class ImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageView imageView = findViewById(R.id.iv_image);
        ViewCompat.setTransitionName(imageView, "image");
        Glide.with(this).load(getIntent().getStringExtra("path")).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
    }
}
