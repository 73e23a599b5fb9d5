package com.belrevel.surelive.mvp.model.entity;

import com.belrevel.surelive.mvp.model.enums.FlashModuleType;

/**
 * A flash animation to play for a gift: the gift, the kind of animation and, where the gift brings its own, the
 * animation file's address.
 */
public class FlashModuleEntity {
    private final String giftId;
    private final FlashModuleType type;
    private final String url;

    public FlashModuleEntity(String giftId, FlashModuleType type) {
        this(giftId, type, null);
    }

    public FlashModuleEntity(String giftId, FlashModuleType type, String url) {
        this.giftId = giftId;
        this.type = type;
        this.url = url;
    }

    public String getGiftId() {
        return giftId;
    }

    public FlashModuleType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
