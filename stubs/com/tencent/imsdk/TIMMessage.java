// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message, kept in its conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String msgId = UUID.randomUUID().toString();
    String sender;
    TIMConversation conversation;
    /** Seconds. */
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean read;
    String customStr = "";
    TIMMessageOfflinePushSettings offlinePushSettings;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Sent by the signed-in user (a message not sent yet counts as the user's own). */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isRead() {
        return read || isSelf();
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        return conversation != null && conversation.remove(this);
    }

    /** Makes the message one kept only here (importMsg), as if it had been sent. */
    public void convertToImportedMsg() {
        status = TIMMessageStatus.SendSucc;
        read = true;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setCustomStr(String customStr) {
        this.customStr = customStr == null ? "" : customStr;
    }

    public boolean checkEquals(com.tencent.imsdk.ext.message.TIMMessageLocator locator) {
        return locator != null && msgId.equals(locator.getMsgId());
    }
}
