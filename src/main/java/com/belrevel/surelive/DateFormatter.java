package com.belrevel.surelive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A month as the record screens show and query it: "yyyy-MM".
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
