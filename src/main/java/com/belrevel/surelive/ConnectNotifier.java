/*
 * Relays the IM SDK's refresh callbacks to Observable observers. A user config passed through init
 * or setUserConfig sends its refreshes here, and each refresh hands the current conversations to
 * the observers.
 */
package com.belrevel.surelive;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Tells its observers (notifyObservers with the user's conversations) when the IM SDK has brought
 * the local conversations up to date, as after each sign-in.
 */
public class ConnectNotifier extends Observable implements TIMRefreshListener {
    /**
     * volatile, so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile ConnectNotifier instance;

    public static ConnectNotifier getInstance() {
        if (instance == null) {
            synchronized (ConnectNotifier.class) {
                if (instance == null) {
                    instance = new ConnectNotifier();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setRefreshListener(this);
    }

    public void setUserConfig(TIMUserConfig config) {
        init(config);
    }

    @Override
    public void onRefresh() {
        // A full refresh carries no list, so the SDK's current conversation list is read and
        // passed on as a partial refresh would be.
        onRefreshConversation(TIMManager.getInstance().getConversationList());
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        // Without setChanged, Observable.notifyObservers returns without telling anyone.
        setChanged();
        notifyObservers(conversations);
    }
}
