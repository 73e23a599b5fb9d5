package com.belrevel.surelive;

/**
 * The choices of the app's sheets, in the order their handlers read the tapped index.
 */
public final class DialogConstants {
    private DialogConstants() {
    }

    /** The broker center's records: flow, withdrawals, conversions, live records. */
    public static final String[] BROKER_CENTER_MENU = {"流水记录", "提现记录", "兑换记录", "直播记录"};

    /** Large withdrawal (its label names the threshold) or a normal one. */
    public static final String[] WITHDRAW_MENU = {"大额提现", "普通提现"};

    /** A favourite lover's room: drop the lover. */
    public static final String[] LOVER_ITEMS = {"取消心动"};

    /** A favourite hall: drop it. */
    public static final String[] HALL_ITEMS = {"取消收藏"};

    /** A user's report reasons, sent as 2, 1 and 3 (the order of ConfigKeys.REPORT_REASONS, 1-based). */
    public static final String[] REPORT_MENU = {"色情暴力违规", "政治敏感内容", "诈骗垃圾消息"};
}
