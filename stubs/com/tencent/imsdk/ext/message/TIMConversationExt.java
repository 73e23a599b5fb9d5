// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message): the local store of a conversation.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** No draft is ever kept: the app saves none. */
    public boolean hasDraft() {
        return false;
    }

    /**
     * Always null here, while the SDK returns the conversation's saved draft.
     */
    public TIMMessageDraft getDraft() {
        return null;
    }

    public TIMMessage getLastMsg() {
        return conversation.getLastMsg();
    }

    /**
     * Reads only the local store here, like getLocalMessage, while the SDK also fetches roaming
     * messages from the server.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getMessage(count, last, callBack);
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getLocalMessage(count, last, callBack);
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public void setReadMessage(TIMMessage upTo, TIMCallBack callBack) {
        conversation.setReadMessage(upTo, callBack);
    }

    public void importMsg(List<TIMMessage> messages) {
        conversation.importMsg(messages);
    }

    public long saveMessage(TIMMessage message, String sender, boolean read) {
        return conversation.saveMessage(message, sender, read);
    }

    public void deleteLocalMessage(TIMCallBack callBack) {
        conversation.deleteLocalMessage(callBack);
    }
}
