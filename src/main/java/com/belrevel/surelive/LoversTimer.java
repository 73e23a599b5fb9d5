/*
 * A Dialog whose layout is built in code: a title bar (cancel, a title weighted to fill, confirm)
 * above a NumberPicker. The picker's values 0..n-1 are indices into items, displayed as
 * String.valueOf of each item. selected outlives setPicker calls and is clamped to each new list.
 * Confirm reads the picker, dismisses, then reports the index; cancel only dismisses. The window
 * is transparent, sits at the bottom and spans the full width.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker at the bottom of the screen for one option of a list (each shown by its toString), with a title, a
 * cancel and a confirm button. Confirming reports the chosen index.
 */
public class LoversTimer<T> extends Dialog {

    public interface OnTimeSelectListener {
        /**
         * Only options1 carries the index; the confirm button always passes 0 for the other two.
         */
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final LinearLayout titleBar;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private final NumberPicker picker;
    private List<T> items = new ArrayList<>();
    private int selected;
    private OnTimeSelectListener listener;

    public LoversTimer(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        submitView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 12 dp of padding: at density 2.0 that is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(pad, pad, pad, pad);
        submitView.setPadding(pad, pad, pad, pad);
        titleBar.addView(cancelView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        titleBar.addView(submitView);
        root.addView(titleBar);
        picker = new NumberPicker(context);
        // Blocks focus to the picker's inner text field, so no keyboard opens and values can only
        // be scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker);
        setContentView(root);
        cancelView.setText("取消");
        submitView.setText("确定");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is kept so a later setPicker selects it again.
                selected = picker.getValue();
                // Dismisses before calling the listener, so the listener already sees the dialog
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected, 0, 0);
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> options) {
        // A copy, so later changes to the caller's list do not alter the items.
        items = new ArrayList<>(options);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // Displayed values are dropped before the range changes, so the new range is never checked
        // against the old, possibly shorter, array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Three items give the range 0..2; an empty list gives 0..0 with the default numeric
        // display.
        picker.setMaxValue(Math.max(0, texts.length - 1));
        if (texts.length > 0) {
            picker.setDisplayedValues(texts);
        }
        // Reapplies the kept index against the new size: selected 5 with 3 items becomes 2.
        setSelectOptions(selected);
    }

    public void setOptions(List<T> options) {
        setPicker(options);
    }

    public void setSelectOptions(int option) {
        // Clamps into the items' range: -1 becomes 0, 9 with 4 items becomes 3, and anything with
        // no items becomes 0.
        selected = Math.max(0, Math.min(option, Math.max(0, items.size() - 1)));
        picker.setValue(selected);
    }

    public void setOnOptionsSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleBgColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Pixels, unlike the cancel and submit sizes, which go through setTextSize(float) and so are
     * in sp.
     */
    public void setTitleSize(float px) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setCancelColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setCancelSize(float sp) {
        cancelView.setTextSize(sp);
    }

    public void setSubmitText(String text) {
        submitView.setText(text);
    }

    public void setSubmitColor(int color) {
        submitView.setTextColor(color);
    }

    public void setSubmitSize(float sp) {
        submitView.setTextSize(sp);
    }

    public boolean isPanelShowing() {
        return isShowing();
    }

    public void hidePanel() {
        dismiss();
    }
}
