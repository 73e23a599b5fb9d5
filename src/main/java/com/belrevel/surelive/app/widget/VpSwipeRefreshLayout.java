/*
 * Pull-to-refresh layout that stops claiming a gesture once it turns mainly horizontal, so a
 * horizontally scrolling child can handle it. It records the touch-down point, compares each move
 * with it, and lets the parent class decide in every other case. It also sets two theme colors on
 * the refresh indicator.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belrevel.surelive.R;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float downX;
    private float downY;

    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the smallest movement that counts as a drag on this device.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(getContext().getResources().getColor(R.color.main_color_1), getContext().getResources().getColor(R.color.main_color_2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Each new gesture starts from a fresh down point and with the horizontal flag
                // cleared.
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                // Once a gesture is marked horizontal, the rest of its moves are never
                // intercepted.
                if (isDragging) return false;

                float curX = ev.getX();
                float curY = ev.getY();

                float dx = Math.abs(curX - downX);
                float dy = Math.abs(curY - downY);

                // With a slop of 16 px, dx 20 and dy 5 counts as horizontal, while dx 20 and dy 30
                // falls through to the parent class.
                if (dx > touchSlop && dx > dy) {
                    isDragging = true;
                    return false;
                }
            }
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is cleared at the end of the gesture so it cannot affect the next one.
                isDragging = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
