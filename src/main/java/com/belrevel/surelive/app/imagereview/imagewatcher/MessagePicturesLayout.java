/*
 * Lays out one thumbnail per address in a three-column grid and loads each one through
 * GlideManager. It keeps two parallel collections, the thumbnails keyed by index and their parsed
 * Uris, and a click hands both to the listener together with the tapped view.
 */
package com.belrevel.surelive.app.imagereview.imagewatcher;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.belrevel.common.http.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a moment as thumbnails, three a row; a tap on one hands all of them (and the
 * one tapped) to the listener, which opens the viewer.
 */
public class MessagePicturesLayout extends GridLayout {

    public interface PictureClickListener {
        void onThumbPictureClick(ImageView pictureView, SparseArray<ImageView> imgContainer, List<Uri> urlList);
    }

    private PictureClickListener listener;
    private final SparseArray<ImageView> thumbnails = new SparseArray<>();
    private final List<Uri> uris = new ArrayList<>();

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setPictureClickListener(PictureClickListener listener) {
        this.listener = listener;
    }

    /** Shows the pictures of the given addresses; none hides the layout. */
    public void set(List<String> urls) {
        // Old views and both collections are emptied first, so a reused layout never shows or
        // reports pictures from the previous list.
        removeAllViews();
        thumbnails.clear();
        uris.clear();
        setVisibility(urls == null || urls.isEmpty() ? GONE : VISIBLE);
        // An empty list is already hidden and the loop does nothing for it; only null needs the
        // early return.
        if (urls == null) {
            return;
        }
        // 96 dp in pixels, truncated: at density 2.75 this is 264.
        int size = (int) (getResources().getDisplayMetrics().density * 96);
        for (int i = 0; i < urls.size(); i++) {
            final ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(thumbnail, params);
            GlideManager.loader(getContext(), thumbnail, urls.get(i));
            // The key is the same index as in uris, which lets ImageWatcherHelper turn the tapped
            // view into a list position.
            thumbnails.put(i, thumbnail);
            uris.add(Uri.parse(urls.get(i)));
            thumbnail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the layout's own collections, not copies, and the next set call
                        // clears them.
                        listener.onThumbPictureClick(thumbnail, thumbnails, uris);
                    }
                }
            });
        }
    }
}
