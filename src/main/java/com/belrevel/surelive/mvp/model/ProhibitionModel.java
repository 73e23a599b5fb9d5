/*
 * Works with the IM group "SYS10001" in three ways. It filters incoming IM events down to that
 * group. It reads pages of the group's history and groups each page by sender. It resolves the
 * reported users through a CommonUserInfoModel instead of BaseModel's request. Presenters get each
 * result as an Observable, and an IM error reaches them as onError.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ProhibitionContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The report notices: the messages of the IM group "SYS10001", grouped by sender; the reported
 * users' data comes from the user info request.
 */
public class ProhibitionModel implements ProhibitionContract.ProhibitionModel {
    public static final String PROHIBITION_GROUP = "SYS10001";

    /**
     * One instance serves both user lookups for the life of this model.
     */
    private final CommonUserInfoModel userInfoModel = new CommonUserInfoModel();

    @Override
    public Observable<Object> onMessageReceived(java.util.Observable observable, Object message) {
        // A message passes only if it is a TIMMessage, has a conversation, is a group conversation
        // and has the "SYS10001" peer; anything else gives an empty Observable, so subscribers see
        // nothing.
        if (message instanceof TIMMessage && ((TIMMessage) message).getConversation() != null
                && ((TIMMessage) message).getConversation().getType() == TIMConversationType.Group
                && PROHIBITION_GROUP.equals(((TIMMessage) message).getConversation().getPeer())) {
            return Observable.just(message);
        }
        return Observable.empty();
    }

    @Override
    public Observable<Object> loadMessageList(final int count, final TIMMessage last) {
        // Nothing is fetched until subscription, and each new subscription reads the page again;
        // count and last work as in TIMConversationExt.getMessage.
        return Observable.create(emitter -> new TIMConversationExt(
                TIMManager.getInstance().getConversation(TIMConversationType.Group, PROHIBITION_GROUP))
                .getMessage(count, last, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.onError(new IllegalStateException(desc));
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        // A LinkedHashMap keeps senders in the order they first appear: messages
                        // from A, B, A give {A: [1st, 3rd], B: [2nd]}.
                        Map<String, List<TIMMessage>> bySender = new LinkedHashMap<>();
                        for (TIMMessage message : messages) {
                            List<TIMMessage> list = bySender.get(message.getSender());
                            // The first message from a sender opens that sender's list; later ones
                            // are appended, so no message is lost when a sender repeats.
                            if (list == null) {
                                list = new ArrayList<>();
                                bySender.put(message.getSender(), list);
                            }
                            list.add(message);
                        }
                        // An empty page still emits an empty map before completing.
                        emitter.onNext(bySender);
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Same stream as loadMessageList, typed as Object, so the subscriber must cast it to the
     * sender map.
     */
    public Observable<Object> fetchProhibitions(int count, TIMMessage last) {
        return loadMessageList(count, last);
    }

    @Override
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> addProhibition(String userId) {
        // One user id goes to fetchUserInfoList; the list form below goes to fetchUserInfo.
        return userInfoModel.fetchUserInfoList(userId);
    }

    @Override
    public Observable<JsonResultModel<UserProto.CharacterListResponse>> addProhibitionList(List<String> userIds) {
        return userInfoModel.fetchUserInfo(userIds);
    }
}
