package com.belrevel.surelive;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that does nothing, for listeners that want only some of its calls.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
