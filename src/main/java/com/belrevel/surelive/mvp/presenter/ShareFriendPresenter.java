/*
 * Shows the last message of each instant-messaging conversation held by the TIMManager singleton
 * in the share-friend view. System conversations are skipped. The list is read synchronously, and
 * each message is pushed to the view one at a time.
 */
package com.belrevel.surelive.mvp.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ShareFriendContract;

import java.util.List;

public class ShareFriendPresenter extends BasePresenter<ShareFriendContract.Presenter, ShareFriendContract.View2> {

    public ShareFriendPresenter(ShareFriendContract.View2 view) {
        super(view);
    }

    /**
     * 加载会话列表
     */
    public void loadConversations() {
        try {
            // Any exception thrown while reading the list or its messages is caught below and only
            // printed. A failure part-way therefore leaves the view with the messages already
            // delivered.
            List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
            Logger.e("消息list-->"+conversationList.size());
            for(int i = 0, size = conversationList.size(); i < size; i++){
                TIMConversation conversation = conversationList.get(i);
                if(conversation.getType() == TIMConversationType.System) {
                    continue;
                }
                // The view is checked on every pass, and each message is sent with false as its
                // second argument.
                if(view!=null){
                    view.onNewMessage(conversation.getLastMsg(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
