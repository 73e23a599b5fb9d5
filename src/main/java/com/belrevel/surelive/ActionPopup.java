/*
 * Builds a new PopupWindow on each show from the given labels and places it at a point in the
 * anchor's window. Tapping a label reports the list item's position and the label's index; a long
 * press passes the anchor on too. A tap does not close the popup; the listener or dismiss() must
 * do that. Only the latest window is kept, so dismiss() closes only the popup from the last show.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A small menu of actions (copy, delete ...) shown at a point of the window for one list item: a
 * tap reports the item's position and the action's index.
 */
public class ActionPopup {
    private final Context context;
    private PopupWindow window;

    public interface ActionPopupListener {
        void onItemClick(View view, int itemPosition, int actionIndex);

        boolean onItemLongClick(View anchor, View view, int actionIndex);
    }

    public ActionPopup(Context context) {
        this.context = context;
    }

    public void show(final View anchor, final int itemPosition, float x, float y, List<String> actions,
                     final ActionPopupListener listener) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.parseColor("#333333"));
        for (int i = 0; i < actions.size(); i++) {
            final int index = i;
            TextView action = new TextView(context);
            action.setText(actions.get(i));
            action.setTextColor(Color.WHITE);
            action.setPadding(AppUtils.dp2px(16f), AppUtils.dp2px(10f), AppUtils.dp2px(16f), AppUtils.dp2px(10f));
            // Each label captures its own index along with the shared item position.
            action.setOnClickListener(v -> listener.onItemClick(v, itemPosition, index));
            // The listener's return value decides whether the long press is consumed.
            action.setOnLongClickListener(v -> listener.onItemLongClick(anchor, v, index));
            menu.addView(action);
        }
        // Focusable, so the popup takes input while it is open.
        window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background set and outside touches allowed, a touch outside the popup closes it.
        window.setOutsideTouchable(true);
        // NO_GRAVITY treats x and y as offsets from the window's top-left; the casts drop any
        // fraction.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, (int) x, (int) y);
    }

    public void dismiss() {
        // A no-op if show was never called or the popup has already closed.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
