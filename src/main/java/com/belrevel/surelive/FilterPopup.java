/*
 * Builds a new popup on each show call: a vertical list of text rows, one per label, dropped down
 * under the anchor. Tapping a row closes the popup and passes the row's index to the listener. The
 * popup is returned so the caller can close it itself.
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

/**
 * The online users' filter, shown under its button: everyone (0), boys only (1) or girls only
 * (2); the choice goes to the listener.
 */
public class FilterPopup {

    public interface OnFilterListener {
        void onSelected(int tag);
    }

    /**
     * A label's index is its filter code, so reordering this array changes the codes sent to the
     * listener.
     */
    private static final String[] LABELS = {"全部", "只看男生", "只看女生"};

    private final Context context;

    public FilterPopup(Context context) {
        this.context = context;
    }

    public PopupWindow show(View anchor, final OnFilterListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it takes touches and back presses while
        // it is open.
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = DensityUtils.dipToPx(context, 12.0);
        for (int i = 0; i < LABELS.length; i++) {
            final int tag = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setTextColor(Color.parseColor("#FF333333"));
            // 12 dp vertically and 24 dp horizontally.
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    listener.onSelected(tag);
                }
            });
            list.addView(item);
        }
        // A background is set together with outside touch so that a tap outside the popup
        // dismisses it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
