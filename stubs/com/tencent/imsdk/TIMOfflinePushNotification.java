// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the offline push of one message.
package com.tencent.imsdk;

public class TIMOfflinePushNotification {
    private final byte[] ext;
    private final String content;
    private final String senderIdentifier;

    TIMOfflinePushNotification(TIMMessage message) {
        this.ext = message.offlinePushSettings.ext;
        this.content = message.offlinePushSettings.descr;
        this.senderIdentifier = message.sender;
    }

    /** The bytes the sender set with TIMMessageOfflinePushSettings.setExt. */
    public byte[] getExt() {
        return ext;
    }

    public String getContent() {
        return content;
    }

    public String getSenderIdentifier() {
        return senderIdentifier;
    }
}
