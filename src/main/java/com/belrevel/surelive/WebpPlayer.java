/*
 * Plays animated WebP files over an activity, loading them either from the app's assets or from a
 * URL. Each play decodes the data into a frame-sequence drawable and adds a new ImageView showing
 * it to the container. When playback finishes, FinishHandler destroys the drawable and removes the
 * view. Remote files are looked up in a disk cache keyed by the MD5 of the URL. On a miss they are
 * downloaded with OkHttp, decoded from memory and written to the cache in the background.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebpPlayer {
    private Activity activity;

    /**
     * Parent of every player view; the one-argument constructor uses the activity's content view.
     */
    private ViewGroup container;

    public WebpPlayer(Activity activity) {
        this.activity = activity;
        this.container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public WebpPlayer(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * 播放本地assets里面的文件
     */
    public void playAssetWebp(String filename, final boolean overlay) {
        final AssetManager assets = activity.getResources().getAssets();

        // No scheduler is set, so opening and decoding the asset run on the calling thread during
        // subscribe, and the view is added on that same thread.
        Observable.just(filename).map(new Function<String, WebpSequenceDrawable>() {
            @Override
            public WebpSequenceDrawable apply(String filename) throws Exception {
                InputStream stream = assets.open(filename);
                FrameSequence frameSequence;
                // The stream is closed even when decoding throws.
                try {
                    frameSequence = FrameSequence.decodeStream(stream);
                } finally {
                    stream.close();
                }
                WebpSequenceDrawable sequenceDrawable = new WebpSequenceDrawable(frameSequence);
                sequenceDrawable.setLoopCount(1);
                sequenceDrawable.setLoopBehavior(1);
                return sequenceDrawable;
            }
        }).subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
            @Override
            public void onSuccess(WebpSequenceDrawable drawable) {
                ImageView imageView = new ImageView(activity);
                imageView.setImageDrawable(drawable);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (overlay) {
                    imageView.setBackgroundResource(R.color.bgColor_overlay);
                }
                container.addView(imageView);
                // The finish listener is attached before start, so the view is removed once
                // playback ends.
                drawable.setOnFinishedListener(new FinishHandler(imageView));
                drawable.start();
            }
        });
    }

    /**
     * 加载原始数据流为List<WebpSequenceDrawable>
     */
    public void playRemoteWebp(String webpUrl, final boolean overlay) {
        // The download or cache read runs on an IO thread and decoding follows on that thread. The
        // result is observed on the main thread, where views can be added.
        loadStream(webpUrl).flatMap(new Function<InputStream, ObservableSource<List<WebpSequenceDrawable>>>() {
            @Override
            public ObservableSource<List<WebpSequenceDrawable>> apply(InputStream inputStream) throws Exception {
                FrameSequence frameSequence;
                try {
                    frameSequence = FrameSequence.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
                WebpSequenceDrawable sequenceDrawable = new WebpSequenceDrawable(frameSequence);
                sequenceDrawable.setLoopCount(1);
                sequenceDrawable.setLoopBehavior(1);
                List<WebpSequenceDrawable> drawables = new ArrayList<>();
                drawables.add(sequenceDrawable);
                // The single drawable is wrapped in a list and emitted on a new thread, then moved
                // to the main thread by observeOn.
                return Observable.just(drawables).subscribeOn(Schedulers.newThread());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<WebpSequenceDrawable>>() {
                    @Override
                    public void onSuccess(List<WebpSequenceDrawable> drawables) {
                        try {
                            ImageView imageView = new ImageView(activity);
                            imageView.setImageDrawable(drawables.get(0));
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            if (overlay) {
                                imageView.setBackgroundResource(R.color.bgColor_overlay);
                            }
                            container.addView(imageView);
                            drawables.get(0).setOnFinishedListener(new FinishHandler(imageView));
                            drawables.get(0).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 下载文件为输入流
     */
    private Observable<InputStream> loadStream(final String url) {
        Logger.error(url);
        return Observable.just(url).subscribeOn(Schedulers.io()).map(
                new Function<String, InputStream>() {

                    @Override
                    public InputStream apply(String url) throws Exception {
                        // The cache file name is the lower-cased MD5 of the URL, so the same URL
                        // always maps to the same file.
                        String cacheDir = BytesSaver.getCacheDir();
                        Logger.error("------" + cacheDir);
                        final String fileName = Md5Util.md5(url);
                        File file = new File(cacheDir, fileName.toLowerCase());
                        // A cache hit returns a stream over the file and skips the network.
                        if (BytesSaver.exists(file)) {
                            return new FileInputStream(file);
                        }

                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        requestBuilder.get();
                        Request request = requestBuilder.build();
                        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                        // A client is built for this call alone, with 90-second read, connect and
                        // write timeouts.
                        builder.readTimeout(90, TimeUnit.SECONDS);
                        builder.connectTimeout(90, TimeUnit.SECONDS);
                        builder.writeTimeout(90, TimeUnit.SECONDS);
                        OkHttpClient client = builder.build();
                        Response response = client.newCall(request).execute();
                        // A non-2xx status closes the response and throws, so the error reaches
                        // the subscriber instead of a stream.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("Unexpected code " + response.code());
                        }
                        // The whole body is read into memory before it is cached and decoded.
                        return cacheBytes(response.body().bytes(), fileName);
                    }
                });
    }

    /**
     * Starts saving the bytes under fileName on a new thread and returns a stream over the same
     * in-memory bytes at once, so decoding does not wait for the disk write. A failed save does
     * not affect the returned stream.
     */
    public InputStream cacheBytes(byte[] bytes, final String fileName) {
        Observable.just(bytes).subscribeOn(Schedulers.newThread()).map(new Function<byte[], String>() {
            @Override
            public String apply(byte[] bytes) throws Exception {
                BytesSaver.save(bytes, fileName);
                return fileName;
            }
        }).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onSuccess(String fileName) {
                Logger.error("------动画保存保存成功！");
            }
        });
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Finish listener for one player view and its drawable.
     */
    public class FinishHandler implements WebpSequenceDrawable.OnFinishedListener {

        private View view;

        public FinishHandler(View view) {
            this.view = view;
        }

        @Override
        public void onFinished(WebpSequenceDrawable drawable) {
            try {
                drawable.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.removeView(view);
        }
    }
}
