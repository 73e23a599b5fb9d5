/*
 * Lets the user pick a year and a month on two NumberPicker wheels built in code, and reports the
 * first day of that month to the listener when the confirm button is tapped. The caller sets the
 * year range and, if wanted, the shown date before showing the dialog. The button dismisses the
 * dialog whether or not a listener is set.
 */
package com.belrevel.surelive;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a month: a year wheel and a month wheel, confirmed with a button.
 */
public class MonthPickerDialog extends Dialog {

    public enum PickerType {
        YEAR_MONTH
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private OnDateSelectedListener listener;

    public MonthPickerDialog(Context context, PickerType type) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout wheels = new LinearLayout(context);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        // The wheel shows months 1 to 12, one more than Calendar's 0-based MONTH, so the confirm
        // handler subtracts 1 and setSelectedDate adds 1.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        root.addView(wheels);
        Button sure = new Button(context);
        sure.setText(R.string.txt_sure);
        sure.setOnClickListener(v -> {
            if (listener != null) {
                Calendar c = Calendar.getInstance();
                // clear() drops the current time and all other fields, so the date built is 00:00
                // on day 1 of the picked month; a year wheel at Y and a month wheel at 3 give the
                // first of March of Y.
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                listener.onDateSelected(c.getTime());
            }
            dismiss();
        });
        root.addView(sure);
        setContentView(root);
    }

    /** The wheels' row spacing; the platform's wheels keep their own. */
    public void setLineSpacing(float spacing) {
    }

    /**
     * Call this before setSelectedDate: the year wheel's range is 0 to 0 until it is set, so a
     * year given earlier would not be kept.
     */
    public void setYearRange(int minYear, int maxYear) {
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
    }

    public void setSelectedDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        yearPicker.setValue(c.get(Calendar.YEAR));
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
