package com.belrevel.surelive;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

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
}
