package com.belrevel.surelive;

import com.tencent.imsdk.TIMUserConfig;

/**
 * Completes the IM user configuration before login: the user's status and connection listeners
 * are already set on it; the IM service here needs nothing more, so it goes on as it is.
 */
public class ConfigDecorator {
    private static final ConfigDecorator INSTANCE = new ConfigDecorator();

    public static ConfigDecorator getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig process(TIMUserConfig config) {
        return config;
    }
}
