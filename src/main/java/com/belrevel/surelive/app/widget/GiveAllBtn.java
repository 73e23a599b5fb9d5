/*
 * Makes a text view act as an on/off toggle. A tap flips checked, recolours the view through show,
 * and then reports the new state to the OnBtnSwitchListener. setChecked changes the state and
 * colours without notifying, so code can restore the switch quietly.
 */
package com.belrevel.surelive.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * The gift panel's "all seats" switch: on, a gift goes to everyone on a seat.
 */
public class GiveAllBtn extends AppCompatTextView {

    public interface OnBtnSwitchListener {
        void onSwitch(boolean on);
    }

    /**
     * false at construction, so the view starts in the off colours.
     */
    private boolean checked;
    private OnBtnSwitchListener listener;

    public GiveAllBtn(Context context) {
        this(context, null);
    }

    public GiveAllBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("全麦");
        setGravity(Gravity.CENTER);
        // Applies the colours for the initial unchecked state.
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip happens before the callback, so onSwitch receives the new state; a tap
                // that turns the switch on reports true.
                setChecked(!checked);
                if (listener != null) {
                    listener.onSwitch(checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    private void show() {
        // On shows white text on purple; off shows grey text on a faint white background.
        setTextColor(checked ? Color.WHITE : Color.parseColor("#909090"));
        setBackgroundColor(checked ? Color.parseColor("#7E2AFF") : Color.parseColor("#33FFFFFF"));
    }

    public void setOnBtnSwitchListener(OnBtnSwitchListener listener) {
        this.listener = listener;
    }
}
