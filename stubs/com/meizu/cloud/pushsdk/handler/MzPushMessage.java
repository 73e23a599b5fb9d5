// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.handler): a tapped notification.
package com.meizu.cloud.pushsdk.handler;

/**
 * Holds just the content and custom string, nulls as empty.
 */
public class MzPushMessage {
    private final String content;
    private final String selfDefineContentString;

    public MzPushMessage(String content, String selfDefineContentString) {
        this.content = content == null ? "" : content;
        this.selfDefineContentString = selfDefineContentString == null ? "" : selfDefineContentString;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
