package com.belrevel.surelive;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.belrevel.common.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers the screens share. The many names for "show this text, or nothing when it is null"
 * are one rule (nullToEmpty); numbers read from text give 0 when the text is no number.
 */
public final class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    /** Fills the {1}, {2} ... places of a template with the parameters, the first at {1}. */
    public static String format(String template, String[] params) {
        String text = nullToEmpty(template);
        for (int i = 0; i < params.length; i++) {
            text = text.replace("{" + (i + 1) + "}", nullToEmpty(params[i]));
        }
        return text;
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    // ---- null-safe text for display

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String emptyIfNull(String text) {
        return nullToEmpty(text);
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String nonNull(String text) {
        return nullToEmpty(text);
    }

    public static String nonNullText(String text) {
        return nullToEmpty(text);
    }

    public static String valueOrEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String safe(String text) {
        return nullToEmpty(text);
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String toSafeText(String text) {
        return nullToEmpty(text);
    }

    public static String toSafeName(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String displayText(String text) {
        return nullToEmpty(text);
    }

    public static String formatText(String text) {
        return nullToEmpty(text);
    }

    public static String formatName(String text) {
        return nullToEmpty(text);
    }

    public static String formatNickName(String text) {
        return nullToEmpty(text);
    }

    public static String formatNickname(String text) {
        return nullToEmpty(text);
    }

    public static String decodeNickName(String text) {
        return nullToEmpty(text);
    }

    public static String processName(String text) {
        return nullToEmpty(text);
    }

    public static String ellipsize(String text) {
        return nullToEmpty(text);
    }

    public static String normalize(String text) {
        return nullToEmpty(text);
    }

    public static String formatRoomId(String roomId) {
        return nullToEmpty(roomId);
    }

    /**
     * The text, or the given fallback ("" when none) when it is empty.
     */
    public static String defaultIfEmpty(String text, String fallback) {
        return isEmpty(text) ? nullToEmpty(fallback) : text;
    }

    public static String defaultIfEmpty(String text) {
        return defaultIfEmpty(text, "");
    }

    // ---- numbers

    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static long toNumber(String text) {
        return parseLong(text);
    }

    /**
     * A count for display: up to 9999 as it is, from 10000 in units of 万 with one decimal
     * (12345 -> "1.2万"); text that is no number is shown as it is.
     */
    public static String formatNumber(Object value) {
        String text = value == null ? "" : String.valueOf(value);
        if (!isNumeric(text) || text.length() > 18) {
            return text;
        }
        long number = Long.parseLong(text);
        if (number < 10000) {
            return text;
        }
        long tenths = number / 1000;
        return (tenths / 10) + (tenths % 10 == 0 ? "" : "." + (tenths % 10)) + "万";
    }

    public static String formatScore(Object value) {
        return formatNumber(value);
    }

    // ---- checks

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isValidIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }

    /**
     * A special ("cute") number the server gave: present and not "0".
     */
    public static boolean isValidId(String id) {
        return isNotEmpty(id) && !"0".equals(id);
    }

    public static boolean isSelf(String userId) {
        return isNotEmpty(userId) && userId.equals(UserSession.getUserId());
    }

    public static int getLength(String text) {
        return text == null ? 0 : text.length();
    }

    public static int getByteLength(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }

    // ---- decoding and templates

    public static String urlDecode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public static String decode(String text) {
        return urlDecode(text);
    }

    /**
     * Fills the %s places of a server message template with the parameters, in order.
     */
    public static String formatMessage(String template, List<String> params) {
        if (template == null) {
            return "";
        }
        if (params == null || params.isEmpty()) {
            return template;
        }
        try {
            return String.format(template, params.toArray());
        } catch (RuntimeException e) {
            return template;
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", nullToEmpty(text)));
        }
    }
}
