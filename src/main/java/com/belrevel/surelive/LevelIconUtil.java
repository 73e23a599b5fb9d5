package com.belrevel.surelive;

/**
 * The badges the screens show for a user's levels: the wealth (contribution) level, the charm
 * level and the growth (user) level each have their own badge.
 */
public final class LevelIconUtil {
    private LevelIconUtil() {
    }

    public static int getRichLevelIcon(int level) {
        return R.mipmap.ic_level_rich;
    }

    public static int getRichLvIcon(int level) {
        return getRichLevelIcon(level);
    }

    public static int contributeIcon(int level) {
        return getRichLevelIcon(level);
    }

    public static int getLevelIconRes(int level) {
        return getRichLevelIcon(level);
    }

    /**
     * The wealth badge's resource id, as the text an html img tag names it by.
     */
    public static String getLevelTagRes(int level) {
        return String.valueOf(getRichLevelIcon(level));
    }

    public static int getCharmLevelIcon(int level) {
        return R.mipmap.ic_level_charm;
    }

    public static int getCharmLvIcon(int level) {
        return getCharmLevelIcon(level);
    }

    public static int charmIcon(int level) {
        return getCharmLevelIcon(level);
    }

    public static int getUserLevelIcon(int level) {
        return R.mipmap.ic_level_grow;
    }

    public static int getGrowLvIcon(int level) {
        return getUserLevelIcon(level);
    }

    /**
     * A dragon ball's picture, as the text an html img tag names it by (its resource id).
     */
    public static String getBallIconUrl(int ball) {
        return String.valueOf(R.mipmap.ic_dragon_ball);
    }
}
