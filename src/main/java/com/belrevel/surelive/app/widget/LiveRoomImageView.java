package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A seat's picture that shows its speaker talking: a ring in the seat's colour (blue for men, pink for women),
 * as wide as the last reported volume, that fades out when the speaker falls silent.
 */
public class LiveRoomImageView extends AppCompatImageView {
    private static final int MAX_VOLUME = 255;
    private static final long FADE_MILLIS = 600;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int volume;

    private final Runnable fade = new Runnable() {
        @Override
        public void run() {
            clearVolume();
        }
    };

    public LiveRoomImageView(Context context) {
        this(context, null);
    }

    public LiveRoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#7E2AFF"));
    }

    /** The ring's colour, as a colour resource. */
    public void setCColor(int colorRes) {
        ringPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    public void updateVolume(int volume) {
        this.volume = Math.max(0, Math.min(MAX_VOLUME, volume));
        removeCallbacks(fade);
        postDelayed(fade, FADE_MILLIS);
        invalidate();
    }

    public void onVolume(int volume) {
        updateVolume(volume);
    }

    public void clearVolume() {
        volume = 0;
        removeCallbacks(fade);
        invalidate();
    }

    public int getVolume() {
        return volume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (volume <= 0) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = Math.max(2f, max * 0.15f * volume / MAX_VOLUME);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setAlpha(80 + 175 * volume / MAX_VOLUME);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max - stroke / 2, ringPaint);
    }
}
