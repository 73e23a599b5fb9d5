package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import io.reactivex.Observable;

import java.util.List;

/**
 * The official messages: the IM group "SYS10002" the officials write to. fetchOfficial hands
 * back the read of a page of it (count messages older than last, newest first).
 */
public class OffcialModel extends BaseModel {
    public static final String OFFICIAL_GROUP = "SYS10002";

    public Observable<Observable<List<TIMMessage>>> fetchOfficial(final int count, final TIMMessage last) {
        return Observable.just(Observable.create(emitter -> {
            TIMConversationExt conversation = new TIMConversationExt(
                    TIMManager.getInstance().getConversation(TIMConversationType.Group, OFFICIAL_GROUP));
            conversation.getMessage(count, last, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    emitter.onError(new IllegalStateException(desc));
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    emitter.onNext(messages);
                    emitter.onComplete();
                }
            });
        }));
    }
}
