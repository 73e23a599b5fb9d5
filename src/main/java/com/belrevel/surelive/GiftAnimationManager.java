/*
 * Queues gift messages and plays them one at a time over the activity's content view in one of
 * three ways: a car entrance animation, a flash module handed to FlashManager, or a WebP animation
 * downloaded from the message URL. Type 7 messages skip the queue. Gifts from the current user
 * with a URL are placed ahead of other users' gifts but behind the user's own earlier ones. When
 * an item ends, through the drawable finish listener, a download error or FlashManager's
 * onFlashFinished, it is reported to the ItemListener (for flashes, only for types
 * FlashManager.isValidType accepts) and playNext pulls the next one. An empty queue clears playing
 * and fires onEmpty.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrevel.surelive.mvp.model.entity.FlashModuleEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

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

/**
 * Implementing FlashListener lets FlashManager's completions drive this queue forward.
 */
public class GiftAnimationManager implements FlashManager.FlashListener {
    private List<GiftMessage> queue = new ArrayList<>();

    private Activity activity;
    private ViewGroup container;
    /**
     * Created in the constructor over the same container; it plays both type 7 flashes and queued
     * flash items.
     */
    private FlashManager flashManager;
    private boolean playing = false;
    /**
     * Read once at construction; the priority insert in enqueue compares against this value.
     */
    private String userId;

    /**
     * Holds its own view and item, so on finish it removes and reports exactly the gift it was
     * created for.
     */
    public class AnimationListener implements WebpSequenceDrawable.OnFinishedListener {
        private View view;
        private GiftMessage item;

        public AnimationListener(View view, GiftMessage item) {
            this.view = view;
            this.item = item;
        }

        @Override
        public void onFinished(WebpSequenceDrawable drawable) {
            try {
                drawable.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.removeView(view);

            if (listener != null) {
                listener.onItemFinished(item);
            }

            playNext();

        }
    }

    public interface ItemListener {
        void onItemFinished(GiftMessage item);

        void onEmpty();

    }

    private ItemListener listener;

    public GiftAnimationManager(Activity activity) {
        this.activity = activity;
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        userId = UserSession.getUserId();
        // Registering this manager as listener is what routes flash completions into
        // onFlashFinished.
        flashManager = new FlashManager(activity, container);
        flashManager.setListener(this);
    }

    public void enqueue(GiftMessage item) {


        if (item.getType() == 7) {//类型 7 直接交给 FlashManager 播放
            // These are not queued and do not change currentItem. onFlashFinished therefore only
            // acts on their completion when the same flash object is currentItem's.
            flashManager.play(item.getFlash());
            return;
        }


        int index = -1;


        //本人的礼物插队到他人礼物之前
        if (item.getUrl() != null && item.getUserId().equals(userId)) {
            // The scan finds the first queued gift from another user, and the new gift goes there.
            // Example: for [own, own, other1, other2] it skips k=0 and k=1 and stops at k=2,
            // giving [own, own, new, other1, other2]. If the queue is empty or holds only own
            // gifts, index stays -1 and the gift is appended.
            try {
                for (int k = 0; k < queue.size(); k++) {
                    if (userId.equals(queue.get(k).getUserId())) {
                        continue;
                    }
                    index = k;
                    break;
                }
                Logger.e("---------------->" + index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (index != -1) {
            queue.add(index, item);
        } else {
            queue.add(item);
        }

        // Same start rule as the other managers: only an item reaching an empty queue while idle
        // starts playback.
        if (queue.size() == 1 && !playing) {
            playing = true;
            GiftMessage ritem = poll();
            if (ritem != null) {
                if (ritem.getCar() != null) {
                    playCarGift(ritem);
                } else if (item.getFlash() != null) {
                    playFlash(item);
                } else {
                    playUrlGift(ritem);
                }

            } else {
                playNext();
            }
        }


    }

    /**
     * Dispatches by kind in a fixed order: car first, then flash, then URL. Car gifts get the
     * freshness check from the car's enterTime: when positive and playing is true, an item older
     * than 5,000 ms is skipped and the next one is tried.
     */
    private void playNext() {
        try {
            GiftMessage ritem = poll();

            if (ritem != null) {
                if (ritem.getCar() != null) {
                    long timeNow = System.currentTimeMillis();
                    long enterTime = ritem.getCar().getEnterTime();
                    if (enterTime > 0 && playing) {
                        boolean timeOut = (timeNow - enterTime) < 5 * 1000;
                        if (timeOut) {
                            playCarGift(ritem);
                        } else {
                            playNext();
                        }
                    } else {
                        playCarGift(ritem);
                    }

                } else if (ritem.getFlash() != null) {
                    playFlash(ritem);
                } else {
                    playUrlGift(ritem);
                }
            } else {
                playing = false;
                if (listener != null) {
                    listener.onEmpty();
                }
            }
        } catch (Exception e) {
            // A throwing item is dropped by moving straight to the next one; the stack trace is
            // printed afterwards.
            playNext();
            e.printStackTrace();
        }

    }

    /**
     * Downloads the message URL, decodes it into a single-loop drawable and shows it cropped to
     * fill. handleError reports the item as finished and advances, so for the listener a failed
     * download counts as a completion.
     */
    private void playUrlGift(final GiftMessage item) {
        downloadUrl(item.getUrl()).flatMap(new Function<InputStream, ObservableSource<List<WebpSequenceDrawable>>>() {


            public ObservableSource<List<WebpSequenceDrawable>> decodeSequence(final InputStream is) throws Exception {
                FrameSequence fs;
                try {
                    fs = FrameSequence.decodeStream(is);
                } finally {
                    is.close();
                }
                WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                drawable.setLoopCount(1);
                drawable.setLoopBehavior(1);

                List<WebpSequenceDrawable> list = new ArrayList<>();
                list.add(drawable);
                Logger.e("currentThread==" + Thread.currentThread());

                return Observable.just(list).subscribeOn(Schedulers.newThread());
            }

            @Override
            public ObservableSource<List<WebpSequenceDrawable>> apply(InputStream object) throws Exception {
                return decodeSequence(object);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<WebpSequenceDrawable>>() {


            @Override
            public void onSuccess(List<WebpSequenceDrawable> list) {
                try {
                    ImageView view = new ImageView(activity);
                    view.setId(R.id.id_play_big_gift_image);
                    view.setImageDrawable(list.get(0));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The insertion index is taken from the child count so the gift sits below the
                    // topmost children: one lower in debug builds and one lower while
                    // BroadcastPlayer is showing. Example: 5 children, debug build with broadcast
                    // showing gives index 3, so the last two children stay above the gift.
                    int index = container.getChildCount();
                    if (AppBuildConfig.DEBUG) {
                        index -= 1;
                    }

                    if (BroadcastPlayer.isShowing) {
                        index -= 1;
                    }

                    container.addView(view, index);
                    // The per-item listener lets the finish remove this exact view even though
                    // both gift paths use the same view id.
                    list.get(0).setOnFinishedListener(new AnimationListener(view, item));
                    list.get(0).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void handleError(int i, String message) {
                if (listener != null) {
                    listener.onItemFinished(item);
                }
                playNext();
            }

        });
    }

    /**
     * Works like playUrlGift, but the source URL is built from the car id and alter datetime and
     * the view uses FIT_CENTER. It returns without advancing when the car is null; playNext only
     * calls it after checking the car.
     */
    private void playCarGift(final GiftMessage item) {
        if (item.getCar() == null) {
            return;
        }

        downloadUrl(ImageUrls.carAnimationUrl(item.getCar().getCarid(), item.getCar().getAlterdatetime())).flatMap(new Function<InputStream, ObservableSource<List<WebpSequenceDrawable>>>() {


            public ObservableSource<List<WebpSequenceDrawable>> decodeSequence(final InputStream is) throws Exception {
                FrameSequence fs;
                try {
                    fs = FrameSequence.decodeStream(is);
                } finally {
                    is.close();
                }
                WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                drawable.setLoopCount(1);
                drawable.setLoopBehavior(1);
                List<WebpSequenceDrawable> list = new ArrayList<>();
                list.add(drawable);
                return Observable.just(list).subscribeOn(Schedulers.newThread());
            }

            @Override
            public ObservableSource<List<WebpSequenceDrawable>> apply(InputStream object) throws Exception {
                return decodeSequence(object);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<WebpSequenceDrawable>>() {
            @Override
            public void onSuccess(List<WebpSequenceDrawable> list) {
                try {
                    ImageView view = new ImageView(activity);
                    view.setId(R.id.id_play_big_gift_image);
                    view.setImageDrawable(list.get(0));
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    int index = container.getChildCount();
                    if (AppBuildConfig.DEBUG) {
                        index -= 1;
                    }

                    if (BroadcastPlayer.isShowing) {
                        index -= 1;
                    }

                    container.addView(view, index);
                    list.get(0).setOnFinishedListener(new AnimationListener(view, item));
                    list.get(0).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void handleError(int i, String message) {
                if (listener != null) {
                    listener.onItemFinished(item);
                }
                playNext();
            }

        });
    }

    private void playFlash(GiftMessage item) {
        // Remembering the item lets onFlashFinished tell this queued flash apart from type 7
        // flashes played directly.
        currentItem = item;
        flashManager.play(item.getFlash());

    }

    private GiftMessage currentItem;

    /**
     * Ignores completions whose flash object is not currentItem's; the comparison is by identity,
     * not equality. The queue advances for a matching flash whether or not its type passes
     * isValidType; only the report to the listener depends on it.
     */
    @Override
    public void onFlashFinished(FlashModuleEntity flash) {
        if (currentItem == null || currentItem.getFlash() != flash)
            return;

        if (FlashManager.isValidType(flash.getType()) && listener != null) {
            listener.onItemFinished(currentItem);
        }

        playNext();
    }

    /**
     * FlashManager's own queue-empty event is unused; this manager reports emptiness through
     * ItemListener.onEmpty from playNext.
     */
    @Override
    public void onQueueEmpty() {

    }

    /**
     * Same cache-then-download scheme as the car manager: a lowercase MD5-of-URL file name,
     * 90-second timeouts, and an IOException on a non-success status.
     */
    private Observable<InputStream> downloadUrl(final String url) {

        Logger.e(url);

        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, InputStream>() {
                    public InputStream fetch(String imageUrl) throws Exception {
                        String gpath = BytesSaver.getCacheDir();
                        Logger.e("------" + gpath);
                        String fileName = Md5Util.md5(url);
                        File file = new File(gpath, fileName.toLowerCase());
                        if (BytesSaver.exists(file)) {
                            return new FileInputStream(file);
                        }

                        Request.Builder builder = new Request.Builder();
                        builder.url(imageUrl);
                        builder.get();
                        Request request = builder.build();
                        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                        clientBuilder.readTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.connectTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(90, TimeUnit.SECONDS);
                        Response response = clientBuilder.build().newCall(request).execute();
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        return cacheBytes(response.body().bytes(), fileName);
                    }

                    @Override
                    public InputStream apply(String url) throws Exception {
                        return fetch(url);
                    }
                });
    }

    /**
     * Removes and returns the head, or null when empty; playNext treats null as the end of the
     * chain.
     */
    private synchronized GiftMessage poll() {
        GiftMessage item = null;
        if (queue.size() != 0) {
            item = queue.get(0);
            queue.remove(0);
        }
        return item;
    }

    /**
     * Like downloadUrl, but the URL comes from the gift's animation name and the cache key is the
     * MD5 of the gift id joined to the gift name, so the key does not depend on the animation
     * name.
     */
    private Observable<InputStream> downloadGift(final GiftListEntity gift) {
        String url = ImageUrls.giftAnimationUrl(gift.getAnimationname());
        Logger.e(url);
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, InputStream>() {

                    public InputStream fetch(String imageUrl) throws Exception {
                        String gpath = BytesSaver.getCacheDir();
                        Logger.e("------" + gpath);
                        String fileName = Md5Util.md5(gift.getGiftid() + gift.getGiftname());
                        File file = new File(gpath, fileName.toLowerCase());
                        if (BytesSaver.exists(file)) {
                            return new FileInputStream(file);
                        }

                        Request.Builder builder = new Request.Builder();
                        builder.url(imageUrl);
                        builder.get();
                        Request request = builder.build();
                        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                        clientBuilder.readTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.connectTimeout(90, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(90, TimeUnit.SECONDS);
                        Response response = clientBuilder.build().newCall(request).execute();
                        return cacheBytes(response.body().bytes(), fileName);

                    }

                    @Override
                    public InputStream apply(String url) throws Exception {
                        return fetch(url);
                    }
                });
    }

    /**
     * Saves the bytes on a new thread and returns an in-memory stream at once; the cache file
     * becomes visible to later lookups only once the background save completes.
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
                Logger.e("------动画保存保存成功！");
            }

        });
        return new ByteArrayInputStream(bytes);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
}
