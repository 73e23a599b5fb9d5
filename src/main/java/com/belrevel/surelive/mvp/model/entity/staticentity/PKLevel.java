/*
 * Stores one PK level row: experience, level and sub-level, star reward, description text and a
 * send-message flag, plus a nullable Long ids. It extends BaseStaticDataEntity and offers only
 * constructors and plain getters and setters, with no checks and no derived values.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

public class PKLevel extends BaseStaticDataEntity {
    /**
     * Boxed, so it stays null after the no-argument constructor, while the int fields default to
     * 0.
     */
    private Long ids;


    /**
     *    经验值
     */
    private int exp;

    /**
     *    等级
     */
    private int level;

    /**
     *     小等级
     */
    private int slevel;

    /**
     *    奖励星星
     */
    private int starCount;

    /**
     *    星级描述
     */
    private String desc;

    /**
     *    是否发送消息
     */
    private int isSendMsg;

    /**
     * Arguments are taken positionally in field order; the five int parameters sit side by side,
     * so swapping, for example, level and slevel compiles without error.
     */
    public PKLevel(Long ids, int exp, int level, int slevel, int starCount, String desc, int isSendMsg) {
        this.ids = ids;
        this.exp = exp;
        this.level = level;
        this.slevel = slevel;
        this.starCount = starCount;
        this.desc = desc;
        this.isSendMsg = isSendMsg;
    }


    public PKLevel() {
    }

    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSlevel() {
        return slevel;
    }

    public void setSlevel(int slevel) {
        this.slevel = slevel;
    }

}
