// Stand-in for Tencent Mars (com.tencent.mars): foreground changes need no action in the stand-in.
package com.tencent.mars;

public class BaseEvent {
    public static void onForeground(boolean isForeground) {
    }
}
