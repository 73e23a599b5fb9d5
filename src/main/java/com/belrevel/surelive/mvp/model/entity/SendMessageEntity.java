/*
 * A mutable bean for one public-screen message. Setters fill it before it is sent, and getters
 * read it back where it is shown. getItemType hands the same type number that getType returns to
 * the multi-item list, so one field decides both what the message means and which row layout it
 * gets. Implementing Serializable lets the object go through Java serialization. The bitmap field
 * is transient, so that step skips it.
 */
package com.belrevel.surelive.mvp.model.entity;

import android.graphics.Bitmap;
import com.belrevel.common.base.adapter.entity.MultiItemEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import java.io.Serializable;

/**
 * One message on a room's public screen. It travels to the room's users as JSON in an IM group message; its type is
 * the screen's item type. The big emoji bitmap stays local.
 */
public class SendMessageEntity implements MultiItemEntity, Serializable {

    /**
     * Backs both getType and getItemType. The no-arg constructor leaves it at 0, outside the
     * 1-to-15 range the int constructor's note lists.
     */
    private int type;
    private String content;
    /**
     * SendUserEntity implements Serializable and holds only strings, ints and booleans, so these
     * two fields don't stop a message from being serialized.
     */
    private SendUserEntity sender;
    private SendUserEntity receiver;
    private UserBaseVo userBaseVo1;
    private UserBaseVo userBaseVo2;
    private int levelType;
    private boolean showWelcome;
    private boolean hatBuff;
    private String giftId;
    private String giftNum;
    private int groupNum;
    private String giftPrice;
    private String giftPicUrl;
    private boolean showPrice;
    private String boxId;
    private String carId;
    private GrabHatConfig grabHat;
    private GrabHatConfig cpGrabHat;
    /**
     * Transient because android.graphics.Bitmap is not Serializable. Without the modifier, Java
     * serialization of a message holding a bitmap would throw NotSerializableException.
     */
    private transient Bitmap bigEmojiBitmap;

    public SendMessageEntity() {
    }

    /**
     * @param type the public-screen item type (1 chat, 2 tip, 3 local notice, 4 gift ... 15 big emoji)
     */
    public SendMessageEntity(int type) {
        this.type = type;
    }

    /**
     * Always equals getType(), so calling setType also changes the item type the list sees.
     */
    @Override
    public int getItemType() {
        return type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SendUserEntity getSender() {
        return sender;
    }

    public void setSender(SendUserEntity sender) {
        this.sender = sender;
    }

    public SendUserEntity getReceiver() {
        return receiver;
    }

    public void setReceiver(SendUserEntity receiver) {
        this.receiver = receiver;
    }

    public UserBaseVo getUserBaseVo1() {
        return userBaseVo1;
    }

    public void setUserBaseVo1(UserBaseVo userBaseVo1) {
        this.userBaseVo1 = userBaseVo1;
    }

    public UserBaseVo getUserBaseVo2() {
        return userBaseVo2;
    }

    public void setUserBaseVo2(UserBaseVo userBaseVo2) {
        this.userBaseVo2 = userBaseVo2;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public boolean isShowWelcome() {
        return showWelcome;
    }

    public void setShowWelcome(boolean showWelcome) {
        this.showWelcome = showWelcome;
    }

    public boolean isHatBuff() {
        return hatBuff;
    }

    public void setHatBuff(boolean hatBuff) {
        this.hatBuff = hatBuff;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public GrabHatConfig getGrabHat() {
        return grabHat;
    }

    public void setGrabHat(GrabHatConfig grabHat) {
        this.grabHat = grabHat;
    }

    public GrabHatConfig getCpGrabHat() {
        return cpGrabHat;
    }

    public void setCpGrabHat(GrabHatConfig cpGrabHat) {
        this.cpGrabHat = cpGrabHat;
    }

    /**
     * Null until setBigEmojiBitmap is called. It is also null on any copy restored by Java
     * deserialization, because the field is transient.
     */
    public Bitmap getBigEmojiBitmap() {
        return bigEmojiBitmap;
    }

    public void setBigEmojiBitmap(Bitmap bigEmojiBitmap) {
        this.bigEmojiBitmap = bigEmojiBitmap;
    }
}
