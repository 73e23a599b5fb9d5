/*
 * Fills an eight-column grid with COUNT emoji cells and one delete cell, each tagged with its
 * code. A tap passes that code to whichever listener was set last by setListener,
 * setEmoticonSelectedListener or show.
 */
package com.belrevel.surelive.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.belrevel.surelive.app.chat.emoji.IEmoticonSelectedListener;
import com.belrevel.surelive.app.chat.emoji.MoonUtil;

/**
 * The emoji panel: a grid of the emoji codes "[/1]" .. "[/COUNT]" (drawn by MoonUtil) and a delete
 * key ("/DEL"); a tap tells the listener the code.
 */
public class EmojiView extends GridLayout {
    public static final int COUNT = 23;
    public static final String DELETE = "/DEL";

    private IEmoticonSelectedListener listener;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        // Runs COUNT + 1 times, giving 24 cells in three rows of eight: i from 1 to 23 gives the
        // codes "[/1]" to "[/23]", and the last pass gives DELETE.
        for (int i = 1; i <= COUNT + 1; i++) {
            final String key = i <= COUNT ? "[/" + i + "]" : DELETE;
            TextView item = new TextView(context);
            item.setGravity(Gravity.CENTER);
            item.setPadding(12, 12, 12, 12);
            item.setTag(key);
            if (i <= COUNT) {
                MoonUtil.identifySmallFaceExpression(context, item, key, 0);
            } else {
                item.setText("删除");
            }
            // Each lambda captures its own key, so each cell reports its own code; with no
            // listener a tap does nothing.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiSelected(key);
                }
            });
            addView(item);
        }
    }

    public void setListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }

    public void setEmoticonSelectedListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the panel for this listener. */
    public void show(IEmoticonSelectedListener listener) {
        // Replaces any listener set before.
        this.listener = listener;
        setVisibility(VISIBLE);
    }
}
