package com.belrevel.surelive;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The pickers of the record screens: a live id from a list, and a month.
 */
public final class PickerDialogs {
    private PickerDialogs() {
    }

    public interface LiveIdPickerCallback {
        void onLiveIdSelected(String content);
    }

    public interface DatePickerCallback {
        void onDateSelected(Date date);
    }

    /** The live ids as a single-choice list, the current one checked. */
    public static void showLiveIdPicker(Context context, final ArrayList<String> liveIds, String current,
                                        final LiveIdPickerCallback callback) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(liveIds.toArray(new String[0]), liveIds.indexOf(current), (dialog, which) -> {
                    dialog.dismiss();
                    callback.onLiveIdSelected(liveIds.get(which));
                })
                .show();
    }

    /** A month of the last hundred years, opened on this month. */
    public static void showDatePicker(Context context, final DatePickerCallback callback) {
        MonthPickerDialog pickerDialog = new MonthPickerDialog(context, MonthPickerDialog.PickerType.YEAR_MONTH);
        Calendar c = Calendar.getInstance();
        pickerDialog.setYearRange(c.get(Calendar.YEAR) - 100, c.get(Calendar.YEAR));
        pickerDialog.setSelectedDate(new Date());
        pickerDialog.setOnDateSelectedListener(callback::onDateSelected);
        pickerDialog.show();
    }
}
