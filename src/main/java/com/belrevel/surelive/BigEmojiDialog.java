/*
 * Shows a game's name and result in a popup under the seat view, and after SHOW_MILLIS closes it
 * and draws the same two texts into a square bitmap for the callback. The popup and the picture
 * are made independently: the callback gets its bitmap even when the popup never showed.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;

/**
 * Plays a big-emoji game's result over the player's seat for a moment, then hands the result as a picture to the
 * callback (which posts it to the public screen).
 */
public class BigEmojiDialog extends PopupWindow {
    private static final long SHOW_MILLIS = 1500;
    /**
     * Side of the drawn picture, in pixels.
     */
    private static final int SIZE = 120;

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private final View positionView;
    private final TextView resultView;
    private BitmapCallback callback;

    public BigEmojiDialog(Context context, View positionView) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.positionView = positionView;
        resultView = new TextView(context);
        resultView.setTextColor(Color.WHITE);
        resultView.setTextSize(20);
        resultView.setBackgroundColor(Color.parseColor("#CC7E2AFF"));
        setContentView(resultView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallback(BitmapCallback callback) {
        this.callback = callback;
    }

    public void show(RecreationConfig config, final String result) {
        // A null config leaves only the result, after a leading space.
        final String name = config == null ? "" : config.getName();
        resultView.setText(name + " " + result);
        // A view not in a window can't anchor the popup, so it is skipped; the delayed step below
        // still runs.
        if (positionView.getWindowToken() != null) {
            showAsDropDown(positionView);
        }
        // Posted on the seat view, so it runs only while that view is attached.
        positionView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
                // The callback set when the delay ends is the one used, even if it was set after
                // show.
                if (callback != null) {
                    callback.onBitmapReady(draw(name, result));
                }
            }
        }, SHOW_MILLIS);
    }

    private static Bitmap draw(String name, String result) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#7E2AFF"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22);
        // For SIZE 120 the name is centred at x 60, y 40 and the result at y 90, in larger type.
        canvas.drawText(name, SIZE / 2f, SIZE / 3f, paint);
        paint.setTextSize(40);
        canvas.drawText(result, SIZE / 2f, SIZE * 3 / 4f, paint);
        return bitmap;
    }
}
