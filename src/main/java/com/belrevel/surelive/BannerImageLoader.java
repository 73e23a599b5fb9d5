package com.belrevel.surelive;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.youth.banner.loader.ImageLoader;

/** Loads each banner page's picture, with a plain placeholder until it arrives. */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideManager.loader(context, imageView, path, R.drawable.default_banner);
    }
}
