package com.belrevel.surelive;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * How many private messages the user has not read, over all one-to-one conversations.
 */
public class UnreadMessageCounter {
    private static final long PERIOD_SECONDS = 3;

    /**
     * The count once, on the main thread.
     */
    public static Observable<Long> loadUnreadCount() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return count();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count now and every few seconds after, on the main thread.
     */
    public static Observable<Long> observe() {
        return Observable.interval(0, PERIOD_SECONDS, TimeUnit.SECONDS).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long tick) {
                return count();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    private static long count() {
        long unread = 0;
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                unread += new TIMConversationExt(conversation).getUnreadMessageNum();
            }
        }
        return unread;
    }
}
