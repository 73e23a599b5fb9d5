/*
 * Adapts an instant-messaging SDK conversation to the app's Conversation model so a conversation
 * list can show its preview text, sort time and unread count. Preview and time both weigh the
 * SDK's saved draft against the last message the caller supplied through setLastMessage, and
 * whichever is newer wins, with a tie going to the message. Unread counting and read marking go
 * through a TIMConversationExt built fresh from the wrapped conversation on each call.
 */
package com.belrevel.surelive.app.chat.model;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.belrevel.surelive.App;
import com.belrevel.surelive.R;

public class NomalConversation extends Conversation {
    /**
     * Wrapped SDK conversation; every TIMConversationExt here is built from it, and getType reads
     * straight from it.
     */
    private TIMConversation conversation;
    /**
     * Stays null until setLastMessage is called; the summary and time logic treat null as "no
     * message yet".
     */
    private Message lastMessage;
    public NomalConversation(TIMConversation conversation){
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message message){
        lastMessage = message;
    }

    @Override
    public String getLastMessageSummary() {
        try {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            if (ext.hasDraft()){
                TextMessage textMessage = new TextMessage(ext.getDraft());
                // Example: message at 100 and draft at 120 gives the draft label plus draft text;
                // if both are at 100 the message summary is shown instead.
                if (lastMessage == null || lastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp()){// 草稿比最近一条消息更新
                    return App.getInstance().getString(R.string.conversation_draft)+textMessage.getSummary();
                }else{
                    return lastMessage.getSummary();
                }
            }else{
                if (lastMessage == null) return "";
                return lastMessage.getSummary();
            }
        }catch (Exception e){
            // Any SDK or parsing failure is printed and ends in the empty-string return below,
            // never an exception to the caller.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getAvatar() {
        return R.mipmap.default_head_icon;
    }

    @Override
    public void navToDetail(Context context) {

    }

    @Override
    public long getUnreadNum() {
        // No wrapped conversation counts as zero unread rather than failing.
        if (conversation == null) return 0;
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null){
            try {
                new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getLastMessageTime() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()){
            // The >= makes a tie pick the message, matching the strict < in getLastMessageSummary
            // so preview and time agree.
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= ext.getDraft().getTimestamp()){
                // Scales the timestamp by 1000 (seconds to milliseconds), so 100 becomes 100000.
                return lastMessage.getMessage().timestamp()*1000;
            }else {
                return ext.getDraft().getTimestamp()*1000;
            }
        }else {
            if (lastMessage == null){
                // Zero when there is neither a draft nor a known message.
                return 0;
            }else {
                return lastMessage.getMessage().timestamp()*1000;
            }
        }
    }

    public boolean isOpenRoomMessage(){
        if (lastMessage == null) return false;
        if (!(lastMessage instanceof CustomMessage))return false;
        // True only when the cached last message is a CustomMessage whose type is
        // OPEN_ROOM_INVITE.
        return ((CustomMessage)lastMessage).getType()== CustomMessage.Type.OPEN_ROOM_INVITE;
    }

    public TIMConversationType getType() {
        // Reads the type live from the SDK object rather than the inherited field copied in the
        // constructor.
        return conversation.getType();
    }
}
