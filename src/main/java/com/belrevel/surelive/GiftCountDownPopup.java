/*
 * Shows the time left on the free gift, read from the static GiftPanelView.freeGiftCountdown, in a
 * small label over the activity's window. The caller sets the spot with setPosition before show.
 * Each show rewrites the text, opens the popup only if it is closed, and schedules the close.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short note over the free gift while its countdown runs: the time left until it can be sent again. It closes
 * itself after two seconds.
 */
public class GiftCountDownPopup extends PopupWindow {
    private static final long SHOW_MILLIS = 2000;
    private final Context context;
    private final TextView textView;
    private int x;
    private int y;

    public GiftCountDownPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#CC7E2AFF"));
        // 6 dp in pixels; for example, density 2.0 gives 12 px.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void show() {
        // A negative countdown shows as 00:00; 125 seconds gives "02" and "05".
        long seconds = Math.max(0, GiftPanelView.freeGiftCountdown);
        textView.setText(context.getString(R.string.txt_free_gift_count_down,
                String.format("%02d", seconds / 60), String.format("%02d", seconds % 60)));
        if (!isShowing()) {
            // The context must be an Activity; x and y are offsets from the window's top-left
            // corner.
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
        }
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, SHOW_MILLIS);
    }
}
