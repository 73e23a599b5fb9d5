package com.belrevel.surelive;

/**
 * The pictures and colours of a user's cards and ranks: the anchor's card (1 silver, 2 diamond, 3 star shine),
 * the wealth badge, the dragon balls and the PK level cards.
 */
public final class CardTypeUtil {
    /** The PK levels' colours, from level 1 up; higher levels keep the last one. */
    private static final String[] PK_LEVEL_COLORS = {"#B87333", "#8C9BAB", "#D4A017", "#2BB3A6", "#3D7BFF", "#B23CFF"};

    private CardTypeUtil() {
    }

    /** The anchor's card icon, 0 when the anchor holds no card. */
    public static int getCardIcon(int cardType) {
        switch (cardType) {
            case 1:
                return R.mipmap.icon_silver_card;
            case 2:
                return R.mipmap.icon_diamonds_card;
            case 3:
                return R.mipmap.icon_star_shine_card;
            default:
                return 0;
        }
    }

    public static String getDragonBallImageUrl(int ball) {
        return LevelIconUtil.getBallIconUrl(ball);
    }

    public static int getRichLevelIcon(int level) {
        return LevelIconUtil.getRichLevelIcon(level);
    }

    public static int getPkLevelIcon(int level) {
        return R.mipmap.ic_pk_level;
    }

    public static int getResId(int level) {
        return getPkLevelIcon(level);
    }

    public static String getPkLevelColor(int level) {
        return PK_LEVEL_COLORS[Math.max(0, Math.min(level - 1, PK_LEVEL_COLORS.length - 1))];
    }

    public static String getTextColor(int level) {
        return getPkLevelColor(level);
    }
}
