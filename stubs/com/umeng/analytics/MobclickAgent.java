// Stand-in for Umeng analytics (com.umeng.analytics): an analytics service, not rebuilt; the
// profile sign-in and sign-off are accepted and not reported anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
