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
 * The room's leave menu at the top right: keep the room running in the background, or leave it.
 */
public class BottomDialog extends PopupWindow {

    public interface InfoDialogListener {
        void onExitRequest();

        void onExitClick();
    }

    private InfoDialogListener listener;

    public BottomDialog(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E62B1B4A"));
        layout.addView(item(context, R.id.tv_room_minimize, "收起房间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onExitRequest();
                }
            }
        }));
        layout.addView(item(context, R.id.tv_room_exit, "退出房间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onExitClick();
                }
            }
        }));
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private static TextView item(Context context, int id, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        return view;
    }

    public void setListener(InfoDialogListener listener) {
        this.listener = listener;
    }
}
