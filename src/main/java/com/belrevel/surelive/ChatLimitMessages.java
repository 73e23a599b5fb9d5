package com.belrevel.surelive;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.regex.Pattern;

/**
 * What the rooms and chats check before a message goes out or a user's details are shown: the
 * speaking-limit tip, message text clean-up, masking of real names and id numbers, password and
 * digit rules, daily time windows.
 */
public final class ChatLimitMessages {
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static String message;

    private ChatLimitMessages() {
    }

    /**
     * Reads the speaking-limit tip for the screen's language.
     */
    public static void init(Context context) {
        message = context.getString(R.string.core_tip_chat_limit);
    }

    public static String getMessage() {
        if (message == null) {
            init(App.getContext());
        }
        return message;
    }

    /**
     * A message as it is sent: line breaks become spaces and the ends are trimmed.
     */
    public static String filter(String content) {
        return StringUtils.nullToEmpty(content).replaceAll("[\\r\\n]+", " ").trim();
    }

    /**
     * 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isDigits(String text) {
        return StringUtils.isNumeric(text);
    }

    /**
     * A real name with all but its first character hidden: "张三丰" -> "张**".
     */
    public static String formatRealName(String name) {
        String text = StringUtils.nullToEmpty(name);
        if (text.length() <= 1) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 1));
        for (int i = 1; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /**
     * An id number with its first and last 4 characters shown and the rest hidden.
     */
    public static String formatIdNumber(String idNumber) {
        String text = StringUtils.nullToEmpty(idNumber);
        if (text.length() <= 8) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 4));
        for (int i = 4; i < text.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - 4)).toString();
    }

    /**
     * The part's share of the total in whole percent (0 when the total is not positive).
     */
    public static int percent(long part, long total) {
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }

    /**
     * A room whose type changed must be entered again.
     */
    public static boolean needReload(int oldType, int newType) {
        return oldType != newType;
    }

    /**
     * Whether the time of day now lies in the daily window "HH:mm" to "HH:mm" (one that ends
     * before it starts runs past midnight).
     */
    public static boolean isInTimeRange(String start, String end) {
        return TimeWindowChecker.isInRange(null, start, end);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }
}
