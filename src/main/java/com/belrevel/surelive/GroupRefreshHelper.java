package com.belrevel.surelive;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * What the contact-group screens share: the group being managed (its messages stay out of the share list), whether
 * the group list must be loaded again, and the conversations the user blocked.
 */
public class GroupRefreshHelper {
    public static String groupId;
    private static boolean needRefresh;
    private static final Set<String> blocked = Collections.synchronizedSet(new HashSet<String>());

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    public static boolean isBlocked(String peer) {
        return blocked.contains(peer);
    }
}
