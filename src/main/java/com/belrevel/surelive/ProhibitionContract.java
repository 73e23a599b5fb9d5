package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.tencent.imsdk.TIMMessage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds the view and model interfaces for the report notices (the IM group "SYS10001").
 */
public class ProhibitionContract {

    public interface ProhibitionView extends BaseView {

        /** A new notice arrived. */
        void onNewMessage(TIMMessage message);

        /** The notices read back, grouped by sender. */
        void showMessages(Map<String, List<TIMMessage>> messages);

        /** A notice with the reported user's data. */
        void onMessageReceived(TIMMessage message, UserProto.CharacterListResponse userInfo);

        /** The data of the users asked for. */
        void onResult(UserProto.CharacterListResponse userInfo);

        /** Notices were deleted from this index on. */
        void onLoadMessages(int index);
    }

    public interface ProhibitionModel {

        /** The pushed message when it is a notice, else nothing. */
        Observable<Object> onMessageReceived(java.util.Observable observable, Object message);

        /** count notices older than last, grouped by sender (a Map of sender to messages, newest first). */
        Observable<Object> loadMessageList(int count, TIMMessage last);

        Observable<JsonResultModel<UserProto.CharacterListResponse>> addProhibition(String userId);

        Observable<JsonResultModel<UserProto.CharacterListResponse>> addProhibitionList(List<String> userIds);
    }
}
