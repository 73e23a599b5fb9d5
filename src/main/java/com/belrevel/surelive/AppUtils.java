/*
 * Gathers static helpers that screens call without keeping any state of their own: device, network
 * and package queries, version text and numeric version comparison, the current user's id and
 * nickname, list times and countdowns, time-window checks, tip strings, and small view, clipboard
 * and picture chores. Many public methods are aliases that forward to one implementation, so a
 * change to compareVersions, checkTime, the seconds formatTime or StringUtils.nullToEmpty reaches
 * every alias. Overloads without a Context use the application instance from app(). Dates are
 * formatted and parsed with SimpleDateFormat in Locale.CHINA but in the device's default time
 * zone.
 */
package com.belrevel.surelive;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.belrevel.common.base.BaseApplication;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared helpers: device and network state, the times and counts the screens show, the
 * content-control tips, and small view chores.
 */
public final class AppUtils {
    /**
     * Layout that checkTime parses its bounds with; a bound written any other way fails to parse
     * and then limits nothing.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Private so the class is used only through its static methods.
     */
    private AppUtils() {
    }

    /**
     * The application-wide Context behind the Context-free helpers, so they can be called from
     * code that holds no Activity.
     */
    private static Context app() {
        return BaseApplication.getInstance();
    }

    // ---- device, app and network

    public static boolean isNetworkAvailable(Context context) {
        // A missing ConnectivityManager and having no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // The lookup throws NameNotFoundException when no package with this id is installed,
            // which becomes false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        return AppVersionUtils.getVersionName(context);
    }

    public static String getVersionName() {
        return getVersionName(app());
    }

    /**
     * The versionCode as text; it reads "0" when the package lookup fails.
     */
    public static String getBuildNumber() {
        return String.valueOf(AppVersionUtils.getVersionCode(app()));
    }

    public static String getClientType() {
        return "android";
    }

    public static String getChannel() {
        return ChannelUtil.getChannel();
    }

    /**
     * Whether the given dotted version (1.2.10) is newer than this app's.
     */
    public static boolean isVersionNewer(String version) {
        // Positive only when the given version ranks strictly above the installed versionName, so
        // an equal version is not newer.
        return compareVersions(version, getVersionName()) > 0;
    }

    public static boolean isNewerVersion(String version) {
        return isVersionNewer(version);
    }

    /**
     * Compares dot-separated versions number by number, padding the shorter one with zeros:
     * "1.2.10" against "1.2.9" splits to [1,2,10] and [1,2,9], first differs at the third part
     * where 10 > 9, and returns 1, though plain string order would rank it lower. "1.2" against
     * "1.2.0" returns 0. A null side is read as empty text.
     */
    static int compareVersions(String a, String b) {
        String[] left = StringUtils.nullToEmpty(a).split("\\.");
        String[] right = StringUtils.nullToEmpty(b).split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length ? StringUtils.parseLong(left[i]) : 0;
            long r = i < right.length ? StringUtils.parseLong(right[i]) : 0;
            if (l != r) {
                return l > r ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * The SIM's own number when the device tells it, else "".
     */
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing manager and an unknown number both end as "".
            String number = manager == null ? null : manager.getLine1Number();
            return StringUtils.nullToEmpty(number);
        } catch (SecurityException e) {
            return "";
        }
    }

    /** True when the permission is still missing (the chat's album and voice go on when it is false). */
    public static boolean hasPermission(Context context, String permission) {
        return isPermissionDenied(context, permission);
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        // Anything other than PERMISSION_GRANTED counts as denied.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Scales by screen density and adds 0.5 before truncating, which rounds positive sizes to
        // the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- the user

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static boolean isCurrentUser(String userId) {
        return StringUtils.isSelf(userId);
    }

    /**
     * The signed-in user's nickname for their own id; other users are named by their id.
     */
    public static String getUserNickName(String userId) {
        return isCurrentUser(userId) ? AppSettings.getNickName() : StringUtils.nullToEmpty(userId);
    }

    public static String formatName(String name) {
        return StringUtils.nullToEmpty(name);
    }

    public static String formatNickName(String name) {
        return StringUtils.nullToEmpty(name);
    }

    public static String formatNickname(String name) {
        return StringUtils.nullToEmpty(name);
    }

    public static String limitNickName(String name) {
        return StringUtils.nullToEmpty(name);
    }

    public static String safeText(String text) {
        return StringUtils.nullToEmpty(text);
    }

    public static String safeString(String text) {
        return StringUtils.nullToEmpty(text);
    }

    public static String encodeText(String text) {
        return StringUtils.nullToEmpty(text);
    }

    /**
     * The index letter a contact list groups a name under: A-Z, or "#".
     */
    public static String getHeaderKey(String header) {
        // Null or empty text falls under "#".
        if (StringUtils.isEmpty(header)) {
            return "#";
        }
        char first = Character.toUpperCase(header.charAt(0));
        // Only the upper-cased first character counts: "alice" gives "A", while a digit, a symbol,
        // or a letter outside A-Z such as a Chinese character or "é" gives "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public static String getFileName(String path) {
        String text = StringUtils.nullToEmpty(path);
        // Keeps what follows the last '/': "/a/b/c.png" gives "c.png"; text with no '/' comes back
        // whole because lastIndexOf gives -1; a trailing '/' gives "".
        return text.substring(text.lastIndexOf('/') + 1);
    }

    public static Uri parseUri(String text) {
        // Empty text gives null rather than a Uri, so callers must check for null.
        return StringUtils.isEmpty(text) ? null : Uri.parse(text);
    }

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    // ---- times and counts

    /**
     * A time of day for lists. Type 2: today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd",
     * earlier "yyyy-MM-dd"; any other type the full "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis, int type) {
        if (type != 2) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        // The year is checked first, so the day-of-year comparisons below only ever compare days
        // of the same year.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            // Anything else this year shows only month and day.
            pattern = "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }

    /**
     * Seconds left as "mm:ss".
     */
    public static String formatTime(long seconds) {
        // Negative input is clamped to zero and shows "00:00"; 125 seconds gives "02:05", and
        // minutes have no cap, so 6000 seconds reads "100:00".
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public static String formatCountdown(long seconds) {
        return formatTime(seconds);
    }

    public static String formatDuration(long seconds) {
        return formatTime(seconds);
    }

    /**
     * A time in milliseconds (as a number or as digits) in the given pattern; other text is shown as it is.
     */
    public static String formatDate(Object time, String pattern) {
        // String.valueOf makes a Long 1000 and the string "1000" the same input.
        String text = time == null ? "" : String.valueOf(time);
        if (!StringUtils.isNumeric(text)) {
            return text;
        }
        // The digits are read as epoch milliseconds and shown in the device time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(text)));
    }

    /**
     * Seconds left of something owned: "N天", else "N小时", else "N分钟".
     */
    public static String formatRemainTime(long seconds) {
        // Integer division rounds down to the largest whole unit: 90000 seconds reads "1天", 7200
        // reads "2小时".
        if (seconds >= 86400) {
            return (seconds / 86400) + "天";
        }
        if (seconds >= 3600) {
            return (seconds / 3600) + "小时";
        }
        // The floor of 1 makes anything under 120 seconds, zero and negatives included, read
        // "1分钟".
        return Math.max(1, seconds / 60) + "分钟";
    }

    public static String formatCount(long count) {
        return StringUtils.formatNumber(count);
    }

    /**
     * Whether now lies on the right side of a "yyyy-MM-dd HH:mm:ss" bound: after it for a start,
     * before it for an end. A missing or unreadable bound does not limit.
     */
    public static boolean checkTime(String time, boolean isStart) {
        if (StringUtils.isBlank(time)) {
            return true;
        }
        try {
            // Leading and trailing spaces are trimmed, and the text is read as a time in the
            // device's zone.
            long bound = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time.trim()).getTime();
            long now = System.currentTimeMillis();
            // Both comparisons are inclusive, so a time exactly on the bound passes on either
            // side.
            return isStart ? now >= bound : now <= bound;
        } catch (ParseException e) {
            // A bound that can't be parsed leaves that side open instead of blocking.
            return true;
        }
    }

    public static boolean checkTimeBound(String time, boolean isStart) {
        return checkTime(time, isStart);
    }

    public static boolean checkValidTime(String time, boolean isStart) {
        return checkTime(time, isStart);
    }

    public static boolean isTimeValid(String time, boolean isStart) {
        return checkTime(time, isStart);
    }

    // ---- content-control tips

    public static String getRestrictedTip() {
        // getRestrictionTip and getRestrictionMessage forward here, so all three return this same
        // text.
        return app().getString(R.string.core_tip_real_name);
    }

    public static String getRestrictionTip() {
        return getRestrictedTip();
    }

    public static String getRestrictionMessage() {
        return getRestrictedTip();
    }

    public static String getUnavailableTip() {
        return app().getString(R.string.core_tip_unavailable);
    }

    public static String getSendForbiddenTip() {
        return app().getString(R.string.core_tip_send_forbidden);
    }

    // ---- views and files

    public static void hideKeyboard(Activity activity) {
        // Returns early when nothing has focus, because the window token for closing the keyboard
        // is taken from the focused view.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void hideAfter(final View view, long delayMillis) {
        // The runnable goes onto the view's message queue, so the hide runs on the UI thread once
        // the delay has passed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, delayMillis);
    }

    public static void fadeIn(View view, long durationMillis) {
        // Made visible first so the fade can be seen; alpha always starts from 0, whatever it was
        // before.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(durationMillis).start();
    }

    public static void fadeOut(View view, long durationMillis) {
        // Only alpha changes; visibility stays as it was, so the view keeps its layout space after
        // fading.
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(durationMillis).start();
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the copy is skipped silently; null text is copied as "".
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", StringUtils.nullToEmpty(text)));
        }
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Copies the picture into the device's gallery and says whether it worked.
     */
    public static void savePicture(Uri uri, Context context) {
        // The stream is closed by try-with-resources once decoding ends.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Content that doesn't decode to a bitmap gives null and leads to the failure toast;
            // the image title is the last segment of the URI's path.
            String saved = bitmap == null ? null
                    : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, getFileName(uri.getPath()), "");
            // insertImage returns the new entry's URI as text, or null when the insert fails.
            ToastUtil.show(saved != null ? R.string.core_picture_saved : R.string.core_picture_not_saved);
        } catch (Exception e) {
            // Any exception while opening, decoding or inserting ends in the same failure toast.
            ToastUtil.show(R.string.core_picture_not_saved);
        }
    }
}
