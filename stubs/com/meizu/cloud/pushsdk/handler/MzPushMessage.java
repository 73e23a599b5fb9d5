// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.handler): a tapped notification.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String content = "";
    private String selfDefineContentString = "";

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
