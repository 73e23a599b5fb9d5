/*
 * Shows a match-success screen for two users passed in the launching Intent as JSON, with an
 * animated WebP between their avatars and a stream of floating hearts, and closes itself after six
 * seconds. The current user's side decides which animation is loaded and which user goes on the
 * left. The avatars, names and heart loop are filled in only after the animation has loaded on an
 * IO thread. The `destroyed` flag, the timer disposable and the handler's queued messages are the
 * shared state that `onDestroy` uses to stop all of this.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.ConfettiManager;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.CachedUrlLoader;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.app.view.giftlibrary.widget.StrokeTextView;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 匹配成功
 */
public class PlayMatchingSuccessActivity extends BaseActivity implements Handler.Callback {


    /**
     * Heart images to pick from at random, one per floating heart; adding an entry widens the pick
     * with no other change.
     */
    private static final int[] heartIcons = new int[]{
            R.mipmap.icon_xin1,
            R.mipmap.icon_xin2,
            R.mipmap.icon_xin4,
    };

    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.iv_left_avatar)
    ImageView ivLeftAvatar;
    @BindView(R.id.tv_left_name)
    StrokeTextView tvLeftName;
    @BindView(R.id.iv_xin)
    ImageView ivXin;
    @BindView(R.id.iv_right_avatar)
    ImageView ivRightAvatar;
    @BindView(R.id.tv_right_name)
    StrokeTextView tvRightName;
    @BindView(R.id.fl_anim)
    FrameLayout flAnim;

    /**
     * Set in the timer's `onSubscribe`, so it is null until `scheduleFinish` has run; `onDestroy`
     * checks for null before disposing.
     */
    private Disposable timerDisposable;

    /**
     * Handler on the creating thread, with this activity as its callback; every message it carries
     * has `what` 0 and drives the heart loop.
     */
    private Handler handler = new Handler(this);

    /**
     * Set in `onDestroy` so the async animation callback does no UI work after the activity is
     * gone.
     */
    private boolean destroyed;


    @Override
    public int getLayoutId() {
        return R.layout.activity_play_mathching_suc;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadMatchInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The background grows from 70% to full size on both axes together over 1000 ms.
        ObjectAnimator rlBackgroundAnima1 = ObjectAnimator.ofFloat(rlBackground, "scaleX", 0.7f, 1f);
        ObjectAnimator rlBackgroundAnima2 = ObjectAnimator.ofFloat(rlBackground, "scaleY", 0.7f, 1f);
        AnimatorSet airBackgroundSet = new AnimatorSet();
        airBackgroundSet.setDuration(1000);
        airBackgroundSet.playTogether(rlBackgroundAnima1,
                rlBackgroundAnima2);
        airBackgroundSet.start();


        scheduleFinish();
    }

    public void loadMatchInfo() {

        Intent intent = getIntent();
        String user1String = intent.getStringExtra("userBase1");
        UserBaseVo user1 = JsonUtils.fromJson(user1String, UserBaseVo.class);

        String user2String = intent.getStringExtra("userBase2");
        UserBaseVo user2 = JsonUtils.fromJson(user2String, UserBaseVo.class);

        String selfId = intent.getStringExtra("m_userId");

        // When user1's id equals the id passed as `m_userId`, user1 is drawn on the left;
        // otherwise the two users swap sides. For example, with `m_userId` "A" and user1 id "A",
        // user1 is on the left.
        final boolean isSelf = user1.getUserId().equals(selfId);

        CachedUrlLoader loader = new CachedUrlLoader();
        // The animation name depends on `isSelf`. Decoding happens in `map` on the IO scheduler,
        // and the result is delivered on the main thread.
        loader.loadStream(ImageUrls.webpAnimUrl(isSelf ? "maching_suc2" : "maching_suc1"))
                .map(new Function<InputStream, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(InputStream inputStream) throws Exception {
                        FrameSequence frameSequence;
                        try {
                            frameSequence = FrameSequence.decodeStream(inputStream);
                        } finally {
                            // The stream is closed in `finally`, so it is released even when
                            // decoding throws.
                            inputStream.close();
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {

                    @Override
                    public void onSuccess(WebpSequenceDrawable response) {
                        // The load can finish after `onDestroy`; returning here avoids touching
                        // released views and starting the heart loop.
                        if (destroyed) {
                            return;
                        }
                        ivXin.setImageDrawable(response);

                        String user1Name = StringUtils.safeString(user1.getNickName());
                        String user2Name = StringUtils.safeString(user2.getNickName());

                        String user1ThirdIconurl = user1.getThirdIconurl();
                        String user1UserId = user1.getUserId();
                        int user1LogoTime = user1.getLogoTime();

                        String user2ThirdIconurl = user2.getThirdIconurl();
                        String user2UserId = user2.getUserId();
                        int user2LogoTime =user2.getLogoTime();

                        // The logo time is widened from int to long before the URL is resolved.
                        String user1AvtarUrl = ImageUrls.resolveLogoUrlWithTime(user1UserId, (long) user1LogoTime, user1ThirdIconurl);
                        String user2AvtarUrl = ImageUrls.resolveLogoUrlWithTime(user2UserId, (long) user2LogoTime, user2ThirdIconurl);

                        // Avatars, names and name colours all follow the same `isSelf` swap, so
                        // each side's picture, name and colour always belong to the same user.
                        GlideManager.loaderCircle(getContext(), ivLeftAvatar, isSelf ? user1AvtarUrl : user2AvtarUrl);
                        GlideManager.loaderCircle(getContext(), ivRightAvatar, isSelf ? user2AvtarUrl : user1AvtarUrl);
                        tvLeftName.setText(isSelf ? user1Name : user2Name);
                        tvRightName.setText(isSelf ? user2Name : user1Name);
                        tvLeftName.setmInnerColor(isSelf ? "#4c89f0" : "#ff5cb1");
                        tvRightName.setmInnerColor(isSelf ? "#ff5cb1" : "#4c89f0");

                        // Starts the heart loop only once the animation has arrived; after this,
                        // `handleMessage` keeps it going.
                        handler.sendEmptyMessageDelayed(0, 1);
                    }
                });
    }


    /**
     * Each message spawns one heart and queues the next with a random delay from 0 to 499 ms. The
     * loop runs until `onDestroy` removes `what` 0 messages.
     */
    @Override
    public boolean handleMessage(Message msg) {

        showFloatingHearts();
        handler.sendEmptyMessageDelayed(0, (long) (new Random().nextDouble() * 500));

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        // Stops the self-rescheduling heart loop; without this, queued messages would keep calling
        // into the destroyed activity.
        handler.removeMessages(0);
    }

    /**
     * Each call builds a fresh emitter on `flAnim`. It uses a random x across the screen width, y
     * at the bottom edge, and one of `heartIcons` picked uniformly.
     */
    private void showFloatingHearts() {

        int startX = new Random().nextInt(AppUtils.getScreenWidth(this));
        int startY = AppUtils.getScreenHeight(this);
        int duration = 800;

        Drawable drawable;
        drawable = getResources().getDrawable(heartIcons[new Random().nextInt(heartIcons.length)]);

        ConfettiManager confettiManager = new ConfettiManager(flAnim, 1, drawable, 10000L);
        confettiManager.setScaleRange(0.8f, 1.1f);
        confettiManager.setVelocityAngleRange(0.09f, 0.15f, 225, 315);
        confettiManager.setDurationAndInterpolator(duration, new LinearInterpolator());
        confettiManager.startEmitting(startX, startY, 1, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The screenshot listener is registered only while the screen is in the foreground and
        // removed in `onPause`. Each screenshot opens a dialog showing the captured bitmap.
        setScreenshotListener(new OnScreenshotListener() {
            @Override
            public void onScreenshot(Bitmap bitmap) {
                final ScreenshotDialog screenshotDialog = new ScreenshotDialog(getContext(), bitmap);
                screenshotDialog.show();
        }});
    }

    @Override
    public void onPause() {
        super.onPause();

        removeScreenshotListener();
    }


    /**
     * Closes the screen after six seconds.
     */
    private void scheduleFinish() {
        Observable.timer(6000, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Finishes only when the subscription has been set and not yet disposed,
                        // so the timer does not close the screen once `onDestroy` has disposed it.
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
