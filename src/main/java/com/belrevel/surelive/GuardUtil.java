package com.belrevel.surelive;

/**
 * What the screens read of the signed-in user.
 */
public final class GuardUtil {
    private GuardUtil() {
    }

    public static String getNickname() {
        return AppSettings.getNickName();
    }
}
