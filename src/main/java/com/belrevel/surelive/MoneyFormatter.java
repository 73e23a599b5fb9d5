package com.belrevel.surelive;

import java.util.Locale;

/**
 * Money as the wallet shows it: amounts kept in fen shown as yuan with two decimals.
 */
public final class MoneyFormatter {
    private MoneyFormatter() {
    }

    /** 12345 fen gives "123.45". */
    public static String format(long fen) {
        return String.format(Locale.CHINA, "%.2f", fen / 100.0);
    }

    public static String formatMoney(long fen) {
        return format(fen);
    }

    /** A whole amount of yuan: 10000 gives "10000元". */
    public static String formatAmount(long yuan) {
        return yuan + "元";
    }
}
