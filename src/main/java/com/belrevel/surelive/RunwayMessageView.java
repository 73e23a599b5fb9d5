/*
 * Shows queued text messages one at a time as a banner scrolling across the activity's content
 * view, over a WebP background fetched through CachedUrlLoader. Each message inflates a fresh
 * layout and adds a single-line white text view, then runs a short fade-in on the banner and a
 * scroll on the text. When the text animation ends, the banner is removed and the next string is
 * shown, or playing is cleared if none remain. Tapping the banner's inner layout passes the
 * message text to the ClickListener.
 */
package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrevel.common.widget.SingleLinesTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RunwayMessageView {
    private Activity activity;
    private ViewGroup container;

    /**
     * Only strings still waiting are kept here; the one on screen was already removed by poll.
     */
    private List<String> queue = new ArrayList<>();
    private boolean playing = false;

    /**
     * The banner on screen; the exit animation's end listener removes it through this field.
     */
    private View playView;


    public RunwayMessageView(Activity activity) {
        this.activity = activity;
        container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

    }

    public void enqueue(final String item) {
        queue.add(item);

        // Only a string reaching an empty queue while idle starts the chain; later ones are picked
        // up when the current exit animation ends.
        if (queue.size() == 1 && !playing) {
            playing = true;
            String ritem = poll();
            showText(ritem);
        }
    }

    /**
     * Over 500 ms the banner slides from 25 dp to 20 dp on X and stays at 0 on Y. The alpha
     * keyframes 0,1,1,1,1 reach full opacity a quarter of the way through the interpolated
     * progress.
     */
    private AnimatorSet createEnterAnimator(View playView) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(playView, View.TRANSLATION_X, DensityUtils.dp(25), DensityUtils.dp(20));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(playView, View.TRANSLATION_Y, 0, 0, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(playView, View.ALPHA, 0f, 1f, 1f, 1f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(500);
        enter.setInterpolator(accelerateInterpolator);
        enter.playTogether(translationX, alpha, translationY);
        enter.setTarget(playView);
        return enter;
    }


    private void showText(final String text) {
        // The background animation is fetched through CachedUrlLoader for every message.
        // subscribeOn(io) runs both the load and the decode in map off the main thread.
        CachedUrlLoader.loadAndCache(ImageUrls.webpAnimUrlWithVersion("server_runway",2)).map(new Function<InputStream, WebpSequenceDrawable>() {


            public WebpSequenceDrawable decodeSequence(final InputStream gif) throws Exception {
                FrameSequence fs;
                try {
                    fs = FrameSequence.decodeStream(gif);
                } finally {
                    gif.close();
                }
                WebpSequenceDrawable drawable = new WebpSequenceDrawable(fs);
                // The banner's lifetime is set by the text exit animation, not by this drawable
                // finishing.
                drawable.setLoopCount(-1);
                drawable.setLoopBehavior(1);
                return drawable;
            }

            @Override
            public WebpSequenceDrawable apply(InputStream inputStream) throws Exception {
                return decodeSequence(inputStream);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {


            @Override
            public void onSuccess(WebpSequenceDrawable gif) {
                try {
                    // Inflated without a parent, so the FrameLayout params below give it a
                    // wrap-content width and a 200 dp height inside the container.
                    playView = View.inflate(activity, R.layout.layout_play_text, null);

                    ImageView ivImage = (ImageView) playView.findViewById(R.id.iv_image);
                    // Built in code rather than from the layout, full width and centred inside
                    // rl_gun.
                    SingleLinesTextView ivContent = new SingleLinesTextView(activity);
                    ivContent.setTextColor(Color.WHITE);
                    ivContent.setSingleLine(true);
                    ivContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    RelativeLayout gun = (RelativeLayout) playView.findViewById(R.id.rl_gun);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    FrameLayout.LayoutParams playViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp(200));
                    playView.setLayoutParams(playViewParams);

                    ivContent.setLayoutParams(contentParams);
                    ivImage.setImageDrawable(gif);
                    ivContent.setText(text);
                    gun.addView(ivContent);

                    container.addView(playView);

                    // The enter animation moves the whole banner, while the exit animation moves
                    // only the text; both start in the same frame.
                    createEnterAnimator(playView).start();
                    AnimatorSet exitAnimator = createExitAnimator(ivContent);
                    exitAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (playView != null) {
                                String item = poll();
                                // The old banner is removed before showText, and showText replaces
                                // playView only after its asynchronous load finishes.
                                container.removeView(playView);
                                if (item != null) {
                                    showText(item);
                                } else {
                                    // With nothing left, clearing the flag lets the next enqueue
                                    // call start a new chain.
                                    playing = false;
                                }
                            }
                        }
                    });
                    exitAnimator.start();
                    // Each banner's listener captures its own text, so a tap reports the message
                    // that banner shows.
                    gun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener!=null) {
                                listener.onClick2(text);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Removes and returns the head, or null when empty; the exit listener uses null to stop the
     * chain.
     */
    private synchronized String poll() {
        String item = null;
        if (queue.size() != 0) {
            item = queue.get(0);
            queue.remove(0);
        }
        return item;
    }


    /**
     * Shared by every animator built here: the enter set eases in and out, while the exit sequence
     * moves linearly.
     */
    private Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Runs 7.5 s in total. First, 5,000 ms take the text from 180 dp through 0 to -180 dp; then
     * 2,500 ms take it from -180 to -360 dp. Both legs cover 72 dp per second under the linear
     * interpolator, so the scroll keeps a steady speed across the join.
     */
    private AnimatorSet createExitAnimator(View playView) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(playView, View.TRANSLATION_X, DensityUtils.dp(180), 0, -DensityUtils.dp(180));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(playView, View.TRANSLATION_Y, 0, 0, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(playView, View.ALPHA, 1f, 1f, 1f);
        ObjectAnimator repeat = ObjectAnimator.ofFloat(playView, View.TRANSLATION_X, -DensityUtils.dp(180), -DensityUtils.dp(360));
        repeat.setDuration(2500);
        AnimatorSet exit = new AnimatorSet();
        exit.setDuration(5000);
        exit.playTogether(translationX, alpha, translationY);
        exit.setTarget(playView);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(exit, repeat);
        all.setInterpolator(linearInterpolator);
        return all;
    }

    /**
     * Implemented by the host to react to a banner tap; it receives the text of the tapped
     * message.
     */
    public interface ClickListener {
        void onClick2(String text);
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

}
