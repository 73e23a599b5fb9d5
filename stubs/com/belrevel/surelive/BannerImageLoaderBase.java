// Stand-in: Banner's ImageLoader: makes and fills the view of each page (the app names the library's type so; written from the callers).
package com.belrevel.surelive;

import android.content.Context;
import android.widget.ImageView;

public abstract class BannerImageLoaderBase {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
