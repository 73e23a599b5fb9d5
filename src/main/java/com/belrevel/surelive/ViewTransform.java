/*
 * Snapshots a View's size, translation, scale and alpha and stores each snapshot on the view as a
 * tag under a resource-id key, so one view can hold several named states at once. capture records
 * the live values, getState reads a stored snapshot, and restoreState applies one instantly.
 * animateTo builds a 200 ms animator from the view's current look toward a stored state. The with
 * and By methods edit a snapshot in place and return it for chaining.
 */
package com.belrevel.surelive;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 管理View的变换。
 */
public class ViewTransform {

    /**
     * The state keys are resource ids, which View.setTag(int, Object) requires for keyed tags.
     */
    static final int STATE_ORIGIN = R.id.state_origin; // 保存原始状态
    static final int STATE_THUMB = R.id.state_thumb; // 保存缩略态
    static final int STATE_DEFAULT = R.id.state_default;
    static final int STATE_CURRENT = R.id.state_current; // 当前状态
    static final int STATE_TEMP = R.id.state_temp;
    static final int STATE_TOUCH_DRAG = R.id.state_touch_drag; // 图片拖动变换
    static final int STATE_EXIT = R.id.state_exit;
    static final int STATE_TOUCH_SCALE = R.id.state_touch_scale;

    public float scaleX;
    public float scaleY;

    public int width;
    public int height;
    public float translationX;
    public float translationY;
    public float alpha;

    /**
     * The tag key this snapshot was created for; copyState gives its replica a new key rather than
     * this one.
     */
    public int tagKey;

    private ViewTransform(int tagKey) {
        this.tagKey = tagKey;
    }

    /**
     * 抓取View当前的变换属性
     */
    public static ViewTransform capture(View view, int tagKey) {
        if (null == view) {
            return null;
        }
        // An existing snapshot under the key is reused and overwritten, so anyone holding the
        // earlier object sees the new values.
        ViewTransform state = getState(view, tagKey);
        if (null == state) {
            state = new ViewTransform(tagKey);
            view.setTag(tagKey, state);
        }

        state.width = view.getWidth();
        state.height = view.getHeight();
        state.translationX = view.getTranslationX();
        state.translationY = view.getTranslationY();

        state.scaleX = view.getScaleX();
        state.scaleY = view.getScaleY();

        state.alpha = view.getAlpha();
        return state;
    }

    public static ViewTransform getState(View view, int tagKey) {

        if (null == view) {
            return null;
        }
        // A tag that is present but not a ViewTransform throws ClassCastException here.
        return (view.getTag(tagKey) != null ? (ViewTransform) view.getTag(tagKey) : null);
    }

    public static void clearState(View view, int tagKey) {
        if (null == view) {
            return;
        }
        view.setTag(tagKey, null);
    }

    /**
     * The replica is not stored on any view; getState finds it only after a caller tags it onto
     * one.
     */
    public static ViewTransform copyState(ViewTransform state, int tagKey) {
        ViewTransform replica = new ViewTransform(tagKey);
        replica.width = state.width;
        replica.height = state.height;
        replica.translationX = state.translationX;
        replica.translationY = state.translationY;
        replica.scaleX = state.scaleX;
        replica.scaleY = state.scaleY;
        replica.alpha = state.alpha;
        return replica;
    }

    public static void restoreState(View view, int tagKey) {
        ViewTransform state = ViewTransform.getState(view, tagKey);
        if (state != null) {
            view.setTranslationX(state.translationX);
            view.setTranslationY(state.translationY);
            view.setScaleX(state.scaleX);
            view.setScaleY(state.scaleY);
            view.setAlpha(state.alpha);
            // Layout params are changed, and a layout requested, only when the stored size
            // differs; the view must already have layout params.
            if (view.getLayoutParams().width != state.width || view.getLayoutParams().height != state.height) {
                view.getLayoutParams().width = state.width;
                view.getLayoutParams().height = state.height;
                view.requestLayout();
            }
        }
    }

    public static AnimatorHandle animateTo(View view, int tagKey) {
        ValueAnimator animator = null;
        if (null != view) {

            // Recording into STATE_CURRENT overwrites any earlier snapshot under that key.
            final ViewTransform from = ViewTransform.capture(view, STATE_CURRENT);
            // Example: a view that has not been measured reports 0 x 0; if STATE_ORIGIN holds 200
            // x 300, the animation starts from 200 x 300 instead.
            if (from.width == 0 && from.height == 0) { // 如果由于初始化的视图，导致大小为0的情况，需要纠正
                ViewTransform state_origin = ViewTransform.getState(view, STATE_ORIGIN);
                if (state_origin != null) {
                    from.withWidth(state_origin.width).withHeight(state_origin.height);
                }
            }
            final ViewTransform to = ViewTransform.getState(view, tagKey);
            // With no snapshot under tagKey, the handle wraps a null animator and addListener on
            // it does nothing.
            if (null != to) {
                // The animator is returned unstarted; the caller starts it through getAnimator.
                animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        float progress = (Float) animation.getAnimatedValue();
                        // Linear interpolation: going from translationX 0 to 100, progress 0.25
                        // gives 25.
                        view.setTranslationX(from.translationX + (to.translationX - from.translationX) * progress);
                        view.setTranslationY(from.translationY + (to.translationY - from.translationY) * progress);

                        view.setScaleX(from.scaleX + (to.scaleX - from.scaleX) * progress);
                        view.setScaleY(from.scaleY + (to.scaleY - from.scaleY) * progress);

                        view.setAlpha(from.alpha + (to.alpha - from.alpha) * progress);

                        // 不允许宽高为0
                        if (from.width != to.width && from.height != to.height && to.width != 0 && to.height != 0) {
                            // Size changes only when width and height both differ and the target
                            // is nonzero. Going from 100 x 200 to 300 x 200 keeps the size and
                            // animates only the other properties.
                            view.getLayoutParams().width = (int) (from.width + (to.width - from.width) * progress);
                            view.getLayoutParams().height = (int) (from.height + (to.height - from.height) * progress);
                            view.requestLayout();
                        }
                    }

                });
            }
        }
        return new AnimatorHandle(animator);
    }

    public ViewTransform withScaleX(float scaleX) {
        this.scaleX = scaleX;
        return this;
    }

    public ViewTransform scaleXBy(float scaleXBy) {
        // Multiplies rather than sets: scaleX 2 scaled by 1.5 gives 3.
        this.scaleX *= scaleXBy;
        return this;
    }

    public ViewTransform withScaleY(float scaleY) {
        this.scaleY = scaleY;
        return this;
    }

    ViewTransform scaleYBy(float scaleYBy) {
        this.scaleY *= scaleYBy;
        return this;
    }

    public ViewTransform withWidth(int width) {
        this.width = width;
        return this;
    }

    public ViewTransform withHeight(int height) {
        this.height = height;
        return this;
    }

    public ViewTransform withTranslationX(float translationX) {
        this.translationX = translationX;
        return this;
    }

    public ViewTransform withTranslationY(float translationY) {
        this.translationY = translationY;
        return this;
    }

    public ViewTransform withAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Wraps the animator so listeners can be chained even when animateTo had nothing to animate.
     */
    public static class AnimatorHandle {

        ValueAnimator animator;

        AnimatorHandle(ValueAnimator animator) {
            this.animator = animator;
        }

        public AnimatorHandle addListener(Animator.AnimatorListener listener) {
            if (animator != null) {
                animator.addListener(listener);
            }
            return this;
        }

        public ValueAnimator getAnimator() {
            return animator;
        }
    }
}
