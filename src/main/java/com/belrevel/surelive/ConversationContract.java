package com.belrevel.surelive;

import com.tencent.imsdk.TIMMessage;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.app.chat.model.NomalConversation;
import com.belrevel.surelive.mvp.model.entity.user.ConversationVo;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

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

    /**
     * The whole model of the conversation list (mvp.model.ConversationModel): besides the list's own calls, the
     * rows' peers (strangers, users and groups by id), their records, reports and the contacts taken up.
     */
    public interface Model extends ConversationModel {

        Observable<Boolean> getOfficialStatus();

        Observable<JsonResultModel<UserInfoProto.SubmitResp>> submitRequest(ReportProtos.SubmitReq body);

        Observable<Map<String, ConversationVo>> getStrangerConversations(List<String> list);

        Observable<Map<String, UserBaseVo>> getUserBaseMap(List<String> list);

        Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(List<String> userIds, long needVipInfo);

        Observable<JsonResultModel<UserInfoProto.UserBaseList>> getUserBaseList(List<String> userIds);

        Observable<JsonResultModel<Object>> handleContact(String contactId);

        Observable<Map<String, ConversationVo>> getGroupConversations(List<String> list);

        Observable<JsonResultModel<UserInfoProto.UserRecordList>> getLatestUserRecord(String groupId);
    }
}
