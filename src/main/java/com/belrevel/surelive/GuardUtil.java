package com.belrevel.surelive;

/**
 * What the screens read of the signed-in user.
 */
public final class GuardUtil {
    private GuardUtil() {
    }

    /** The user's contribution (wealth) level. */
    public static long getContribution() {
        return AppSettings.getContributeLv();
    }

    public static String getNickName() {
        return AppSettings.getNickName();
    }

    public static String getAvatarUrl() {
        return AppSettings.getAvatarUrl();
    }
}
