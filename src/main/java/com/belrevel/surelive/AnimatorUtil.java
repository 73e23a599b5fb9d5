package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The room's small view animations.
 */
public class AnimatorUtil {

    /** Moves the view sideways from fromX to toX (pixels) after startDelay ms, over duration ms. */
    public static ObjectAnimator slideIn(View view, float fromX, float toX, long startDelay, long duration,
                                         TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /** A PK score gain ("+100"): the text rises and fades out over a second. */
    public static Animator createScoreAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.getHeight()),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
        set.setDuration(1000);
        return set;
    }

    /** Folds a panel up towards its top edge (300 ms). */
    public static Animation collapseAnimation(Context context) {
        Animation animation = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        return animation;
    }

    /** Unfolds a panel down from its top edge (300 ms). */
    public static Animation expandAnimation(Context context) {
        Animation animation = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        return animation;
    }
}
