// Stand-in for the Tencent IM SDK (com.tencent.imsdk): hears the messages that came while the user was offline.
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
