// Stand-in for rastermill's animated WebP drawable (android.support.rastermill, a native renderer that cannot be
// had here): it draws the first frame (or nothing) and, when started with a finite loop count, reports the end
// of the animation to its OnFinishedListener on the main thread.
package android.support.rastermill;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

/**
 * Draws only the first frame, decoded by the platform, and ignores alpha, colour filter and loop
 * behaviour. For a positive loop count, start() posts a single finish to the main looper, so the
 * listener fires on the next idle. Rastermill's drawables instead play every frame and finish
 * after the loops have run.
 */
public class WebpSequenceDrawable extends Drawable implements Animatable {

    public interface OnFinishedListener {
        void onFinished(WebpSequenceDrawable drawable);
    }

    private final FrameSequence sequence;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnFinishedListener listener;
    private int loopCount = 1;
    private boolean running;
    private boolean destroyed;

    public WebpSequenceDrawable(FrameSequence sequence) {
        if (sequence == null) {
            throw new IllegalArgumentException("sequence is null");
        }
        this.sequence = sequence;
    }

    public static WebpSequenceDrawable create(InputStream stream, int loops) {
        WebpSequenceDrawable drawable = new WebpSequenceDrawable(FrameSequence.decodeStream(stream));
        drawable.setLoopCount(loops);
        return drawable;
    }

    public static WebpSequenceDrawable createInfiniteLoop(InputStream stream) {
        return create(stream, -1);
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopBehavior(int behavior) {
    }

    public void setOnFinishedListener(OnFinishedListener listener) {
        this.listener = listener;
    }

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (listener != null) {
                listener.onFinished(WebpSequenceDrawable.this);
            }
        }
    };

    @Override
    public void start() {
        if (destroyed || running) {
            return;
        }
        running = true;
        if (loopCount > 0) {
            main.post(finish);
        }
    }

    @Override
    public void stop() {
        running = false;
        main.removeCallbacks(finish);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        stop();
        destroyed = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!destroyed && sequence.firstFrame != null) {
            canvas.drawBitmap(sequence.firstFrame, null, getBounds(), null);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return sequence.firstFrame == null ? 0 : sequence.firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return sequence.firstFrame == null ? 0 : sequence.firstFrame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
