/*
 * Animates each particle as an ImageView added to the parent. throwOne picks an image, scale,
 * launch angle, speed and turn from the configured ranges. It computes the end offset from speed
 * times time to live plus half the pull times its square, and runs it as one ViewPropertyAnimator.
 * Two delayed posts on a main-thread Handler then fade the particle and remove it. The setters
 * return the manager for chaining and should come before the throws, since each throw reads the
 * fields when it runs; alive counts particles on screen and caps them at maxParticles.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Confetti: small images thrown from a point into a parent view, each flying for its time to live at a
 * random speed (px per ms) and angle (degrees, 0 right, 90 down), turning, scaled at random and fading out
 * at its end, then removed. emit/startEmitting throw some per second for a while, oneShot throws a number at
 * once from a view's centre.
 */
public class ConfettiManager {
    /**
     * throwOne does nothing while this is null.
     */
    private final ViewGroup parent;
    private final Drawable[] images;
    private final int maxParticles;
    /**
     * Not final, because setDurationAndInterpolator replaces it. setRotationSpeedRange and
     * setFadeOut read it at the moment they are called.
     */
    private long timeToLive;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * With both bounds at 1 and every other range at 0, a particle keeps its size and neither
     * moves nor turns.
     */
    private float minScale = 1f, maxScale = 1f;
    private float minSpeed, maxSpeed;
    private int minAngle, maxAngle;
    private float minRotation, maxRotation;
    private float acceleration;
    private int accelerationAngle;
    /**
     * Zero until setFadeOut is called. The fade is then posted for the same moment as the removal,
     * so the particle vanishes without a visible fade.
     */
    private long fadeOut;
    private Interpolator fadeInterpolator = new LinearInterpolator();
    private Interpolator moveInterpolator = new LinearInterpolator();
    private int alive;

    public ConfettiManager(ViewGroup parent, int maxParticles, Drawable image, long timeToLive) {
        this.parent = parent;
        this.maxParticles = maxParticles;
        this.images = new Drawable[]{image};
        this.timeToLive = timeToLive;
    }

    public ConfettiManager(Context context, int maxParticles, int[] imageIds, long timeToLive) {
        // The context must be an Activity. The cast picks the activity's content view as the
        // parent.
        this.parent = ((Activity) context).findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.images = new Drawable[imageIds.length];
        for (int i = 0; i < imageIds.length; i++) {
            images[i] = context.getResources().getDrawable(imageIds[i]);
        }
        this.timeToLive = timeToLive;
    }

    public ConfettiManager setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
        return this;
    }

    public ConfettiManager setSpeedAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ConfettiManager setVelocityAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        return setSpeedAndAngleRange(minSpeed, maxSpeed, minAngle, maxAngle);
    }

    /** The turn over a particle's life, degrees. */
    public ConfettiManager setRotationRange(float min, float max) {
        minRotation = min;
        maxRotation = max;
        return this;
    }

    /** The turn per second, degrees. */
    public ConfettiManager setRotationSpeedRange(float min, float max) {
        // Turns a rate into a total over the current timeToLive: 180 degrees a second with a 2000
        // ms life gives 360 degrees. Call it after setDurationAndInterpolator, or the old life is
        // used.
        return setRotationRange(min * timeToLive / 1000f, max * timeToLive / 1000f);
    }

    /** A constant pull (px per ms²) in one direction (degrees). */
    public ConfettiManager setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ConfettiManager setFadeOut(long millis, Interpolator interpolator) {
        // Capped at the current life so the fade never starts before the throw: 800 ms with a 500
        // ms life becomes 500.
        fadeOut = Math.min(millis, timeToLive);
        fadeInterpolator = interpolator;
        return this;
    }

    public ConfettiManager setDurationAndInterpolator(long timeToLive, Interpolator interpolator) {
        // Affects later throws only. fadeOut and a rotation set through setRotationSpeedRange keep
        // the values computed from the old life.
        this.timeToLive = timeToLive;
        moveInterpolator = interpolator;
        return this;
    }

    /** Throws perSecond particles a second from (x, y) of the parent for emittingTime ms. */
    public void emit(final int x, final int y, int perSecond, long emittingTime) {
        // Spacing between throws in ms. 20 a second gives 50; perSecond of 0 or below counts as 1,
        // giving 1000.
        long step = 1000L / Math.max(1, perSecond);
        // Schedules every throw now, at 0, step, 2·step and so on below emittingTime. 20 a second
        // for 1000 ms posts 20 throws at 0 to 950; an emittingTime of 0 still posts one at 0.
        for (long at = 0; at < Math.max(emittingTime, 1); at += step) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    throwOne(x, y, moveInterpolator);
                }
            }, at);
        }
    }

    public void startEmitting(int x, int y, int perSecond, long emittingTime) {
        emit(x, y, perSecond, emittingTime);
    }

    /** Throws count particles at once from the centre of the view. */
    public void oneShot(View from, int count, Interpolator interpolator) {
        int[] at = new int[2];
        int[] origin = new int[2];
        from.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        // Both locations are in window coordinates, so their difference places the view's centre
        // inside the parent. A view 80 by 40 at (300, 500) in a parent at (0, 100) gives (340,
        // 420).
        int x = at[0] - origin[0] + from.getWidth() / 2;
        int y = at[1] - origin[1] + from.getHeight() / 2;
        // Runs on the caller's thread, unlike emit. Throws past maxParticles are dropped.
        for (int i = 0; i < count; i++) {
            throwOne(x, y, interpolator);
        }
    }

    private float between(float min, float max) {
        // Uniform between the bounds, and equal bounds give min.
        return min + random.nextFloat() * (max - min);
    }

    private void throwOne(int x, int y, Interpolator interpolator) {
        // At the cap the throw is dropped, not queued.
        if (alive >= maxParticles || parent == null) {
            return;
        }
        alive++;
        final ImageView particle = new ImageView(parent.getContext());
        Drawable image = images[random.nextInt(images.length)];
        particle.setImageDrawable(image);
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1 px.
        int width = Math.max(1, image.getIntrinsicWidth());
        int height = Math.max(1, image.getIntrinsicHeight());
        parent.addView(particle, new FrameLayout.LayoutParams(width, height));
        // Centres the particle on (x, y). Scaling acts around the view's centre by default, so the
        // centre stays put.
        particle.setX(x - width / 2f);
        particle.setY(y - height / 2f);
        float scale = between(minScale, maxScale);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        // 0 degrees points right and 90 points down because the screen's y axis grows downward.
        double angle = Math.toRadians(between(minAngle, maxAngle));
        double pull = Math.toRadians(accelerationAngle);
        float speed = between(minSpeed, maxSpeed);
        // The pull's share of the end offset, ½·a·t²: a pull of 0.0001 px/ms² over 2000 ms gives
        // 200 px.
        float half = 0.5f * acceleration * timeToLive * timeToLive;
        // End offset is velocity times life plus the pull share, split by cosine and sine. At 0.5
        // px/ms and 90 degrees, with that pull aimed down over 2000 ms, dx is 0 and dy is 1000 +
        // 200 = 1200.
        float dx = (float) (Math.cos(angle) * speed * timeToLive + Math.cos(pull) * half);
        float dy = (float) (Math.sin(angle) * speed * timeToLive + Math.sin(pull) * half);
        // The whole offset runs as one straight animation shaped by the interpolator. The pull
        // changes where the particle ends, not the curve of its path.
        particle.animate()
                .translationXBy(dx)
                .translationYBy(dy)
                .rotationBy(between(minRotation, maxRotation))
                .setDuration(timeToLive)
                .setInterpolator(interpolator)
                .start();
        // Starts fadeOut ms before the end, so the fade finishes as the life does.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                particle.animate().alpha(0f).setDuration(fadeOut).setInterpolator(fadeInterpolator).start();
            }
        }, timeToLive - fadeOut);
        // At the end of the life the view is removed and its slot in alive is freed, letting later
        // throws through.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(particle);
                alive--;
            }
        }, timeToLive);
    }
}
