// Stand-in for the Tencent IM SDK (com.tencent.imsdk): what the notification of a message shows
// when it reaches a user who is offline.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    boolean enabled = true;
    String descr = "";
    byte[] ext = new byte[0];
    AndroidSettings androidSettings;

    public enum NotifyMode {
        Normal, Custom
    }

    /**
     * This stub only stores title, mode and sound; in the Tencent IM SDK they shape the Android
     * offline-push notification.
     */
    public static class AndroidSettings {
        String title = "";
        NotifyMode notifyMode = NotifyMode.Normal;
        Uri sound;

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
        }

        public void setSound(Uri sound) {
            this.sound = sound;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescr(String descr) {
        this.descr = descr == null ? "" : descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext == null ? new byte[0] : ext;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }
}
