package com.belrevel.surelive.app.imagereview.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen picture viewer: it lies over the screen on a dark ground, shows one picture of a
 * list at a time (loaded by the given Loader), goes to the next one on a tap, closes after the
 * last, and reports a long press with the picture and its position.
 */
public class ImageWatcher extends FrameLayout {

    /** Loads a picture for the viewer. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);

        void onLoadStarted(Drawable placeholder);
    }

    /** A long press on the picture shown. */
    public interface ImageWatchCallback {
        void onPictureLongPress(ImageView imageView, Uri uri, int position);
    }

    private final ImageView pictureView;
    private final Loader loader;
    private final List<Uri> uris = new ArrayList<>();
    private int position;
    private int loadToken;
    private ImageWatchCallback longPressListener;

    public ImageWatcher(Context context, Loader loader) {
        super(context);
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pictureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position + 1 < uris.size()) {
                    showPicture(position + 1);
                } else {
                    setVisibility(GONE);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressListener != null && position < uris.size()) {
                    longPressListener.onPictureLongPress(pictureView, uris.get(position), position);
                }
                return true;
            }
        });
    }

    public void setOnPictureLongPressListener(ImageWatchCallback listener) {
        this.longPressListener = listener;
    }

    /** Shows the picture of the list that the tapped thumbnail stands for. */
    public void show(int position, List<Uri> urlList) {
        uris.clear();
        uris.addAll(urlList);
        setVisibility(VISIBLE);
        showPicture(position);
    }

    public int getPosition() {
        return position;
    }

    private void showPicture(int index) {
        position = index;
        if (index < 0 || index >= uris.size()) {
            return;
        }
        final int token = ++loadToken;
        loader.load(getContext(), uris.get(index), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                if (token == loadToken) {
                    pictureView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (token == loadToken) {
                    pictureView.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (token == loadToken) {
                    pictureView.setImageDrawable(placeholder);
                }
            }
        });
    }
}
