package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.surelive.ImageUrls;

/**
 * The faces on the random match button: once started it shows a random face every second,
 * boys' and girls' in turn, until it leaves the window.
 */
public class RandomHeadPhotoView extends ImageView {
    private static final long PERIOD = 1000L;

    private int shown;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            GlideManager.loaderCircle(getContext(), RandomHeadPhotoView.this,
                    ImageUrls.randomLogoUrl(String.valueOf(shown % 2 + 1)));
            shown++;
            postDelayed(this, PERIOD);
        }
    };

    public RandomHeadPhotoView(Context context) {
        super(context);
    }

    public RandomHeadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!running) {
            running = true;
            post(next);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(next);
    }
}
