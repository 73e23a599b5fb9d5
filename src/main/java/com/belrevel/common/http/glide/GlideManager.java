package com.belrevel.common.http.glide;

import android.content.Context;
import android.widget.ImageView;

import com.belrevel.common.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loading on Glide. A model is whatever Glide loads: a URL or path String, a
 * resource id, a File or a Uri.
 */
public class GlideManager {
    /** Corner radius of loaderRound when the caller gives none, in dp. */
    private static final int DEFAULT_ROUND_DP = 6;

    public static void loader(Context context, ImageView imageView, Object model) {
        load(context, model, new RequestOptions()).into(imageView);
    }

    public static void loader(Context context, ImageView imageView, Object model, int placeholder) {
        loader(context, imageView, model, placeholder, placeholder);
    }

    public static void loader(Context context, ImageView imageView, Object model, int placeholder, int error) {
        load(context, model, new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    public static void loader(Context context, ImageView imageView, Object model, RequestOptions options) {
        load(context, model, options).into(imageView);
    }

    public static void loaderCircle(Context context, ImageView imageView, Object model) {
        load(context, model, RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loaderCircle(Context context, ImageView imageView, Object model, int placeholder) {
        loaderCircle(context, imageView, model, placeholder, placeholder);
    }

    public static void loaderCircle(Context context, ImageView imageView, Object model, int placeholder, int error) {
        load(context, model, RequestOptions.circleCropTransform().placeholder(placeholder).error(error)).into(imageView);
    }

    /** A circle decoded at size x size pixels at most. */
    public static void loaderCircleSize(Context context, ImageView imageView, Object model, int size) {
        load(context, model, RequestOptions.circleCropTransform().override(size)).into(imageView);
    }

    /** Decoded at size x size pixels at most, so large pictures stay small in memory. */
    public static void loaderSize(Context context, ImageView imageView, Object model, int size) {
        load(context, model, new RequestOptions().override(size)).into(imageView);
    }

    public static void loaderRound(Context context, ImageView imageView, Object model) {
        int radius = (int) (DEFAULT_ROUND_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        loaderRound(context, imageView, model, radius, 0);
    }

    /** Centre-cropped with rounded corners of radius pixels; placeholder 0 shows none. */
    public static void loaderRound(Context context, ImageView imageView, Object model, int radius, int placeholder) {
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        load(context, model, options).into(imageView);
    }

    /** An animated WebP; Glide shows its first frame. */
    public static void loaderWebp(Context context, String url, ImageView imageView) {
        load(context, url, new RequestOptions()).into(imageView);
    }

    public static void loaderWebp(Context context, ImageView imageView, String url) {
        loaderWebp(context, url, imageView);
    }

    /** Cancels the view's load and frees what it held. */
    public static void clearImageView(Context context, ImageView imageView) {
        if (imageView != null) {
            Glide.with(orApp(context)).clear(imageView);
        }
    }

    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    private static RequestBuilder<android.graphics.drawable.Drawable> load(Context context, Object model, RequestOptions options) {
        return Glide.with(orApp(context)).load(model).apply(options);
    }

    /** A screen that has no context to give (the loader passes none) loads with the application's. */
    private static Context orApp(Context context) {
        return context != null ? context : BaseApplication.getInstance();
    }
}
