/*
 * Builds a horizontal bubble in code: a 32dp image on the left and a column holding a white title
 * over a light grey line, all on a translucent black background. bind fills the texts, loads the
 * image as a circle through GlideManager when a URL is given, and schedules onRemove five seconds
 * later. Taps go to onClick. Both callbacks reach the single Listener set by
 * setOnMsgBubbleClickListener and are skipped while none is set.
 */
package com.belrevel.surelive.app.view.livemsgbubble;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.common.http.glide.GlideManager;

/**
 * One message bubble of the room: an image, a title and a line of text. A tap reports onClick; the bubble asks to
 * be removed after a few seconds.
 */
public class MsgBubble extends LinearLayout {
    /**
     * Delay in milliseconds between bind and the onRemove request: 5000 ms, which is five seconds.
     */
    private static final long SHOW_MILLIS = 5000;

    /**
     * Both callbacks run on the main thread: onClick comes from the view's click listener and
     * onRemove from the runnable posted on the view.
     */
    public interface Listener {
        void onClick();

        void onRemove();
    }

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private Listener listener;

    public MsgBubble(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        // Converts 32dp to pixels for the square image; for example, a density of 3 gives 96 px
        // per side.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#DDDDDD"));
        texts.addView(titleView);
        texts.addView(contentView);
        addView(texts);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnMsgBubbleClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each call posts its own removal runnable, so every bind is followed by an onRemove five
     * seconds later.
     */
    public void bind(String title, String content, String imgUrl) {
        titleView.setText(title);
        contentView.setText(content);
        // With a null or empty URL no load starts, and the image view keeps whatever it showed
        // before.
        if (imgUrl != null && !imgUrl.isEmpty()) {
            GlideManager.loaderCircle(getContext(), imageView, imgUrl);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable fires, not when bind posts it, so a
                // listener set after bind still gets onRemove.
                if (listener != null) {
                    listener.onRemove();
                }
            }
        }, SHOW_MILLIS);
    }
}
