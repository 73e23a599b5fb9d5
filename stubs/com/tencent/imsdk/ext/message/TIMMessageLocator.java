// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message): names one message (of a revoke).
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final String msgId;

    public TIMMessageLocator(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
