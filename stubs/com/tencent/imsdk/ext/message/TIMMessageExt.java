// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message): local operations on one message.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Forwards each call to the same-named method of the wrapped TIMMessage.
 */
public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public boolean remove() {
        return message.remove();
    }

    public void convertToImportedMsg() {
        message.convertToImportedMsg();
    }

    public void setSender(String sender) {
        message.setSender(sender);
    }

    public void setTimestamp(long timestamp) {
        message.setTimestamp(timestamp);
    }

    public void setCustomStr(String customStr) {
        message.setCustomStr(customStr);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return message.checkEquals(locator);
    }
}
