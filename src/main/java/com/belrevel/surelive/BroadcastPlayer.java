/*
 * Queues broadcast messages and shows them one after another as animated banners added to an
 * activity's content view. A message reaches show through enqueue or playNext via pollNext. show
 * picks a banner kind from the message type and gift data, loads a background or config data on
 * the io scheduler, then builds the banner on the main thread. When the banner's main animation
 * ends, the next message is handed off. The queue, activity, container, currentView,
 * currentAnimator and the pause and play flags are shared by all these steps, and setPaused stops
 * the hand-off until it is cleared.
 */
package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.widget.SingleLinesTextView;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全服飘屏的播放队列，依次把消息以动画形式显示在当前界面上
 */
public class BroadcastPlayer {

    /**
     * Static, so it is shared by every player instance: set to true when a banner view is added to
     * a container and back to false when one is removed.
     */
    public static boolean isShowing;

    /**
     * Pending messages in arrival order; pollNext takes them from index 0.
     */
    private List<GiftMessage> queue = new ArrayList<>();

    /**
     * True from the moment a message starts showing until a hand-off finds the queue empty;
     * enqueue uses it to avoid starting a second banner.
     */
    private boolean isPlaying = false;
    /**
     * While true, playNext and the crown hand-off stop after removing the current view, so queued
     * messages wait.
     */
    private boolean isPaused = false;

    private Activity activity;
    private ViewGroup container;
    private ClickListener callback;
    /**
     * False for the no-argument constructor, which makes show re-check the top activity before
     * each message; true pins banners to the activity given.
     */
    private boolean useCurrentActivity;

    private Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * The banner view on screen (or last shown), which playNext, show and the crown hand-off
     * remove from container.
     */
    private View currentView;
    /**
     * Recorded so setPaused can cancel it: the scroll animator is stored by
     * DrawableEndListener.onAnimationStart and the crown slide animator directly.
     */
    private Animator currentAnimator;

    /**
     * Takes the top activity from ActivityStack at construction time and attaches banners to its
     * android.R.id.content view.
     */
    public BroadcastPlayer() {
        useCurrentActivity = false;
        activity = ActivityStack.getInstance().getTopActivity();
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Binds the player to this activity for its whole life; show never switches containers for
     * this instance.
     */
    public BroadcastPlayer(Activity activity) {
        useCurrentActivity = true;
        this.activity = activity;
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Playback starts only when this add made the queue hold exactly one message and nothing is
     * playing or paused. For example, with three quick enqueues the first starts show and pollNext
     * empties the queue, while the second and third wait for hand-offs because isPlaying is
     * already true.
     */
    public void enqueue(GiftMessage message) {
        queue.add(message);
        // isPlaying is set before show because show may finish asynchronously, and a second
        // enqueue in the meantime must not start another banner.
        if (queue.size() == 1 && !isPlaying && !isPaused) {
            isPlaying = true;
            show(pollNext());
        }
    }

    /**
     * A null message skips straight to playNext, so a gap in the queue does not stall playback.
     */
    private void show(GiftMessage message) {
        if (message == null) {
            playNext();
            return;
        }

        // Follows the user to a new screen: if the top activity changed and is usable, the banner
        // on the old screen is removed and later banners go into the new activity's content view.
        if (!useCurrentActivity) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (activity != currentActivity) {
                if (ActivityStack.isUsable(currentActivity)) {
                    // The old view is removed before the container reference is replaced, because
                    // afterward the player could no longer reach the old container to detach it.
                    if (container != null && currentView != null) {
                        container.removeView(currentView);
                        isShowing = false;
                    }
                    activity = ActivityStack.getInstance().getTopActivity();
                    container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                }
            }
        }

       // 类型 3：抢夺广播
       if (message.getType() == 3) {
            // Checked before the comma test, so a type 3 message uses the grab banner even if its
            // gift lists several ids.
            showGrabBroadcast(message);
            return;
       }
        //进行了一个礼物有没有“，”的判断   如果有就走这里的逻辑
        if (null != message.getGift() && StringUtils.isNotEmpty(message.getGift().getInclude()) && message.getGift().getInclude().contains(",")) {
            showCrownBroadcast(message);
            return;
        }

        // 加载跑道背景动画
        CachedUrlLoader.loadAndCache(ImageUrls.webpAnimUrlWithVersion("server_runway", 2)).map(new Function<InputStream, WebpSequenceDrawable>() {
            @Override
            public WebpSequenceDrawable apply(InputStream in) throws Exception {
                FrameSequence fs;
                try {
                    fs = FrameSequence.decodeStream(in);
                } finally {
                    // The stream is closed in finally, so it is released even when decodeStream
                    // throws.
                    in.close();
                }
                WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                drawable.setLoopCount(-1);
                drawable.setLoopBehavior(1);
                return drawable;
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<WebpSequenceDrawable>(){

            // Of the remaining kinds, type 5 uses the message's own HTML; otherwise an empty text
            // means a plain gift banner and any text means the egg banner.
            @Override
            public void onSuccess(WebpSequenceDrawable drawable) {
                // 类型 5：全服消息
                if (message.getType() == 5) {
                    showServiceMessage(message, drawable);
                } else if (TextUtils.isEmpty(message.getText())) {
                    showGift(message, drawable);
                } else {
                    showEgg(message, drawable);
                }
            }


            // Calling playNext here keeps the queue moving; without it, isPlaying would stay true
            // and later enqueues would never start.
            @Override
            public void handleError(int code, String msg) {
                playNext();
            }
        });
    }

    /**
     * Builds a banner line from the room, sender, receiver, count, gift name and quantity, with
     * the gift image placed inline. The scroll animator's end listener then destroys the
     * background drawable and moves on.
     */
    private void showGift(GiftMessage message, WebpSequenceDrawable drawable) {

        final String url = ImageUrls.giftUrl(message.getGift().getGiftid(), message.getGift().getAlterdatetime());

        // Each show method reassigns currentView, and playNext later removes whatever view it
        // holds.
        currentView = View.inflate(activity, R.layout.layout_all_service_gift_play, null);
        ImageView ivImage = currentView.findViewById(R.id.iv_image);
        // The text view is created in code and added to rlGun, so the scroll animation moves only
        // the text while the background stays in place.
        final SingleLinesTextView text = new SingleLinesTextView(activity);
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout rlGun = (RelativeLayout) currentView.findViewById(R.id.rl_gun);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Fixed at 200dp tall within the FrameLayout content view; its width wraps the inflated
        // layout.
        currentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(200)));
        text.setLayoutParams(params);

        ivImage.setImageDrawable(drawable);
        // An empty room name drops the room prefix. For example, room A, sender B, receiver C,
        // count 2, gift Rose and quantity 3 give A房间里B土豪给C送了2个Rosex3, followed by the image tag.
        String content = StringUtils.isEmpty(message.getRoomName()) ? "" : htmlText(message.getRoomName()) + "房间里";
        content += "" + htmlText(message.getSenderName()) + "土豪给" + htmlText(message.getReceiverName()) + "送了" + message.getCount() + "个" + htmlText(message.getGift().getGiftname()) + "x" + message.getQuantity();

        // The gift image URL becomes an img tag that Html.fromHtml passes to the ImageGetter
        // below.
        String html = content + " <img src='" + url + "'>";

        text.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // fromHtml needs a Drawable at once, so an empty placeholder is returned and
                // filled in when Glide delivers the bitmap later.
                InlineBitmapDrawable drawable = new InlineBitmapDrawable();
                Glide.with(activity)
                        .asBitmap()
                        .load(source)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                drawScaled(resource, transition);
                            }


                            // Scales the bitmap to 120 pixels wide while keeping its aspect ratio.
                            // For example, a 240 by 200 bitmap gets factor 0.5 and becomes 120 by
                            // 100. The drawn bounds are then fixed at 120 by 100 whatever the
                            // scaled height.
                            public void drawScaled(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                float proportion = 120f / resource.getWidth();
                                Matrix matrix = new Matrix();
                                matrix.postScale(proportion, proportion);
                                Bitmap scale = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                drawable.bitmap = scale;
                                drawable.setBounds(0, 0, 120, 100);
                                text.invalidate();
                                // Setting the same text again makes the view lay out the span with
                                // the new drawable bounds; invalidate alone only redraws.
                                text.setText(text.getText());
                            }

                        });
                return drawable;
            }
        }, null));

        rlGun.addView(text);
        // isShowing is set right after the view is attached, before either animation starts.
        container.addView(currentView);

        isShowing = true;
        // The enter animator is not tracked or listened to; the hand-off depends only on the
        // scroll animator.
        AnimatorSet logoEnterAnimator = createEnterAnimator(currentView);
        logoEnterAnimator.start();
        AnimatorSet scrollAnimator = createScrollAnimator(text);
        // The listener records the scroll animator as currentAnimator when it starts and calls
        // playNext when it ends, so this banner lasts as long as the scroll.
        scrollAnimator.addListener(new DrawableEndListener(drawable));
        scrollAnimator.start();
        // Tapping the banner passes the message's target id to the callback; with no callback set,
        // the tap does nothing.
        rlGun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onItemClick(message.getTargetId());
                }
            }
        });
    }


    /**
     * Same structure as showGift, but the text comes straight from message.getHtml(), and the
     * inline images are scaled to 60 pixels wide with 60 by 60 bounds.
     */
    private void showServiceMessage(GiftMessage message, WebpSequenceDrawable drawable) {

        currentView = View.inflate(activity, R.layout.layout_all_service_message_play, null);
        ImageView ivImage = currentView.findViewById(R.id.iv_image);
        final SingleLinesTextView text = new SingleLinesTextView(activity);
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout rlGun = currentView.findViewById(R.id.rl_gun);
        // The text row is fixed at 40dp tall rather than wrapping its content as in showGift.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(40));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        currentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(200)));
        text.setLayoutParams(params);

        ivImage.setImageDrawable(drawable);


        // Unlike the gift banner, this HTML is used as delivered, without htmlText escaping.
        String html = message.getHtml();
        text.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                InlineBitmapDrawable drawable = new InlineBitmapDrawable();
                Glide.with(activity)
                        .asBitmap()
                        .load(source)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                drawScaled(resource, transition);
                            }

                            public void drawScaled(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // For example, a 120-pixel-wide image gives factor 0.5, so its
                                // width becomes 60.
                                float proportion = 60f / resource.getWidth();
                                Matrix matrix = new Matrix();
                                matrix.postScale(proportion, proportion);
                                Bitmap scale = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                drawable.bitmap = scale;
                                drawable.setBounds(0, 0, 60, 60);
                                text.invalidate();
                                text.setText(text.getText());
                            }
                        });
                return drawable;
            }
        }, null));

        rlGun.addView(text);
        container.addView(currentView);

        isShowing = true;
        AnimatorSet logoEnterAnimator = createEnterAnimator(currentView);
        logoEnterAnimator.start();
        AnimatorSet scrollAnimator = createScrollAnimator(text);
        scrollAnimator.addListener(new DrawableEndListener(drawable));
        scrollAnimator.start();
        rlGun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onItemClick(message.getTargetId());
                }
            }
        });
    }

    /**
     * Loads its own background, then inflates the grab layout with two circular avatars, two
     * animated grab images and message HTML. A failed load skips to the next message through
     * handleError.
     */
    private void showGrabBroadcast(GiftMessage message) {
        CachedUrlLoader.loadAndCache(ImageUrls.webpAnimUrlWithVersion("grab_broadcast_bg", 2))
                .map(new Function<InputStream, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(InputStream in) throws Exception {
                        FrameSequence fs;
                        try {
                            fs = FrameSequence.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>(){
                    // Runs on the main thread; the view built here replaces currentView just as
                    // the runway-based banners do.
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        currentView = View.inflate(activity, R.layout.layout_grab_broadcast, null);
                        final SingleLinesTextView tvContent = new SingleLinesTextView(activity);
                        tvContent.setTextColor(Color.WHITE);
                        tvContent.setSingleLine(true);
                        // This banner uses 14sp text, smaller than the 16sp of the other banners.
                        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        RelativeLayout rlGun = currentView.findViewById(R.id.rl_gun);
                        ImageView ivAvatar1 = currentView.findViewById(R.id.iv_avatar1);
                        ImageView ivAvatar2 = currentView.findViewById(R.id.iv_avatar2);
                        ImageView ivGrab1 = currentView.findViewById(R.id.iv_grab1);
                        ImageView ivGrab2 = currentView.findViewById(R.id.iv_grab2);
                        ImageView ivImage = currentView.findViewById(R.id.iv_image);
                        ivImage.setImageDrawable(drawable);

                        // The text wraps its width and fills the row's height, aligned to the
                        // bottom, so a long line extends past the row and is revealed by the
                        // scroll.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Only this banner adds a 15dp left margin to the 200dp-tall root.
                        FrameLayout.LayoutParams gunParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(200));
                        gunParams.leftMargin = DensityUtils.dp(15);
                        currentView.setLayoutParams(gunParams);
                        tvContent.setLayoutParams(params);

                        // Avatars are loaded as circles and the grab images as animated WebP
                        // through GlideManager, independent of the text's inline images.
                        GlideManager.loaderCircle(activity, ivAvatar1, message.getAvatar1Url());
                        GlideManager.loaderCircle(activity, ivAvatar2, message.getAvatar2Url());
                        GlideManager.loaderWebp(activity, message.getGrab1Url(), ivGrab1);
                        GlideManager.loaderWebp(activity, message.getGrab2Url(), ivGrab2);

                        tvContent.setText(Html.fromHtml(message.getHtml(), new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                InlineBitmapDrawable drawable = new InlineBitmapDrawable();
                                Glide.with(activity)
                                        .asBitmap()
                                        .load(source)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                drawScaled(resource, transition);
                                            }


                                            public void drawScaled(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                float proportion = 60f / resource.getWidth();
                                                Matrix matrix = new Matrix();
                                                matrix.postScale(proportion, proportion);
                                                Bitmap scale = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                                drawable.bitmap = scale;
                                                // Inline images get 60 by 50 bounds after being
                                                // scaled to 60 pixels wide.
                                                drawable.setBounds(0, 0, 60, 50);
                                                tvContent.invalidate();
                                                tvContent.setText(tvContent.getText());
                                            }
                                        });
                                return drawable;
                            }
                        }, null));

                        rlGun.addView(tvContent);
                        container.addView(currentView);

                        isShowing = true;
                        AnimatorSet logoEnterAnimator = createEnterAnimator(currentView);
                        logoEnterAnimator.start();
                        AnimatorSet scrollAnimator = createScrollAnimator(tvContent);
                        // The background drawable from the io-thread decode is destroyed when the
                        // scroll ends, and playNext then removes currentView.
                        scrollAnimator.addListener(new DrawableEndListener(drawable));
                        scrollAnimator.start();
                        rlGun.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != callback) {
                                    callback.onItemClick(message.getTargetId());
                                }
                            }
                        });
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        playNext();
                    }
                });
    }

    /**
     * Shows message.getText() as plain text, with no HTML or inline images, over the runway
     * background, using the same enter, scroll and end-listener steps as the other runway banners.
     */
    private void showEgg(GiftMessage message, WebpSequenceDrawable drawable) {

        currentView = View.inflate(activity, R.layout.layout_all_service_egg_play, null);
        ImageView ivImage = currentView.findViewById(R.id.iv_image);
        final SingleLinesTextView text = new SingleLinesTextView(activity);
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout rlGun = currentView.findViewById(R.id.rl_gun);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(40));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        currentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(200)));
        text.setLayoutParams(params);

        ivImage.setImageDrawable(drawable);
        text.setText(message.getText());

        rlGun.addView(text);
        container.addView(currentView);

        isShowing = true;
        AnimatorSet logoEnterAnimator = createEnterAnimator(currentView);
        logoEnterAnimator.start();
        AnimatorSet scrollAnimator = createScrollAnimator(text);
        scrollAnimator.addListener(new DrawableEndListener(drawable));
        scrollAnimator.start();
        rlGun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onItemClick(message.getTargetId());
                }
            }
        });
    }
    /**
     * 显示皇冠播放
     */
    private void showCrownBroadcast(final GiftMessage message) {
        // Filled inside the zip function and read in the subscriber; both run once per call, so
        // the subscriber sees the finished lists.
        final List<GiftListEntity> gifts = new ArrayList<>();
        // Index 0 holds the sender's cute number and index 1 the receiver's; an empty string makes
        // the text fall back to the raw id.
        final String[] cuteNumbers = new String[]{"", ""};
        // Zip waits for both the cute-number list and the gift map; the function returns an empty
        // string only to signal that both arrived.
        Observable.zip(ConfigRepository.getCuteNumbers(),ConfigRepository.getGiftMap(),new BiFunction<List<CuteNumberManager>,Map<String, GiftListEntity>,Object>(){
            @Override
            public Object apply(List<CuteNumberManager> cuteNumberManagers, Map<String, GiftListEntity> stringGiftListEntityMap) throws Exception {
                String include = message.getGift().getInclude();
                if (StringUtils.isNotEmpty(include)) {
                    // Each comma-separated id is looked up in the gift map, in order. An id
                    // missing from the map is skipped.
                    String[] giftIds = include.split(",");
                    // The length check matters: an include value of just a comma splits into zero
                    // elements, which leaves gifts empty and sends the message to playNext.
                    if (giftIds.length > 0) {
                        for (String giftId : giftIds) {
                            GiftListEntity gift = stringGiftListEntityMap.get(giftId);
                            if (gift != null) {
                                gifts.add(gift);
                            }
                        }
                    }
                }
                // Each list entry is checked against both sender and receiver ids, so one entry
                // can fill both slots; when several entries match, the later one wins.
                if (cuteNumberManagers != null) {
                    for (int i = 0; i < cuteNumberManagers.size(); i++) {
                        if (message.getSenderId().equals(cuteNumberManagers.get(i).getSociatynumber())) {
                            cuteNumbers[0] = cuteNumberManagers.get(i).getCutenumber();
                        }

                        if (message.getReceiverId().equals(cuteNumberManagers.get(i).getSociatynumber())) {
                            cuteNumbers[1] = cuteNumberManagers.get(i).getCutenumber();
                        }
                    }
                }
                // A non-null value is returned so onSuccess's o != null check passes; the real
                // results travel in gifts and cuteNumbers.
                return "";
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResponseSubscriber<Object>(){
            @Override
            public void onSuccess(Object o) {
                // When no listed id was found in the gift map, nothing is shown and playback moves
                // to the next message.
                if(o!=null&&gifts.size()!=0){
                    currentView= View.inflate(activity,R.layout.layout_dialog_dihuang2,null);
                    ImageView ivAvatar=(ImageView)currentView.findViewById(R.id.iv_avatar_small);
                    RelativeLayout rlDes=(RelativeLayout)currentView.findViewById(R.id.rl_des);
                    RelativeLayout rlHead=(RelativeLayout)currentView.findViewById(R.id.rl_head);
                    final SingleLinesTextView textView=new SingleLinesTextView(activity);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    // Only this banner's text is not set to single line; it is added to rl_des,
                    // and the slide animator measures its full unconstrained width.
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                    rlDes.addView(textView);
                    // The click listener sits on the head row, not on the whole banner.
                    rlHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != callback) {
                                callback.onItemClick(message.getTargetId());
                            }
                        }
                    });
                    GlideManager.loader(activity,ivAvatar, message.getSenderAvatar(), R.mipmap.default_head_icon);
                    // 拼接套装里每个礼物的图片
                    StringBuilder giftBuilder = new StringBuilder();
                    // Each gift in the set becomes its own img tag, so the images appear in the
                    // same order as the ids in include.
                    for (int i = 0; i < gifts.size(); i++) {
                        giftBuilder.append(" <img src='" + ImageUrls.giftUrl(gifts.get(i).getGiftid(), gifts.get(i).getAlterdatetime()) + "'>");
                    }
                    // The price is divided by 10 for display, so a price of 52000 reads as 5200.
                    // Both sentences use the same ID fallback, and &emsp; separates them once
                    // Html.fromHtml parses the string.
                    String content = "前方高能！超神帝皇 "
                            + htmlText(message.getSenderName()) + " (ID:" + (StringUtils.isNotEmpty(cuteNumbers[0]) ? cuteNumbers[0] : message.getSenderId()) + ") 给 " + htmlText(message.getReceiverName()) + " (ID:" + (StringUtils.isNotEmpty(cuteNumbers[1]) ? cuteNumbers[1] : message.getReceiverId()) + ") 送出了价值 " + message.getGift().getPrice() / 10 + " 元的帝皇套，豪掷千金，闪耀全服&emsp;&emsp;"
                            + htmlText(message.getRoomName()) + "房间里超神帝皇" + htmlText(message.getSenderName()) + "(ID:" + (StringUtils.isNotEmpty(cuteNumbers[0]) ? cuteNumbers[0] : message.getSenderId()) + ")给" + htmlText(message.getReceiverName()) + " (ID:" + (StringUtils.isNotEmpty(cuteNumbers[1]) ? cuteNumbers[1] : message.getReceiverId()) + ") 送了" + message.getCount() + "个" + giftBuilder.toString() + "x1";

                    // Names pass through htmlText, but the ids and cute numbers are inserted
                    // unescaped.
                    String html = content;

                    textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            InlineBitmapDrawable drawable = new InlineBitmapDrawable();
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(source)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            drawScaled(resource, transition);
                                        }
                                        public void drawScaled(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Inline images are scaled to 60 pixels wide with 60
                                            // by 50 bounds, as in the grab banner.
                                            float proportion = 60f / resource.getWidth();
                                            Matrix matrix = new Matrix();
                                            matrix.postScale(proportion, proportion);
                                            Bitmap scale = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                            drawable.bitmap = scale;
                                            drawable.setBounds(0, 0, 60, 50);
                                            textView.invalidate();
                                            textView.setText(textView.getText());
                                        }
                                    });
                            return drawable;
                        }
                    }, null));
                    container.addView(currentView);

                    isShowing = true;
                    ivAvatar.setVisibility(View.VISIBLE);
                    // The slide lasts 23 seconds and is not followed by DrawableEndListener, so
                    // this branch does its own hand-off below.
                    AnimatorSet animatorSet=createSlideAnimator(textView);
                    animatorSet.start();
                    // Stored directly, since there is no start listener to record it; setPaused
                    // cancels it through this field.
                    currentAnimator = animatorSet;
                    // The listener is added after start(); the end callback comes later on the
                    // main thread, so it is still received.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Skips the hand-off when no view is set or the player is paused.
                            if (currentView != null && !isPaused) {
                                // The next message is taken before the view is removed, and both
                                // happen only when not paused. A cancel from setPaused(true)
                                // therefore ends here without a hand-off.
                                final GiftMessage next = pollNext();
                                container.removeView(currentView);
                                isShowing = false;
                                if (next != null) {
                                    // Waits for CountdownTimer.countdown(1) before the next
                                    // banner, unlike the runway banners, which call playNext at
                                    // once. An error from the countdown still shows the message,
                                    // so it is not lost.
                                    CountdownTimer.countdown(1)
                                            .subscribe(new Observer<Integer>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(Integer s) {
                                                    // Each tick is only logged; the next message is
                                                    // shown on completion or error.
                                                    logValue(s);
                                                }

                                                private void logValue(Integer s) {
                                                    Logger.error("---------------------------" + s);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    show(next);
                                                }

                                                @Override
                                                public void onComplete() {
                                                    show(next);
                                                }
                                            });
                                } else {
                                    // With nothing queued, playback is marked finished, so the
                                    // next enqueue that brings the queue to one message starts
                                    // show again.
                                    isPlaying = false;
                                }
                            }
                        }
                    });
                }else{
                    // Runs when the zip produced no gifts.
                    playNext();
                }

            }

            @Override
            public void handleError(int code, String msg) {
                // A failure of either config source skips this message.
                playNext();
            }

        });
    }


    /**
     * Pausing cancels the tracked animator, which fires its end callback. DrawableEndListener then
     * reaches playNext, which removes the view and returns early, while the crown listener skips
     * its hand-off. Unpausing calls playNext, which removes the current view and starts the next
     * queued message, if any.
     */
    public void setPaused(boolean paused) {
        isPaused = paused;
        if (paused && currentAnimator != null) {
            currentAnimator.cancel();
        }
        playNext();
    }

    /**
     * Runs the value through StringUtils.nonNullText and String.valueOf, then
     * TextUtils.htmlEncode, so characters such as < and & in a name show as text instead of being
     * parsed by Html.fromHtml.
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(StringUtils.nonNullText(value)));
    }


    /**
     * Removes the current banner, then, unless paused, shows the next message or marks playback
     * finished. It is reached from animation ends, load errors, null messages and setPaused.
     */
    private void playNext() {
        if (currentView != null && container != null) {
            container.removeView(currentView);
            isShowing = false;
        }
        // The view is removed even when paused, but isPlaying is left unchanged, so enqueue will
        // not start playback while paused.
        if (isPaused) {
            return;
        }
        final GiftMessage next = pollNext();
        if (next != null) {
            isPlaying = true;
            show(next);
        } else {
            isPlaying = false;
        }
    }

    /**
     * Removes and returns the head of the queue, or null when the queue is empty.
     */
    private synchronized GiftMessage pollNext() {
        GiftMessage nextBean = null;
        if (queue.size() != 0) {
            nextBean = queue.get(0);
            queue.remove(0);
        }
        return nextBean;
    }

    /**
     * Fades the banner in while shifting it from 25dp to 20dp right over 500 ms. The alpha
     * keyframes 0, 1, 1, 1, 1 reach full opacity in the first quarter, about 125 ms.
     */
    private AnimatorSet createEnterAnimator(View view) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, DensityUtils.dp(25), DensityUtils.dp(20));
        // The Y translation and the repeated alpha values hold those properties constant while the
        // set runs.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, 0, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1, 1, 1, 1);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(accelerateInterpolator);
        animatorSet.playTogether(translationX, alpha, translationY);
        animatorSet.setTarget(view);

        return animatorSet;
    }

    /**
     * Moves the text from 180dp right to 180dp left over 5000 ms, then from -180dp to -360dp over
     * 2500 ms. The whole scroll is 7500 ms, which sets how long each runway or grab banner stays
     * up.
     */
    private AnimatorSet createScrollAnimator(View view) {
        ObjectAnimator translationX_1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, DensityUtils.dp(180), 0, -DensityUtils.dp(180));
        ObjectAnimator translationY_1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, 0, 0);
        ObjectAnimator alpha_1 = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 1, 1);

        ObjectAnimator translationX_2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -DensityUtils.dp(180), -DensityUtils.dp(360));
        translationX_2.setDuration(2500);

        AnimatorSet animatorSet_1 = new AnimatorSet();
        // setDuration on the inner set overrides its children's durations, so the three-keyframe X
        // move passes 0 at the midpoint, 2500 ms.
        animatorSet_1.setDuration(5000);
        animatorSet_1.playTogether(translationX_1, alpha_1, translationY_1);
        animatorSet_1.setTarget(view);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSet_1, translationX_2);
        // The linear interpolator on the outer set gives both parts a constant speed instead of
        // each animator's default easing.
        animatorSet.setInterpolator(linearInterpolator);
        return animatorSet;
    }
    /**
     * Measures the text's natural width and slides it from baseMargin on the right to fully off
     * the left edge over 23000 ms. For example, a width of 1000 with a margin of 30 moves from 30
     * to -1030, covering 1060 pixels.
     */
    private AnimatorSet createSlideAnimator(View view){
        // Measuring with UNSPECIFIED gives the full width of the text line before layout, so a
        // long set of gift images is covered by the slide distance.
        view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int width=view.getMeasuredWidth();
        ObjectAnimator translationX=ObjectAnimator.ofFloat(view,View.TRANSLATION_X,DensityUtils.baseMargin,-(width+DensityUtils.baseMargin));//x>0为右移，x<0为左移
        ObjectAnimator translationY=ObjectAnimator.ofFloat(view,View.TRANSLATION_Y,0,0);
        ObjectAnimator alpha=ObjectAnimator.ofFloat(view,View.ALPHA,1,1);

        AnimatorSet animatorSet_1=new AnimatorSet();
        animatorSet_1.setDuration(23000);
        animatorSet_1.playTogether(translationX,alpha,translationY);
        animatorSet_1.setTarget(view);

        AnimatorSet animatorSet=new AnimatorSet();
        // The outer set holds only the one inner set; it supplies the linear interpolator that the
        // inner set's children run with.
        animatorSet.playSequentially(animatorSet_1);
        animatorSet.setInterpolator(linearInterpolator);
        return animatorSet;
    }

    /**
     * May be set at any time; each click handler reads the field when tapped, so banners already
     * showing use the latest callback.
     */
    public void setCallback(ClickListener callback) {
        this.callback = callback;
    }

    /**
     * Receives the target id of the tapped banner's message.
     */
    public interface ClickListener {
        void onItemClick(String ibid);
    }

    /**
     * Attached to each runway or grab banner's scroll animator; it ties the banner's lifetime to
     * that animation and releases its background drawable.
     */
    class DrawableEndListener extends AnimatorListenerAdapter {
        private WebpSequenceDrawable drawable;

        public DrawableEndListener(WebpSequenceDrawable drawable) {
            this.drawable = drawable;
        }

        /**
         * Records the running scroll so setPaused can cancel it.
         */
        @Override
        public void onAnimationStart(Animator animation) {
            currentAnimator = animation;
        }

        /**
         * The background drawable is destroyed first, then playNext removes the view and moves on;
         * a cancel from setPaused also arrives here.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            if (drawable != null) {
                drawable.destroy();
            }
            playNext();
        }
    }

}
