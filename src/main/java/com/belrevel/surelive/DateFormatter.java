package com.belrevel.surelive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A day as the record screens show and query it: "yyyy-MM-dd".
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
