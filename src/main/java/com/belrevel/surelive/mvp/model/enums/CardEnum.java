/*
 * Lists three card types, numbered 3 down to 1, each with a display name, plus a lookup from
 * number to constant.
 */
package com.belrevel.surelive.mvp.model.enums;

public enum  CardEnum {
    STAR_SHINE_CARD(3,"星耀贵宾卡"),
    DIAMONDS_CARD(2,"钻石贵宾卡"),
    SILVER_CARD(1,"白银贵宾卡");

    private int type;
    private String cardName;



    CardEnum(int type, String cardName) {
        this.type = type;
        this.cardName = cardName;
    }

    public int getType() {
        return type;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Scans values in declaration order and returns the first match: getCardByType(2) gives
     * DIAMONDS_CARD, and an unknown number such as 4 gives null.
     */
    public static CardEnum getCardByType(int type) {
        for (CardEnum cardEnum : CardEnum.values()) {
            if (cardEnum.getType() == type) {
                return cardEnum;
            }
        }
        return null;
    }
}
