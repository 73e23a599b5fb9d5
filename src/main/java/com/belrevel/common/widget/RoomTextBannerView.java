/*
 * Shows a list of strings one at a time in a ViewFlipper, moving through them with a ScrollTask
 * posted by postDelayed whose timing comes from XML attributes. readAttributes turns styled
 * attributes into text styling and flipper animation resources, then builds the flipper and posts
 * the first task. setDatas creates one SingleLinesTextView per string and calls scheduleStart,
 * which cancels the pending task, raises the shared restarting flag and waits two seconds before
 * starting again. Each ScrollTask run chains animators and an Rx timer: slide the current item
 * back in, flip to the next item, wait out the flip, scroll long text sideways, then post itself
 * again. The running, detached and restarting flags decide whether each step carries on.
 */
package com.belrevel.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belrevel.common_base.R;
import com.belrevel.surelive.DensityUtils;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.SimpleObserver;
import com.belrevel.surelive.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RoomTextBannerView extends RelativeLayout {
    /**
     * 水平垂直向左靠齐
     */
    private static final int GRAVITY_START = 0;
    /**
     * 水平垂直向中靠齐
     */
    private static final int GRAVITY_CENTER = 1;
    /**
     * 水平垂直向右靠齐
     */
    private static final int GRAVITY_END = 2;

    /**
     * 文案由下向上动画
     */
    private static final int DIRECTION_BOTTOM = 0;
    /**
     * 文案由上向下动画
     */
    private static final int DIRECTION_TOP = 1;
    /**
     * 文案由右向左动画
     */
    private static final int DIRECTION_RIGHT = 2;
    /**
     * 文案由左向右动画
     */
    private static final int DIRECTION_LEFT = 3;

    /**
     * 设置文字中划线
     */
    private static final int FLAGS_NONE = 0;
    /**
     * 设置文字下划线
     */
    private static final int FLAGS_PAINT = 1;

    /**
     * 正常字体样式
     */
    private static final int TYPEFACE_NORMAL = 0;
    /**
     * 加粗字体样式
     */
    private static final int TYPEFACE_BOLD = 1;
    /**
     * 倾斜字体样式
     */
    private static final int TYPEFACE_ITALIC = 2;
    /**
     * 加粗倾斜字体样式
     */
    private static final int TYPEFACE_BOLD_ITALIC = 3;

    /**
     * Strings being shown, stored by reference rather than copied. Item views and ScrollTask read
     * it by the flipper's displayed child index, so its size has to match the number of flipper
     * children.
     */
    private List<String> datas;

    /**
     * Milliseconds startScrolling waits before the first run; also part of the pause after an item
     * too short to scroll.
     */
    private int interval = 3000;

    /**
     * running is true from startScrolling until stopScrolling; detached makes startScrolling
     * refuse between onDetachedFromWindow and onAttachedToWindow.
     */
    private boolean running, detached;

    private boolean singleLine = false;

    private int textColor = 0xFF000000;

    /**
     * Kept in sp, because configureItem passes it to TextView.setTextSize(float), which takes sp.
     */
    private int textSize = 16;

    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    private boolean hasDirection = false;

    private int direction = DIRECTION_BOTTOM;

    /**
     * Flipper in and out animation resources. readAttributes replaces this default pair according
     * to the direction attribute.
     */
    @AnimRes
    private int inAnim = R.anim.anim_right_in;

    @AnimRes
    private int outAnim = R.anim.anim_left_out;

    private boolean hasAnimDuration = false;

    /**
     * Milliseconds forced onto both flipper animations; ScrollTask also waits this long after
     * showNext before touching the new item.
     */
    private int animDuration = 1500;

    /**
     * Holds the raw attribute value until readAttributes turns it into a Paint flag mask; -1 means
     * the attribute is absent.
     */
    private int flags = -1;

    /**
     * Style passed to setTypeface; readAttributes maps attribute values 0 to 3 to Typeface.NORMAL,
     * BOLD, ITALIC and BOLD_ITALIC and passes any other value through unchanged.
     */
    private int typeface = TYPEFACE_NORMAL;

    private ViewFlipper flipper;

    /**
     * Subscription for the two-second delay in scheduleStart, kept so a later scheduleStart can
     * cancel an earlier restart that is still pending.
     */
    private Disposable timerDisposable;

    /**
     * Linear, so the marquee moves the text at a constant speed.
     */
    private Interpolator interpolator = new LinearInterpolator();

    /**
     * A single instance, so removeCallbacks in stopScrolling can find and remove the posted task.
     */
    private ScrollTask scrollTask = new ScrollTask();

    /**
     * Passes null attrs, so every attribute takes its default, and the flipper is still built and
     * scrolling still posted.
     */
    public RoomTextBannerView(Context context) {
        this(context, null);
    }

    public RoomTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Besides reading attributes, this creates and adds the ViewFlipper and posts the first
     * ScrollTask, so it must run exactly once per instance, from a constructor.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray params = context.obtainStyledAttributes(
                attrs, R.styleable.TextBannerViewStyle, defStyleAttr, 0);

        interval = params.getInteger(R.styleable.TextBannerViewStyle_setInterval, interval);
        singleLine = params.getBoolean(R.styleable.TextBannerViewStyle_setSingleLine, false);
        textColor = params.getColor(R.styleable.TextBannerViewStyle_setTextColor, textColor);
        if (params.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
            // getDimension returns pixels, and dividing by scaledDensity turns them back into sp;
            // for example 45px at scaledDensity 3.0 gives 15.
            textSize = (int) params.getDimension(R.styleable.TextBannerViewStyle_setTextSize, textSize);
            textSize = Math.round(textSize / context.getResources().getDisplayMetrics().scaledDensity);
        }
        // Values outside 0 to 2 keep the default gravity, left and vertically centred.
        switch (params.getInt(R.styleable.TextBannerViewStyle_setGravity, GRAVITY_START)) {
            case GRAVITY_START:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_END:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            default:
                break;
        }

        hasAnimDuration = params.hasValue(R.styleable.TextBannerViewStyle_setAnimDuration);
        animDuration = params.getInt(R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);

        hasDirection = params.hasValue(R.styleable.TextBannerViewStyle_setDirection);
        direction = params.getInt(R.styleable.TextBannerViewStyle_setDirection, direction);
        // Without a direction attribute the pair is right-in and left-out; an unknown direction
        // value keeps the field defaults, which are the same pair.
        if (hasDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM:
                    inAnim = R.anim.anim_bottom_in;
                    outAnim = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP:
                    inAnim = R.anim.anim_top_in;
                    outAnim = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT:
                    inAnim = R.anim.anim_right_in;
                    outAnim = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT:
                    inAnim = R.anim.anim_left_in;
                    outAnim = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnim = R.anim.anim_right_in;
            outAnim = R.anim.anim_left_out;
        }

        // Attribute value 0 maps to strike-through and 1 maps to underline, each with
        // anti-aliasing; the -1 default and any other value give anti-aliasing only.
        flags = params.getInt(R.styleable.TextBannerViewStyle_setFlags, flags);
        switch (flags) {
            case FLAGS_NONE:
                flags = Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
                break;
            case FLAGS_PAINT:
                flags = Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG;
                break;
            default:
                flags = Paint.ANTI_ALIAS_FLAG;
                break;
        }

        typeface = params.getInt(R.styleable.TextBannerViewStyle_setTypeface, typeface);
        switch (typeface) {
            case TYPEFACE_NORMAL:
                typeface = Typeface.NORMAL;
                break;
            case TYPEFACE_BOLD:
                typeface = Typeface.BOLD;
                break;
            case TYPEFACE_ITALIC:
                typeface = Typeface.ITALIC;
                break;
            case TYPEFACE_BOLD_ITALIC:
                typeface = Typeface.BOLD_ITALIC;
                break;
            default:
                break;
        }
        // Recycled before the flipper is built; params must not be read after this call.
        params.recycle();

        // The flipper fills this layout, and every item view is one of its children.
        flipper = new ViewFlipper(getContext());
        flipper.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(flipper);
        // Posted before any data exists. If datas is still null or holds one item when the task
        // runs, ScrollTask stops scrolling, and only a later setDatas (through scheduleStart)
        // starts it again.
        startScrolling();
    }

    /**
     * Removes only the task that is waiting to run. An animator or Rx timer already under way
     * still finishes and may post the task again, but that run finds running false and ends there.
     */
    public void stopScrolling() {
        if (running) {
            removeCallbacks(scrollTask);
            running = false;
        }
    }

    /**
     * Ignored while already running or while detached, so repeated calls cannot stack posts; the
     * first run comes interval ms later.
     */
    public void startScrolling() {
        if (!running && !detached) {
            running = true;
            postDelayed(scrollTask, interval);
        }
    }

    /**
     * Loads new Animation objects and replaces their XML duration with animDuration; called just
     * before each showNext.
     */
    private void applyAnimations(@AnimRes int in, @AnimRes int out) {

        Animation animation = AnimationUtils.loadAnimation(getContext(), in);
        animation.setDuration(animDuration);
        flipper.setInAnimation(animation);

        Animation animation1 = AnimationUtils.loadAnimation(getContext(), out);
        animation1.setDuration(animDuration);
        flipper.setOutAnimation(animation1);
    }

    /**
     * Null is ignored. The views are rebuilt, and scheduleStart called, only when the size differs
     * from the previous list. A list of the same size only replaces the data, and each item's new
     * text appears when ScrollTask next configures that item.
     */
    public void setDatas(List<String> datas) {
        if (datas == null) {
            return;
        }

        boolean isChanged = this.datas == null || this.datas.size() != datas.size();
        this.datas = datas;
        if (isChanged && StringUtils.isListNotEmpty(this.datas)) {
            flipper.removeAllViews();
            for (int i = 0; i < this.datas.size(); i++) {
                SingleLinesTextView textView = new SingleLinesTextView(getContext());
                configureItem(textView, i);
                flipper.addView(textView, i);
            }
            scheduleStart();
        }
    }


    /**
     * Starts the cycle over. With the defaults, the first step runs 2 s from here plus the 3000 ms
     * interval in startScrolling, so 5 s after the call. Nothing more happens when datas holds
     * fewer than two items.
     */
    public void scheduleStart() {
        stopScrolling();
        // Set before the delay, so the ScrollTask callbacks that test restarting return early
        // instead of carrying the old cycle on.
        restarting = true;
        // Disposing the earlier timer leaves only the restart from the latest call pending.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        flipper.clearAnimation();
        Observable.timer(2, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SimpleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // Restart only when there is something to flip. stopScrolling clears
                        // running first, so startScrolling is not skipped.
                        if (datas != null && datas.size() > 1) {
                            flipper.clearAnimation();
                            stopScrolling();
                            startScrolling();
                        }
                    }
                });

    }

    /**
     * Sets the text from datas at position and applies the styling read in readAttributes.
     * ScrollTask calls it on the shown child before each animation, and this is how new text in a
     * list of the same size reaches the screen.
     */
    private void configureItem(SingleLinesTextView textView, int position) {
        textView.setText(datas.get(position));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setGravity(gravity);
        textView.setSelected(true);
        textView.setMarqueeRepeatLimit(-1);
        // setFlags replaces every paint flag with the mask from readAttributes; it does not add to
        // the existing flags.
        textView.getPaint().setFlags(flags);
        textView.setTypeface(null, typeface);
    }

    /**
     * Marks the view detached before stopping, so the timer in scheduleStart cannot restart
     * scrolling while the view is off-window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        stopScrolling();
    }

    /**
     * Clears detached and resumes; the next step comes interval ms later, provided datas has at
     * least two items.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        startScrolling();
    }

    /**
     * Moves the text left by its own measured width over 2000 ms at constant speed; for example, a
     * 400px line moves 200px per second and ends fully left of where it started. measure(0, 0)
     * uses UNSPECIFIED specs, which give the full unwrapped width. Returns null for text under
     * five characters, and callers then skip the marquee. The alpha animator keeps the text
     * opaque.
     */
    private AnimatorSet createMarqueeAnimator(TextView textView) {
        textView.measure(0, 0);
        int textWidth = textView.getMeasuredWidth();
        if (textView.getText().length() < 5) {
            return null;
        }
        ObjectAnimator translateAnimator = ObjectAnimator.
                ofFloat(textView, View.TRANSLATION_X, 0, -textWidth);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, 1, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.playTogether(translateAnimator, alphaAnimator);
        animatorSet.setTarget(textView);
        animatorSet.setInterpolator(interpolator);
        return animatorSet;
    }

    /**
     * Over 500 ms the view moves from one width to the left back into place while transparent,
     * then fades in once in position. The translation keyframes are -width, 0, 0 and the alpha
     * keyframes are 0, 0, 1. This also moves back a view that a marquee left shifted.
     */
    private AnimatorSet createSlideInAnimator(View view) {
        view.measure(0, 0);
        int textWidth = view.getMeasuredWidth();
        ObjectAnimator translateAnimator = ObjectAnimator.
                ofFloat(view, View.TRANSLATION_X, -textWidth, 0, 0);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(translateAnimator, alphaAnimator);
        animatorSet.setTarget(view);
        return animatorSet;
    }

    /**
     * Shared by scheduleStart and ScrollTask. It stays true from a scheduleStart call until the
     * next run clears it, and while it is true the ScrollTask callbacks stop their chain.
     */
    boolean restarting = false;

    class ScrollTask implements Runnable {
        private ScrollTask() {}

        @Override
        public void run() {
            // With fewer than two items, or after stopScrolling, this run ends the loop.
            if (running && datas != null && datas.size() > 1) {
                // First run after scheduleStart: scroll the current item in place if it is long
                // enough, and come back 200 ms after the scroll ends. Otherwise fall through to
                // the normal step.
                if (restarting) {
                    restarting = false;
                    // The cast holds because setDatas adds only SingleLinesTextView children.
                    SingleLinesTextView textView = (SingleLinesTextView) flipper.getCurrentView();
                    configureItem(textView, flipper.getDisplayedChild());
                    AnimatorSet marqueeAnimator = createMarqueeAnimator(textView);
                    if (marqueeAnimator != null) {
                        marqueeAnimator.start();
                        marqueeAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                postDelayed(scrollTask, 200);
                            }
                        });
                        return;
                    }
                }
                // Normal step: slide the current item back in and fade it up, then flip to the
                // next item.
                SingleLinesTextView textView = (SingleLinesTextView) flipper.getCurrentView();
                configureItem(textView, flipper.getDisplayedChild());
                AnimatorSet slideInAnimator = createSlideInAnimator(textView);
                slideInAnimator.start();
                slideInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator slideIn) {
                        // A scheduleStart during the slide-in abandons this chain; the restart
                        // posts its own task.
                        if (restarting) {
                            return;
                        }
                        applyAnimations(inAnim, outAnim);
                        // showNext wraps from the last child back to the first, so the items loop.
                        flipper.showNext();
                        // Waits for the flip animation to end before configuring the newly shown
                        // item.
                        Observable.timer(animDuration, TimeUnit.MILLISECONDS)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new SimpleObserver<Long>() {
                                    @Override
                                    public void onComplete() {
                                        if (restarting) {

                                            return;
                                        }
                                        SingleLinesTextView textView = (SingleLinesTextView) flipper.getCurrentView();
                                        configureItem(textView, flipper.getDisplayedChild());
                                        AnimatorSet marqueeAnimator = createMarqueeAnimator(textView);
                                        // Short text does not scroll; the next step is posted
                                        // after interval + animDuration, which is 4500 ms with the
                                        // defaults.
                                        if (marqueeAnimator == null) {
                                            textView.setAlpha(1);
                                            textView.clearAnimation();
                                            postDelayed(scrollTask, interval + animDuration);
                                            return;
                                        }

                                        marqueeAnimator.start();
                                        marqueeAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                if (restarting) {
                                                    return;
                                                }
                                                // Opacity is reset, and the next step is posted 200
                                                // ms after the marquee finishes.
                                                textView.setAlpha(1);
                                                textView.clearAnimation();
                                                postDelayed(scrollTask, 200);
                                            }
                                        });

                                    }
                                });
                    }
                });
            } else {
                // Clears running, so a later startScrolling can post again.
                stopScrolling();
            }
        }
    }

}
