package com.belrevel.surelive;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * Shares a room with a friend or a group of the IM: a text message that names the room, its owner and its number;
 * a toast says whether it went out.
 */
public class ShareSender {

    public void send(TIMConversationType type, String peer, int roomType, String roomId, String creatorName,
                     String roomName, String shareLogo) {
        TIMTextElem text = new TIMTextElem();
        text.setText("我在" + StringUtils.nullToEmpty(creatorName) + "的房间「" + StringUtils.nullToEmpty(roomName)
                + "」，房间号" + roomId + "，快来一起玩吧");
        TIMMessage message = new TIMMessage();
        message.addElement(text);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                ToastUtil.show("分享成功");
            }
        });
    }
}
