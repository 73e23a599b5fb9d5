/*
 * Adapts Glide to the image viewer's loader interface. Each load fetches the URI with a default
 * picture as both placeholder and error image, then forwards Glide's started, ready and failed
 * events to the given callback.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrevel.surelive.app.imagereview.imagewatcher.ImageWatcher;

public class GlideImageLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback callback) {

            // With a null context nothing is requested and the callback is never called, so the
            // caller gets no event at all.
            if (context != null) {
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.default_picture)
                        .placeholder(R.drawable.default_picture);
                Glide.with(context)
                        .load(uri)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                callback.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                callback.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                callback.onLoadStarted(placeholder);
                            }
                        });
            }
    }
}
