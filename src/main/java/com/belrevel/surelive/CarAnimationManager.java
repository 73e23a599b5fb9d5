/*
 * Plays car entrance animations one at a time as animated WebP overlays on a view group. Items
 * wait in a list; an item that arrives while the manager is idle starts playback. After that, each
 * finish callback or failure calls playNext to pull the following item, until the queue drains,
 * the playing flag clears and the QueueEmptyListener is told. Each animation is read from a disk
 * cache keyed by the MD5 of its URL, or downloaded with OkHttp on the io scheduler. It is decoded
 * into a single-loop drawable and attached to the container on the main thread, and the imageView
 * field keeps the latest view so enqueueOrReplace can tear it down.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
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

public class CarAnimationManager {


    /**
     * Attached to each drawable just before it starts. When its single loop ends, it releases the
     * drawable, detaches the shared imageView and advances the queue. The private constructor
     * means only this manager creates it.
     */
    public class FinishCallback implements WebpSequenceDrawable.OnFinishedListener {

        private FinishCallback() {
        }

        @Override
        public void onFinished(WebpSequenceDrawable drawable) {
            try {
                drawable.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.removeView(imageView);
            playNext();
        }
    }

    private ImageView imageView;
    /**
     * Only pending items live here, because the item being played has already been taken out by
     * poll.
     */
    private List<CarList> queue = new ArrayList<>();
    /**
     * Set when playback starts and cleared only when playNext finds the queue empty. enqueue
     * checks it so a second item cannot start a parallel animation while the chain is running.
     */
    private boolean playing = false;

    /**
     * Set only by the (Activity, boolean) constructor. When true, each shown view gets the overlay
     * background colour behind the animation.
     */
    private boolean transparent;

    private Activity activity;

    private ViewGroup container;





    /**
     * Fired from playNext once it polls an empty queue.
     */
    public interface QueueEmptyListener {

        void onFinished2();

    }

    private QueueEmptyListener listener;

    /**
     * Uses the caller's container; transparent keeps its default of false.
     */
    public CarAnimationManager(Activity activity, ViewGroup container) {
        this.activity = activity;

        this.container = container;
    }

    public CarAnimationManager(Activity activity, boolean transparent) {
        this.activity = activity;
        this.transparent = transparent;
        // The overlay goes onto the activity's content frame, so it is added after, and drawn
        // over, the activity's own layout.
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void enqueue(CarList item) {
        queue.add(item);

        // Only an item that lands in an empty queue while idle starts playback; otherwise it waits
        // for the running chain to reach it. Example: idle and empty, add A: size is 1 and playing
        // is false, so A is polled and played. Add B while A plays: size is 1 but playing is true,
        // so B waits.
        if (queue.size() == 1 && !playing) {
            playing = true;
            CarList ritem = poll();
            playCar(ritem);
        }
    }

    /**
     * With replace set while a car is showing, its animation is ended (so its finish callback never
     * fires), its view is removed and the queue advances at once.
     * The new item then plays after anything queued ahead of it. Without replace this behaves like
     * enqueue.
     */
    public void enqueueOrReplace(boolean replace, CarList item) {

        queue.add(item);
        // imageView is not cleared when an animation ends, so this branch also runs after the last
        // car has finished. The isDestroyed check then skips a second destroy, and playNext just
        // starts the queue head.
        if(replace && imageView!=null ){
            if(container!=null){
                WebpSequenceDrawable shown = (WebpSequenceDrawable) imageView.getDrawable();
                if (!shown.isDestroyed()) {
                    shown.destroy();
                }
                container.removeView(imageView);
                // playNext takes the queue head, which is the new item only when nothing else was
                // waiting ahead of it.
                playNext();
                return ;
            }
        }

        if (queue.size() == 1 && !playing) {
            playing = true;
            CarList ritem = poll();
            playCar(ritem);
        }


    }

    /**
     * Removes and returns the head, or null when the queue is empty; playNext treats null as the
     * end of the chain.
     */
    private synchronized CarList poll() {
        CarList item = null;
        if (queue.size() != 0) {
            item = queue.get(0);
            queue.remove(0);
        }
        return item;
    }

    private void playCar(final CarList item) {
        // Chain: downloadUrl yields a stream on the io scheduler, flatMap decodes it, and the
        // result moves to the main thread for view work. An error in download or decode reaches
        // doOnError, which advances the queue.
        downloadUrl(ImageUrls.carAnimationUrl(item.getCarid(), item.getAlterdatetime())).flatMap(new Function<InputStream, ObservableSource<List<WebpSequenceDrawable>>>() {


            public ObservableSource<List<WebpSequenceDrawable>> decodeSequence(final InputStream is) throws Exception {
                FrameSequence fs;
                try {
                    fs = FrameSequence.decodeStream(is);
                } finally {
                    is.close();
                }
                WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                // A loop count of 1 lets the drawable finish, so FinishCallback runs and the queue
                // moves on.
                drawable.setLoopCount(1);
                drawable.setLoopBehavior(1);
                List<WebpSequenceDrawable> list = new ArrayList<>();
                list.add(drawable);
                // Decoding has already run on the thread executing flatMap; only the emission of
                // the finished list is scheduled on a new thread.
                return Observable.just(list).subscribeOn(Schedulers.newThread());
            }

            @Override
            public ObservableSource<List<WebpSequenceDrawable>> apply(InputStream object) throws Exception {
                return decodeSequence(object);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Skips the failed item so the queue does not stall. doOnError does not consume
                // the error, so it still reaches the subscriber afterwards.
                playNext();
            }
        }).subscribe(new ResponseSubscriber<List<WebpSequenceDrawable>>() {
            @Override
            public void onSuccess(List<WebpSequenceDrawable> list) {
                try {
                    // Replacing the field here is what FinishCallback and enqueueOrReplace later
                    // act on.
                    imageView = new ImageView(activity);
                    imageView.setImageDrawable(list.get(0));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (transparent) {
                        imageView.setBackgroundResource(R.color.bgColor_overlay1);
                    }
                    // addView without an index appends, so the car is drawn over every existing
                    // child of the container.
                    container.addView(imageView);
                    // The listener is set before start so that the end of the single loop is
                    // caught.
                    list.get(0).setOnFinishedListener(new FinishCallback());
                    list.get(0).start();
                } catch (Exception e) {
                    // A failure while attaching removes the half-added view and advances, so one
                    // bad item does not block the rest.
                    e.printStackTrace();
                    container.removeView(imageView);
                    playNext();
                }

            }

        });
    }

    /**
     * Polls the next item and plays it, dropping stale ones. The age check only runs when the item
     * has a positive enterTime and playing is true. Example: entered at 10,000 ms and now is
     * 13,000 ms gives 3,000 < 5,000, so it plays; at 16,000 ms the age is 6,000, so it is skipped.
     */
    private void playNext() {
        try {
            CarList item = poll();
            if (item != null) {
                long timeNow = System.currentTimeMillis();
                long enterTime = item.getEnterTime();
                if (enterTime > 0 && playing) {
                    boolean timeOut = (timeNow - enterTime) < 5 * 1000;
                    if (timeOut) {
                        playCar(item);
                    } else {
                        // Recurses until it finds a fresh item or an empty queue; each skipped
                        // item adds one stack frame.
                        playNext();
                    }
                } else {
                    playCar(item);
                }
            } else {
                // Clearing the flag lets the next enqueue call start playback again.
                playing = false;
                if (listener != null) {
                    listener.onFinished2();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits one InputStream for the URL, computed on the io scheduler. A cache hit opens the file
     * named by the lowercase MD5 of the URL in BytesSaver's cache directory; a miss downloads the
     * body.
     */
    private Observable<InputStream> downloadUrl(final String url) {
        Logger.e(url);
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, InputStream>() {

                    public InputStream fetch(String imageUrl) throws Exception {
                        String gpath = BytesSaver.getCacheDir();
                        Logger.e("------" + gpath);
                        // The key comes from the outer url parameter, while the request uses
                        // imageUrl; both hold the single value emitted by just(url).
                        String fileName = Md5Util.md5(url);
                        File file = new File(gpath, fileName.toLowerCase());
                        if (BytesSaver.exists(file)) {
                            return new FileInputStream(file);
                        }

                        Request.Builder builder = new Request.Builder();
                        builder.url(imageUrl);
                        builder.get();
                        Request request = builder.build();
                        // A new client is built for every download, each with 90-second connect,
                        // read and write timeouts.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                        clientBuilder.readTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.connectTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(90, TimeUnit.SECONDS);
                        Response response = clientBuilder.build().newCall(request).execute();
                        // A non-success status closes the response and throws. This surfaces as an
                        // Rx error that reaches doOnError in playCar.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        // The whole body is read into memory before cacheBytes is called.
                        return cacheBytes(response.body().bytes(), fileName);


                    }

                    @Override
                    public InputStream apply(String url) throws Exception {
                        return fetch(url);
                    }
                });
    }

    /**
     * Starts writing the bytes to the cache on a new thread and returns a stream over the same
     * array without waiting for the write. A later request for the URL hits the cache only once
     * that save has completed.
     */
    public InputStream cacheBytes(final byte[] bytes, final String fileName) {
        Observable.just(bytes).subscribeOn(Schedulers.newThread()).map(new Function<byte[], String>() {

            @Override
            public String apply(byte[] bytes) throws Exception {
                return save(bytes);
            }

            public String save(byte[] bytes) throws Exception {
                BytesSaver.save(bytes, fileName);
                return fileName;
            }
        }).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void onSuccess(String aVoid) {
                Logger.e("------座驾保存保存成功！");
            }

        });
        return new ByteArrayInputStream(bytes);
    }

    public void setListener(QueueEmptyListener listener) {
        this.listener = listener;
    }
}
