package com.belrevel.surelive.app.chat.chatview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The recording sign shown while a voice message is recorded: the seconds so far, and whether
 * letting go now sends or cancels. start() counts up by itself and reports the end at the limit.
 */
public class VoiceSendingView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private boolean cancel;
    private Runnable tick;

    public interface OnFinishListener {
        void onFinish();
    }

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(32, 32, 32, 32);
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        setTextColor(Color.WHITE);
        reset();
    }

    public void reset() {
        stop();
        seconds = 0;
        showNormal();
    }

    /** Counts the seconds up to maxSeconds, then tells the listener. */
    public void start(final int maxSeconds, final OnFinishListener listener) {
        stop();
        seconds = 0;
        tick = new Runnable() {
            @Override
            public void run() {
                setTime(seconds + 1);
                if (seconds >= maxSeconds) {
                    tick = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    public void setTime(int seconds) {
        this.seconds = seconds;
        show();
    }

    public void showCancel() {
        cancel = true;
        show();
    }

    public void showNormal() {
        cancel = false;
        show();
    }

    private void show() {
        setText(seconds + "\"\n" + (cancel ? "松开手指，取消发送" : "手指上滑，取消发送"));
    }
}
