// Stand-in for the Tencent IM SDK (com.tencent.imsdk): whether the user gets offline pushes, and their sounds.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMOfflinePushSettings {
    boolean enabled = true;
    Uri c2cSound;
    Uri groupSound;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setC2cMsgRemindSound(Uri sound) {
        this.c2cSound = sound;
    }

    public void setGroupMsgRemindSound(Uri sound) {
        this.groupSound = sound;
    }
}
