package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The gift effects of a room: gifts fly from the sender to the receivers' seats, a line in the gift row says who
 * sent what to whom, and big gifts, cars and flashes play over the room one after another. When an item has
 * played it is handed to the listener (which shows its banner or its entrance).
 */
public class LiveStateEvents implements GiftAnimationManager.ItemListener, GiftAnimator.Callback {
    private static final long LINE_MILLIS = 3000;

    public interface LiveStateListener {
        void onGiftEvent(GiftMessage event);
    }

    private final LinearLayout giftRow;
    private final GiftAnimator flyAnimator;
    private final GiftAnimationManager animationManager;
    private LiveStateListener listener;
    private boolean audioEnabled = true;

    public LiveStateEvents(Context context, RelativeLayout periscope, LinearLayout giftRow) {
        this.giftRow = giftRow;
        flyAnimator = new GiftAnimator(context, periscope, GiftAnimator.Position.CENTER);
        flyAnimator.setCallback(this);
        animationManager = new GiftAnimationManager((Activity) context);
        animationManager.setListener(this);
    }

    public void setListener(LiveStateListener listener) {
        this.listener = listener;
    }

    /** Whether gifts may make sound (the room's horn is on). */
    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void addGift(GiftMessage message) {
        if (message == null) {
            return;
        }
        if (message.getPoints() != null && !message.getPoints().isEmpty()) {
            flyAnimator.showGift(message);
        }
        if (message.getGift() != null && message.getType() == 1) {
            showLine(message);
        }
        if (message.getUrl() != null || message.getCar() != null || message.getFlash() != null) {
            animationManager.enqueue(message);
        } else if (listener != null) {
            listener.onGiftEvent(message);
        }
    }

    private void showLine(GiftMessage message) {
        final TextView line = new TextView(giftRow.getContext());
        line.setTextColor(Color.WHITE);
        line.setBackgroundColor(Color.parseColor("#807E2AFF"));
        line.setText(StringUtils.nullToEmpty(message.getSenderName()) + " 送给 " + StringUtils.nullToEmpty(message.getReceiverName())
                + " " + message.getGift().getGiftname() + " x" + message.getGiftNum());
        giftRow.addView(line);
        line.postDelayed(new Runnable() {
            @Override
            public void run() {
                giftRow.removeView(line);
            }
        }, LINE_MILLIS);
    }

    public void release() {
        giftRow.removeAllViews();
        flyAnimator.reset();
        listener = null;
    }

    @Override
    public void onItemFinished(GiftMessage item) {
        if (listener != null) {
            listener.onGiftEvent(item);
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onGiftFinished(GiftMessage gift) {
    }

    @Override
    public void onAllFinished(GiftAnimator animator) {
    }
}
