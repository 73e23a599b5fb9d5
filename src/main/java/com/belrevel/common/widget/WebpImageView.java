package com.belrevel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view a seat shows its animated WebP effect in while the effect plays. */
public class WebpImageView extends ImageView {

    public WebpImageView(Context context) {
        super(context);
    }

    public WebpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
