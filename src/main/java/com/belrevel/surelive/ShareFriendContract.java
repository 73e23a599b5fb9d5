package com.belrevel.surelive;

import com.tencent.imsdk.TIMMessage;

/**
 * The share screen's conversation list: each conversation's last message.
 */
public class ShareFriendContract {

    public interface View2 extends BaseView {

        void onNewMessage(TIMMessage message, boolean isReverse);
    }

    public interface Presenter {
    }
}
