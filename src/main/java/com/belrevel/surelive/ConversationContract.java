package com.belrevel.surelive;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.app.chat.model.NomalConversation;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the conversation list.
 */
public class ConversationContract {

    public interface ConversationView extends BaseView {

        /** A message that reached the user (isNotify: a new one, not one read back from the store). */
        void addMessage(TIMMessage message, boolean isNotify);

        /**
         * Same message as addMessage once the sender's standing is known: inRoom lets a stranger's
         * greeting into the list.
         */
        void showMessagePermission(TIMMessage message, boolean isNotify, boolean inRoom);

        void showLastMessage(NomalConversation conversation, boolean isNotify);

        void showOfficialConversation(NomalConversation conversation, boolean isNotify);

        void showReport(String text, TIMMessage message, boolean isNotify);

        void showNoProhibition(boolean isNotify);

        void setHasUnread(boolean hasUnread);

        void showSeenInfo(UserProto.SeenInfo seenInfo);

        void refreshConversationList(boolean isNotify);

        void showEmpty();

        void onRefreshComplete();
    }

    public interface ConversationModel extends BaseModel2 {

        Observable<JsonResultModel<Object>> fetchWelcome(String code);

        Observable<JsonResultModel<UserProto.SeenInfo>> fetchSeenInfo(ChatProto.Request request);

        /**
         * Emits a Boolean rather than a count: whether the user sees the report notices.
         */
        Observable<Boolean> hasUnread();
    }
}
