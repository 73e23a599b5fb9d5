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

        void showMessage(TIMMessage message, boolean activeState);

        /**
         * Same as showMessage but with an extra flag, so both methods need to agree on how
         * activeState is applied.
         */
        void showMessageWithFlags(TIMMessage message, boolean brandNewMsg, boolean activeState);

        void showConversation(NomalConversation conversation, boolean hasBefore);

        void showConversationMessage(String id, TIMMessage message, boolean activeState);

        void showSeenInfo(UserProto.SeenInfo seenInfo);

        /**
         * setRefreshing, setHasMore and setRefreshEnabled are separate calls. A presenter has to
         * update each one itself; none implies another.
         */
        void setRefreshing(boolean active);

        void setHasMore(boolean hasMore);

        void setRefreshEnabled(boolean enabled);

        void showEmpty();

        void updateConversation(NomalConversation message, boolean hasCurrent);

        void showLoading();

        void hideLoading();

        void onRefreshComplete();
    }

    public interface ConversationModel extends BaseModel2 {

        Observable<JsonResultModel<Object>> deleteConversation(String userId);

        Observable<JsonResultModel<UserProto.SeenInfo>> loadSeenInfo(ChatProto.Request request);

        /**
         * Emits a Boolean rather than a count, so an unread total has to come from elsewhere.
         */
        Observable<Boolean> loadUnread();
    }
}
