// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): one notification and its extras.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements java.io.Serializable {
    private int notifyId;
    private final Map<String, String> extra = new HashMap<>();

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
