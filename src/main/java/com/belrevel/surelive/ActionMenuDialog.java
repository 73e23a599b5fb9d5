/*
 * Builds its whole layout in code: a white vertical root holding a container for the choices and a
 * fixed cancel row, in a window pinned to the bottom at full width. setItems rebuilds the choice
 * rows; setActions and setActionList turn enums into their text and pass it to setItems. A tap on
 * a choice first dismisses the dialog, then calls the action listener and then the item listener,
 * so both can be set together. Cancel only dismisses.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevel.surelive.mvp.model.enums.RoomActionEnum;

import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, one row each, and a cancel row. A tap on a choice closes the
 * sheet and reports the choice's index.
 */
public class ActionMenuDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adds no methods; any implementation of it can be passed as an OnItemClickListener.
     */
    public interface ActionSheetListener extends OnItemClickListener {
    }

    public interface OnActionClickListener {
        void onActionClick(View view, int position);
    }

    /**
     * A separate container, so setItems can clear the choices without removing the cancel row.
     */
    private final LinearLayout itemsLayout;
    private OnItemClickListener itemClickListener;
    private OnActionClickListener actionClickListener;

    public ActionMenuDialog(Context context) {
        super(context);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        TextView cancel = row("取消");
        cancel.setTextColor(Color.parseColor("#909090"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the white root show, with no default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its rows, attached at the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        // Each row is 50dp high.
        int height = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public void setItems(String[] items) {
        // A second call replaces the rows instead of adding to them.
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Each row keeps its own final copy of the index, so its listener reports the right
            // position.
            final int position = i;
            TextView view = row(items[i]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the listeners run, so a listener can open another dialog
                    // without this one staying on screen.
                    dismiss();
                    if (actionClickListener != null) {
                        actionClickListener.onActionClick(v, position);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            itemsLayout.addView(view);
        }
    }

    public void setActions(RoomActionEnum[] actions) {
        String[] items = new String[actions.length];
        for (int i = 0; i < actions.length; i++) {
            // The index reported on tap is the enum's index in this array.
            items[i] = actions[i].getText();
        }
        setItems(items);
    }

    public void setActionList(List<RoomActionEnum> actions) {
        setActions(actions.toArray(new RoomActionEnum[0]));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    /**
     * Another name for isShowing, kept for callers of this API.
     */
    public boolean isPanelShowing() {
        return isShowing();
    }

    public void hidePanel() {
        dismiss();
    }
}
