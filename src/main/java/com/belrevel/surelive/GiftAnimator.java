/*
 * Plays a gift animation inside a container view. A large gift icon pops in at a horizontal slot,
 * and copies of the icon then fly from there to each point listed in the gift message. showGift
 * starts this intro sequence only when nothing is running, and it queues one set of fly animations
 * on every call. GiftEndListener chains the sets by starting the next queued set when the current
 * one ends. When a set ends with the queue empty, the callback is told that all animations
 * finished, the big icon fades out, and the running flag and sender fields are cleared.
 */
package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrevel.common.http.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class GiftAnimator
{
    private Context                 context;
    private RelativeLayout          container;
    private Position                position;
    /**
     * The large icon for the current run. Only the first showGift of a run creates it, and
     * hideGiftView removes it and sets it to null.
     */
    private ImageView               giftView;
    /** 礼物图片显示尺寸 */
    private int                     giftSize;
    /**
     * One layout-params object shared by the big icon and every fly view; each is giftSize by
     * giftSize pixels.
     */
    private FrameLayout.LayoutParams layoutParams;
    //加速动画
    private Interpolator            interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Pending fly-animation sets in first-in, first-out order. Each showGift call adds one, and
     * GiftEndListener starts them one at a time.
     */
    private List<Animator>          animQueue    = new ArrayList<>();
    /**
     * True from the start of the intro until the last queued set ends or reset is called.
     */
    private boolean                 running      = false;
    /**
     * Sender and gift of the latest showGift call, read by callers through the getters. The sender
     * fields are cleared when a run ends; giftId is not.
     */
    private String                  senderId;
    private String                  senderName;
    private String                  giftId;
    private Callback                callback;

    public GiftAnimator(Context context, RelativeLayout container,
                        Position position) {
        this.context = context;
        this.container = container;
        this.position = position;
        this.giftSize = DensityUtils.dpToPx(50.0F);
        this.layoutParams = new FrameLayout.LayoutParams(giftSize, giftSize);
    }

    /**
     * Pops the icon in over 300 ms. It stays at startX, moves down from startY to a quarter of the
     * container height plus 30 dp, fades from 0.3 to full alpha and grows from 1.0 to 1.8 scale.
     * The outer set's duration overrides each child's, so all five animators run together for 300
     * ms.
     */
    private AnimatorSet createPopAnimator(View view, float startX, float startY) {
        //x轴移动动画
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{startX, startX});
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{startY, this.container.getHeight() / 4 + DensityUtils.dpToPx(30.0F)});
        AnimatorSet enlargeAnimator = new AnimatorSet();
        enlargeAnimator.setInterpolator(this.interpolator);
        enlargeAnimator.setDuration(300L);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.3F, 1.0F});

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 1.8F});

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 1.8F});

        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(200L);
        scaleAnimator.setInterpolator(this.interpolator);
        scaleAnimator.playTogether(new Animator[]{alphaAnimator, scaleXAnimator, scaleYAnimator});
        scaleAnimator.setTarget(view);

        enlargeAnimator.playTogether(new Animator[]{alphaAnimator, scaleXAnimator, scaleYAnimator, translateX, translateY});
        enlargeAnimator.setTarget(view);
        return enlargeAnimator;
    }

    /**
     * Settles the icon over 250 ms. It rises 15 dp, from where the pop ended to a quarter of the
     * container height plus 15 dp, and shrinks from 1.8 to 1.5 scale, which are the values
     * createFloatAnimator starts from.
     */
    private AnimatorSet createSettleAnimator(View view) {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                new float[]{this.container.getHeight() / 4 + DensityUtils.dpToPx(30.0F), this.container.getHeight() / 4 + DensityUtils.dpToPx(15.0F)});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.8F, 1.5F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.8F, 1.5F});
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(250L);
        scaleAnimator.setInterpolator(this.interpolator);
        scaleAnimator.playTogether(new Animator[]{translateY, scaleXAnimator, scaleYAnimator});
        scaleAnimator.setTarget(view);
        return scaleAnimator;
    }

    public boolean isRunning() {
        return this.running;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public String getGiftId() {
        return this.giftId;
    }

    public String getSenderId() {
        return this.senderId;
    }

    /**
     * Returns without doing anything for a null gift or for one with no points; otherwise it
     * records the sender and gift for the getters.
     */
    public void showGift(final GiftMessage gift) {
        if ((gift == null) || (gift.getPoints() == null) || (gift.getPoints().size() == 0)) {
            return;
        }
        this.senderId=gift.getSenderId();
        this.senderName=gift.getSenderName();
        this.giftId=gift.getGift().getGiftid();
        float screenPaddingX;
        // The slot centres the icon on a quarter, half or three quarters of the width. Example:
        // for a container 1080 px wide and a giftSize of 150 px, LEFT gives 270 - 75 = 195, CENTER
        // gives 540 - 75 = 465 and RIGHT gives 810 - 75 = 735.
        if (GiftAnimator.this.position == Position.LEFT) {
            screenPaddingX = this.container.getWidth() / 4.0F - this.giftSize / 2;
        } else if (GiftAnimator.this.position == Position.RIGHT) {
            screenPaddingX = this.container.getWidth() * 3 / 4.0F - this.giftSize / 2;
        } else {
            screenPaddingX = this.container.getWidth() / 2.0F - this.giftSize / 2;
        }
        // The intro is built only when no run is in progress; later calls during a run only queue
        // fly sets and reuse the big icon already shown. The intro plays pop, then a 100 ms hold
        // at full alpha, then settle, and its end listener starts the first queued set.
        if ((this.animQueue.size() == 0) && (!running)) {
            this.giftView = new ImageView(this.context);
            AnimatorSet animatorSet = new AnimatorSet();
            GlideManager.loader(GiftAnimator.this.context, GiftAnimator.this.giftView,
                    ImageUrls.giftImageUrl(gift.getGift().getGiftid()), R.mipmap.gift_zs);
            GiftAnimator.this.giftView.setLayoutParams(GiftAnimator.this.layoutParams);
            ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(GiftAnimator.this.giftView, View.ALPHA, new float[]{1.0F, 1.0F});
            holdAnimator.setDuration(100L);
            animatorSet.playSequentially(new Animator[]{GiftAnimator.this.createPopAnimator(GiftAnimator.this.giftView, screenPaddingX, -50.0F), holdAnimator, GiftAnimator.this.createSettleAnimator(GiftAnimator.this.giftView)});
            animatorSet.setInterpolator(GiftAnimator.this.interpolator);
            animatorSet.setTarget(GiftAnimator.this.giftView);
            animatorSet.addListener(new GiftAnimator.GiftEndListener(gift));
            GiftAnimator.this.container.addView(GiftAnimator.this.giftView);
            GiftAnimator.this.running = true;
            animatorSet.start();
        }
        // One fly view is made per point, and all of them start together as a single set. The set
        // is queued rather than started, so it runs only when the intro or the previous set ends.
        List<Animator> list=new ArrayList<>();
        AnimatorSet animatorSet = new AnimatorSet();
        for (int i = 0; i < gift.getPoints().size(); i++) {
            final float x = gift.getPoints().get(i).x;
            final float y = gift.getPoints().get(i).y;
            ImageView flyView = new ImageView(GiftAnimator.this.context);
            GlideManager.loader(GiftAnimator.this.context,flyView,ImageUrls.giftImageUrl(gift.getGift().getGiftid()),R.mipmap.gift_zs);
            flyView.setLayoutParams(GiftAnimator.this.layoutParams);
            flyView.setVisibility(View.INVISIBLE);
            // Each fly view is inserted just below the last child, so in a fresh run the big icon,
            // added last, stays drawn on top of the flying copies.
            GiftAnimator.this.container.addView(flyView, this.container.getChildCount() - 1);
            Animator animator = GiftAnimator.this.createFlyAnimator(flyView, screenPaddingX, -50.0F, x, y);
            animator.addListener(new GiftAnimator.FlyViewListener(flyView));
            list.add(animator);
        }
        animatorSet.playTogether(list);
        // The same end listener either chains to the next queued set or, if none remains, finishes
        // the run.
        animatorSet.addListener(new GiftEndListener(gift));
        GiftAnimator.this.animQueue.add(animatorSet);
    }

    /**
     * Only clears the flag and the pending queue. Animations already started keep running, and
     * their listeners still fire when they end.
     */
    public void reset() {
        this.running = false;
        if (this.animQueue != null) {
            this.animQueue.clear();
        }
    }

    /**
     * Fades the big icon out over 30 ms, then removes it from the container and drops the
     * reference.
     */
    private void hideGiftView() {
        if (this.giftView == null) {
            return;
        }
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this.giftView, View.ALPHA, new float[]{1.0F, 0.0F});
        fadeOutAnimator.setDuration(30L);
        fadeOutAnimator.start();
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (GiftAnimator.this.giftView != null) {
                    GiftAnimator.this.container.removeView(GiftAnimator.this.giftView);
                    GiftAnimator.this.giftView = null;
                }
            }
        });
    }

    /**
     * Removes and returns the oldest queued set, or returns null when the queue is empty.
     */
    private synchronized Animator pollAnimator() {
        Animator animator = null;
        if (this.animQueue.size() != 0) {
            animator = this.animQueue.get(0);
            this.animQueue.remove(0);
        }
        return animator;
    }

    /**
     * Wraps the float motion from createFloatAnimator in its own set for one fly view.
     */
    private Animator createFlyAnimator(View view, float startX, float startY, float endX, float endY) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 1.0F});
        alphaAnimator.setDuration(100L);
        animatorSet.playSequentially(new Animator[]{createFloatAnimator(view, startX, endX, endY)});
        animatorSet.setInterpolator(this.interpolator);
        animatorSet.setTarget(view);
        return animatorSet;
    }

    /**
     * Moves a fly view over 500 ms from startX at the settle height to (endX, endY), shrinking it
     * from 1.5 to 0.5 scale, so it begins where the settle left the big icon. Example: with a
     * container 1600 px high and 15 dp equal to 45 px, the start height is 400 + 45 = 445.
     */
    private AnimatorSet createFloatAnimator(View view, float startX, float endX, float endY) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, new float[]{startX, endX});
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{this.container.getHeight() / 4 + DensityUtils.dpToPx(15.0F), endY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(500L);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 1.0F});
        ObjectAnimator scaleDisappearAnimator =ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.5F, 0.5F});
        ObjectAnimator scaleYdisappearAnimator =ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.5F, 0.5F});
        AnimatorSet disappearAnimator=new AnimatorSet();
        disappearAnimator.setDuration(500L);
        disappearAnimator.setInterpolator(new LinearInterpolator());
        disappearAnimator.playTogether(new Animator[]{scaleDisappearAnimator, alphaAnimator, scaleYdisappearAnimator});
        disappearAnimator.setTarget(view);
        animatorSet.playTogether(new Animator[]{alphaAnimator, scaleDisappearAnimator, scaleYdisappearAnimator, translateX, translateY});
        animatorSet.setTarget(view);
        return animatorSet;
    }

    /**
     * Scales a view from 1.0 to 1.5 over 300 ms at a constant rate.
     */
    private AnimatorSet createScaleUpAnimator(View view) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 1.5F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 1.5F});
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(300L);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        scaleAnimator.setTarget(view);
        return scaleAnimator;
    }

    /**
     * Alpha is held at 1, so the view only shrinks, from 1.5 to 0.5 scale, over 500 ms at a
     * constant rate.
     */
    private AnimatorSet createFadeAnimator(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 1.0F});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.5F, 0.5F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.5F, 0.5F});
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.setDuration(500L);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.playTogether(new Animator[]{scaleXAnimator, alphaAnimator, scaleYAnimator});
        scaleAnimator.setTarget(view);
        return scaleAnimator;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Keeps a fly view hidden until 30 ms after its animation starts, and removes it from the
     * container when the animation ends.
     */
    class FlyViewListener extends AnimatorListenerAdapter {
        private View view;

        public FlyViewListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
            this.view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FlyViewListener.this.view.setVisibility(View.VISIBLE);
                }
            }, 30L);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            GiftAnimator.this.container.removeView(view);
        }
    }

    /**
     * Ends one step of a run: if another fly set is queued it is started, otherwise the run is
     * finished.
     */
    class GiftEndListener extends AnimatorListenerAdapter {
        private GiftMessage gift;

        public GiftEndListener(GiftMessage gift) {
            this.gift = gift;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            Animator poll = GiftAnimator.this.pollAnimator();
            if (poll != null) {
                poll.start();
            } else {
                // onAllFinished is called at once, while onGiftFinished is posted 100 ms later
                // with the gift whose set ended last.
                if (GiftAnimator.this.callback != null) {
                    GiftAnimator.this.callback.onAllFinished(GiftAnimator.this);
                }
                GiftAnimator.this.hideGiftView();
                GiftAnimator.this.animQueue.clear();
                if (GiftAnimator.this.callback != null) {
                     GiftAnimator.this.container.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                  GiftAnimator.this.callback.onGiftFinished(GiftEndListener.this.gift);
                                }
                            },100L);
                }
                // Clearing the flag here lets the next showGift start a new intro.
                GiftAnimator.this.running = false;
                GiftAnimator.this.senderId = null;
                GiftAnimator.this.senderName = null;
            }
        }
    }

    /**
     * Notified by GiftEndListener when a run ends.
     */
    public interface Callback {
        void onGiftFinished(GiftMessage gift);

        void onAllFinished(GiftAnimator animator);
    }

    /**
     * The horizontal slot where the big icon pops in: a quarter, half or three quarters of the
     * container width.
     */
    public enum Position {
        LEFT,CENTER,RIGHT;
    }
}
