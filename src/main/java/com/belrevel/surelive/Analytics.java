/*
 * Every public method here ends in logEvent, which writes one log line through Logger. The named
 * helpers go through logValue. logValue uses the helper's name as both group id and event id and
 * joins the helper's arguments with commas under the single parameter key "value".
 */
package com.belrevel.surelive;

import java.util.Collections;
import java.util.Map;

/**
 * The app's event tracking: every event is a group id, an event id ("group-sequence") and its
 * parameters. Events are written to the app's log under the tag "Analytics"; the named helpers
 * below are the events the screens report with one value.
 */
public final class Analytics {
    /**
     * All lines carry this tag, so filtering the log by "Analytics" shows every event and nothing
     * else from this class.
     */
    private static final String TAG = "Analytics";

    /**
     * Only static members exist; no instance is ever created.
     */
    private Analytics() {
    }

    public static void logEvent(String groupId, String eventId, Map<String, String> params) {
        // A null map is replaced by an empty one, so such an event logs "{}" rather than "null".
        Map<String, String> values = params == null ? Collections.<String, String>emptyMap() : params;
        Logger.i(TAG, "%s %s %s", groupId, eventId, values);
    }

    /**
     * onEvent, track and reportEvent are aliases that pass their arguments to logEvent unchanged.
     */
    public static void onEvent(String groupId, String eventId, Map<String, String> params) {
        logEvent(groupId, eventId, params);
    }

    public static void track(String groupId, String eventId, Map<String, String> params) {
        logEvent(groupId, eventId, params);
    }

    public static void reportEvent(String groupId, String eventId, Map<String, String> params) {
        logEvent(groupId, eventId, params);
    }

    private static void logValue(String name, String... values) {
        // Example: reportCpRoom("1", "0") logs group "cp_room", event "cp_room", params
        // {value=1,0}. With no arguments, as in trackShare, the joined value is the empty string.
        logEvent(name, name, Collections.singletonMap("value", String.join(",", values)));
    }

    /**
     * Overloads the three-argument onEvent; the one-string form logs under group and event
     * "event".
     */
    public static void onEvent(String value) {
        logValue("event", value);
    }

    public static void report(String value) {
        logValue("report", value);
    }

    /**
     * The int page number is turned into text, so trackPage(3) logs {value=3}.
     */
    public static void trackPage(int page) {
        logValue("page", String.valueOf(page));
    }

    public static void onPageResume(int page) {
        logValue("page_resume", String.valueOf(page));
    }

    public static void trackBannerClick(String type) {
        logValue("banner_click", type);
    }

    public static void trackMicUp(String type) {
        logValue("mic_up", type);
    }

    public static void reportMicApply(String type) {
        logValue("mic_apply", type);
    }

    public static void reportCpRoom(String invite, String accept) {
        logValue("cp_room", invite, accept);
    }

    public static void onMyLoveRoomClick() {
        logValue("my_love_room");
    }

    public static void trackMessageSend(String type) {
        logValue("message_send", type);
    }

    public static void trackRoomType(String type) {
        logValue("room_type", type);
    }

    public static void reportPaySuccess(String type) {
        logValue("pay_success", type);
    }

    public static void trackShare() {
        logValue("share");
    }

    public static void trackAddLover(String type) {
        logValue("add_lover", type);
    }

    public static void trackJoinGroup(String type) {
        logValue("join_group", type);
    }

    public static void logNotificationStatus(String status) {
        logValue("notification_status", status);
    }

    /**
     * The two arguments arrive as one joined value, in the order source, type.
     */
    public static void logReport(String source, String type) {
        logValue("report_user", source, type);
    }
}
