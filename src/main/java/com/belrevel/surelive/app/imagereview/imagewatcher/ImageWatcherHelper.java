/*
 * Finds which thumbnail was tapped, and the first time creates one ImageWatcher and lays it over
 * the activity's content view; it then shows the pictures on it. Later calls reuse the same
 * watcher, and dismiss only hides it.
 */
package com.belrevel.surelive.app.imagereview.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Puts an ImageWatcher over an activity's content the first time pictures are shown, and takes
 * it away again.
 */
public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    /**
     * Kept here so that a watcher created after this is set still receives it.
     */
    private ImageWatcher.ImageWatchCallback longPressListener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.ImageWatchCallback listener) {
        this.longPressListener = listener;
        if (watcher != null) {
            watcher.setOnPictureLongPressListener(listener);
        }
        return this;
    }

    /**
     * Shows the pictures of urlList from the one whose thumbnail (among the thumbnails, keyed by
     * position) was tapped.
     */
    public void show(ImageView thumbnail, SparseArray<ImageView> thumbnails, List<Uri> urlList) {
        // Stays 0 when the thumbnail is not found, and when it appears under several keys the last
        // match wins. For example, if keys 0, 1 and 2 hold a, b and c and b was tapped, position
        // is 1.
        int position = 0;
        for (int i = 0; i < thumbnails.size(); i++) {
            if (thumbnails.valueAt(i) == thumbnail) {
                position = thumbnails.keyAt(i);
            }
        }
        if (watcher == null) {
            watcher = new ImageWatcher(activity, loader);
            watcher.setOnPictureLongPressListener(longPressListener);
            // The watcher is added to android.R.id.content at full size, so it covers the
            // activity's views.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        watcher.show(position, urlList);
    }

    public void dismiss() {
        if (watcher != null) {
            watcher.setVisibility(View.GONE);
        }
    }
}
