/*
 * Holds one level's threshold, its text and a dozen display settings as flat fields. The
 * sixteen-argument constructor fills them all at once, and the empty one leaves them at 0 or null.
 * After that, each setter changes a single field, with no check and no derived value.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One wealth level from static data: the experience it needs and the privileges it shows.
 */
public class RichLv extends BaseStaticDataEntity {

    private Long ids;
    /**
     * level and exp are independent ints. Nothing here ties a level to its exp, checks that exp is
     * non-negative, or orders levels by it.
     */
    private int level;
    private int exp;
    private String desc;
    private String levelDesc;
    private int iconLevel;
    /**
     * isSendMsg and the seven fields from showCar to showSpeak are ints, not booleans, so any
     * value is accepted. The empty constructor sets each of them to 0.
     */
    private int isSendMsg;
    /**
     * carId and headFrameId are held as Strings and may be null or empty, since nothing checks
     * them.
     */
    private String carId;
    private String headFrameId;
    private int showCar;
    private int showHeadFrame;
    private int showIdArea;
    private int enterShow;
    private int enterShowFrame;
    private int roomShow;
    private int showSpeak;

    /**
     * Arguments follow field declaration order, with runs of up to seven adjacent ints. Passing
     * showHeadFrame where showCar belongs, for example, compiles and silently swaps the two
     * values.
     */
    public RichLv(Long ids, int level, int exp, String desc, String levelDesc, int iconLevel, int isSendMsg, String carId, String headFrameId, int showCar, int showHeadFrame, int showIdArea, int enterShow, int enterShowFrame, int roomShow, int showSpeak) {
        this.ids = ids;
        this.level = level;
        this.exp = exp;
        this.desc = desc;
        this.levelDesc = levelDesc;
        this.iconLevel = iconLevel;
        this.isSendMsg = isSendMsg;
        this.carId = carId;
        this.headFrameId = headFrameId;
        this.showCar = showCar;
        this.showHeadFrame = showHeadFrame;
        this.showIdArea = showIdArea;
        this.enterShow = enterShow;
        this.enterShowFrame = enterShowFrame;
        this.roomShow = roomShow;
        this.showSpeak = showSpeak;
    }

    /**
     * Leaves ids, desc, levelDesc, carId and headFrameId null and sets the eleven int fields to 0.
     */
    public RichLv() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored int as is. Nothing here adds up the requirements of earlier levels.
     */
    public int getExp() {
        return this.exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLevelDesc() {
        return this.levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public int getIconLevel() {
        return this.iconLevel;
    }

    public void setIconLevel(int iconLevel) {
        this.iconLevel = iconLevel;
    }

    public int getIsSendMsg() {
        return this.isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public String getCarId() {
        return this.carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getHeadFrameId() {
        return this.headFrameId;
    }

    public void setHeadFrameId(String headFrameId) {
        this.headFrameId = headFrameId;
    }

    public int getShowCar() {
        return this.showCar;
    }

    public void setShowCar(int showCar) {
        this.showCar = showCar;
    }

    public int getShowHeadFrame() {
        return this.showHeadFrame;
    }

    public void setShowHeadFrame(int showHeadFrame) {
        this.showHeadFrame = showHeadFrame;
    }

    public int getShowIdArea() {
        return this.showIdArea;
    }

    public void setShowIdArea(int showIdArea) {
        this.showIdArea = showIdArea;
    }

    public int getEnterShow() {
        return this.enterShow;
    }

    public void setEnterShow(int enterShow) {
        this.enterShow = enterShow;
    }

    public int getEnterShowFrame() {
        return this.enterShowFrame;
    }

    public void setEnterShowFrame(int enterShowFrame) {
        this.enterShowFrame = enterShowFrame;
    }

    public int getRoomShow() {
        return this.roomShow;
    }

    public void setRoomShow(int roomShow) {
        this.roomShow = roomShow;
    }

    public int getShowSpeak() {
        return this.showSpeak;
    }

    public void setShowSpeak(int showSpeak) {
        this.showSpeak = showSpeak;
    }
}
