// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a conversation with one user (C2C) or a
// group, holding its messages in the order they came (the local store of the signed-in user).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final TIMConversationType type;
    final String peer;
    // transient: a message names its conversation, so written as JSON (as the app logs it) a
    // conversation gives its type and peer, not its messages again
    transient final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Keeps the message here and sends it through the IM server; the callback runs on the main thread. */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, message, callBack);
    }

    /** The newest message, or null. */
    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Up to count messages older than last (the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        callBack.onSuccess(page(count, last));
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        callBack.onSuccess(page(count, last));
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage message : messages) {
            if (!message.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    /** Marks every message read (up to the given one when there is one). */
    public synchronized void setReadMessage(TIMMessage upTo, TIMCallBack callBack) {
        for (TIMMessage message : messages) {
            message.read = true;
            if (message == upTo) {
                break;
            }
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** Keeps messages here without sending them. */
    public synchronized void importMsg(List<TIMMessage> imported) {
        for (TIMMessage message : imported) {
            if (message.status == TIMMessageStatus.Sending) {
                message.status = TIMMessageStatus.SendSucc;
            }
            add(message);
        }
    }

    /** Keeps one message here without sending it; 0 when it is kept. */
    public synchronized long saveMessage(TIMMessage message, String sender, boolean read) {
        message.sender = sender;
        message.read = read;
        importMsg(java.util.Collections.singletonList(message));
        return 0;
    }

    public synchronized void deleteLocalMessage(TIMCallBack callBack) {
        messages.clear();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    synchronized void add(TIMMessage message) {
        message.conversation = this;
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    synchronized boolean remove(TIMMessage message) {
        return messages.remove(message);
    }

    private synchronized List<TIMMessage> page(int count, TIMMessage last) {
        int end = last == null || !messages.contains(last) ? messages.size() : messages.indexOf(last);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        return page;
    }
}
