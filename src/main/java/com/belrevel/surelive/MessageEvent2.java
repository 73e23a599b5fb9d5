package com.belrevel.surelive;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Hands every IM message that reaches the user to its observers (the chat, the conversation list,
 * rooms, the main screen), one notifyObservers(TIMMessage) each.
 */
public class MessageEvent2 extends Observable implements TIMMessageListener {
    private static volatile MessageEvent2 instance;

    private MessageEvent2() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent2 getInstance() {
        if (instance == null) {
            synchronized (MessageEvent2.class) {
                if (instance == null) {
                    instance = new MessageEvent2();
                }
            }
        }
        return instance;
    }

    /** Listens to the IM SDK of the session the config is for; the config goes on unchanged. */
    public TIMUserConfig init(TIMUserConfig config) {
        TIMManager.getInstance().addMessageListener(this);
        return config;
    }

    public TIMUserConfig applyConfig(TIMUserConfig config) {
        return init(config);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            setChanged();
            notifyObservers(message);
        }
        return false;
    }
}
