/*
 * Describes one mic seat in a room: its position, lock and mute state, forbid time, heart value,
 * headwear and dragon balls, plus the user sitting in it, held in base. The user-facing getters
 * required by IMicOpEntiry read through base, so a seat built without a user cannot answer them.
 * RoomConvert.micInfo2Entity fills it from a MicInfo message. hatBuffId and tagObject are not set
 * there and change only through their setters.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.util.List;

public class MicInfoEntity implements IMicOpEntiry {



    /**
     * The user in the seat. getUserId, getNickName and getSex dereference it without a check, so
     * they throw NullPointerException while it is null.
     */
    private UserBaseVo base;
    private int position;
    private boolean lock;
    private boolean forbidMic;//是否禁麦
    private String friendRemark;
    private boolean openMic;//麦不静音
    private long forbidTime;
    private long heartValue;
    private String chooseId;
    private int jobId;
    private String hatId;//头饰id
    private boolean isHatBuff;

    private List<Integer> dragonBalls;
    /**
     * An untyped slot for any object a caller wants to attach to the seat. No converter shown sets
     * it, and within this class it is only read through its getter.
     */
    private Object tagObject;
    private String hatBuffId;
    public String getHatBuffId() {
        return hatBuffId;
    }

    public void setHatBuffId(String hatBuffId) {
        this.hatBuffId = hatBuffId;
    }

    @Override
    public String getUserId() {
        return base.getUserId();
    }

    @Override
    public String getNickName() {
        return base.getNickName();
    }

    @Override
    public int getSex() {
        return base.getSex();
    }

    public List<Integer> getDragonBalls() {
        return dragonBalls;
    }

    public void setDragonBalls(List<Integer> dragonBalls) {
        this.dragonBalls = dragonBalls;
    }

    public String getHatId() {
        return hatId;
    }

    public void setHatId(String hatId) {
        this.hatId = hatId;
    }

    /**
     * micInfo2Entity copies this flag from the message's isHatBuff. hatBuffId is a separate field
     * and is not derived from it.
     */
    public boolean isHatBuff() {
        return isHatBuff;
    }

    public void setHatBuff(boolean hatBuff) {
        isHatBuff = hatBuff;
    }

    public Object getTagObject() {
        return tagObject;
    }

    public void setTagObject(Object tagObject) {
        this.tagObject = tagObject;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public long getHeartValue() {
        return heartValue;
    }

    public void setHeartValue(long heartValue) {
        this.heartValue = heartValue;
    }

    public UserBaseVo getBase() {
        return base;
    }

    public void setBase(UserBaseVo base) {
        this.base = base;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    public boolean isForbidMic() {
        return forbidMic;
    }

    public void setForbidMic(boolean forbidMic) {
        this.forbidMic = forbidMic;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public boolean isOpenMic() {
        return openMic;
    }

    public void setOpenMic(boolean openMic) {
        this.openMic = openMic;
    }

    public long getForbidTime() {
        return forbidTime;
    }

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }

    @Override
    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    /**
     * Lists the fields from base through chooseId only. jobId, the headwear fields, dragonBalls
     * and tagObject do not appear in the text.
     */
    @Override
    public String toString() {
        return "MicInfoEntity{" +
                "base=" + base +
                ", position=" + position +
                ", lock=" + lock +
                ", forbidMic=" + forbidMic +
                ", friendRemark='" + friendRemark + '\'' +
                ", openMic=" + openMic +
                ", forbidTime=" + forbidTime +
                ", heartValue=" + heartValue +
                ", chooseId='" + chooseId + '\'' +
                '}';
    }
}
