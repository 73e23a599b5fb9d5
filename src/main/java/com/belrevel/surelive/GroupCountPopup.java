/*
 * A popup that lists fixed gift counts as vertical rows a user can tap. Tapping a row closes the
 * popup, then passes that row's count string to the listener from setCountListener, if one is set.
 * The listener is read at tap time, so it can be set after the popup is built.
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
 * The gift count picker over the gift panel: one row a count.
 */
public class GroupCountPopup extends PopupWindow {
    /**
     * The rows show top to bottom in this order, and each value is handed on as the same string
     * that is shown.
     */
    private static final String[] COUNTS = {"1314", "520", "188", "66", "10", "1"};

    public interface GroupCountListener {
        void onCountSelected(String count);
    }

    private GroupCountListener listener;

    public GroupCountPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#E62B1B4A"));
        // Converts 10 dp to pixels. For example, density 3 gives 30 px, so each row gets 60 px of
        // padding at the sides and 30 px above and below.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (final String count : COUNTS) {
            TextView row = new TextView(context);
            row.setText(count);
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the listener runs, so it is already closed
                    // whatever the listener does.
                    dismiss();
                    if (listener != null) {
                        listener.onCountSelected(count);
                    }
                }
            });
            list.addView(row);
        }
        setContentView(list);
        // A background drawable is set so that touches outside can close the popup on older
        // Android versions. It is transparent, so only the list's own colour shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setCountListener(GroupCountListener listener) {
        this.listener = listener;
    }
}
