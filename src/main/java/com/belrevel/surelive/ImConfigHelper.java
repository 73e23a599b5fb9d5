package com.belrevel.surelive;

import com.tencent.imsdk.TIMUserConfig;

/**
 * The IM session's group settings, put on the user config before sign-in beside the conversation
 * (ConnectNotifier) and message (MessageEvent2) listeners. Room groups tell their joins and leaves as
 * the room's own pushes, so the config goes on as it is.
 */
public class ImConfigHelper {
    private static final ImConfigHelper INSTANCE = new ImConfigHelper();

    public static ImConfigHelper getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
