/*
 * Holds one sign-in reward row: the day number, the award item id and amount, a consecutive-days
 * reward setting and whether the day is signed. Besides plain accessors, it builds two display
 * strings from the day count and the award.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * 静态数据实体类
 */

public class SignEntity extends BaseStaticDataEntity {
    private Long ids;                   //表Id
    private int days;                 //第几天
    private String awardItemId;          //物品Id
    private int conSignDays;                   //连续签到奖励天数
    private boolean signed;              //是否签到了


    /**
     * The parameter named SignEntity fills the int field of the same name, which is declared
     * further down next to award.
     */
    public SignEntity(Long ids, int days, String awardItemId, int conSignDays, boolean signed,int SignEntity,String award) {
        this.ids = ids;
        this.days = days;
        this.awardItemId = awardItemId;
        this.conSignDays = conSignDays;
        this.signed = signed;
        this.SignEntity =SignEntity;
        this.award=award;
    }

    public SignEntity() {
    }

    public int getConSignDays() {
        return conSignDays;
    }

    public void setConSignDays(int conSignDays) {
        this.conSignDays = conSignDays;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getAwardItemId() {
        return awardItemId;
    }

    public void setAwardItemId(String awardItemId) {
        this.awardItemId = awardItemId;
    }
    /**
     * Returns the same flag as isSigned.
     */
    public boolean getSigned() {
        return this.signed;
    }


    public int getSignEntity() {
        return SignEntity;
    }

    public void setSignEntity(int signEntity) {
        SignEntity = signEntity;
    }

    private int SignEntity;
    private String award;

    public String getAward() {
        return award;
    }

    /**
     * Prefixes the award with x, e.g. "5" gives "x5"; a null award gives "xnull".
     */
    public String getAwardStr(){
        return "x"+getAward();
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getDays() {
        return days;
    }
    /**
     * E.g. days 3 gives "连续3天".
     */
    public String getDaysStr(){
        return "连续"+getDays()+"天";
    }

    public void setDays(int days) {
        this.days = days;
    }

    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

}
