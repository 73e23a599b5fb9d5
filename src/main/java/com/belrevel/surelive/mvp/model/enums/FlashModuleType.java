package com.belrevel.surelive.mvp.model.enums;

/**
 * The full-screen flash animations a gift can set off: the 520 and 1314 groups, the treasure boxes and the gift
 * rain, each under the name of its animation file.
 */
public enum FlashModuleType {
    DONGXIAO_520("520dongxiao"),
    DONGXIAO_1314("1314dongxiao"),
    DONGXIAO_SILVERBOX("silverbox"),
    DONGXIAO_GOLDENBOX("goldenbox"),
    DONGXIAO_BOGOLDENBOX("bogoldenbox"),
    DONGXIAO_GRAB_GIFT_RAIN("giftrain");

    private final String animName;

    FlashModuleType(String animName) {
        this.animName = animName;
    }

    public String getAnimName() {
        return animName;
    }
}
