package com.belrevel.surelive;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * Sends an IM message to a conversation or to a group (the video room's group is the room's id);
 * a failure is logged.
 */
public final class IMSender {
    private IMSender() {
    }

    public static void sendToConversation(TIMMessage message, TIMConversation conversation) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("IMSender", "send failed " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
    }

    public static void sendToGroup(TIMMessage message, String groupId) {
        sendToConversation(message, TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId));
    }
}
