/*
 * Plain holder for the details shown when a user enters a show: guardian flag, level and name, car
 * id, the user's base info and a card type. It is exposed through EnterShowInfo, with getters and
 * setters that store values as given without checks.
 */
package com.belrevel.surelive.app.chat.model;

import com.belrevel.surelive.EnterShowInfo;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

public class EnterShowModel implements EnterShowInfo
{
    private boolean isGuardian; //是否是守护
    private int guardianLv; //守护等级
    private String guardianName; //守护等级名
    private String carId; //车辆id
    /**
     * Base profile of the entering user; it stays null until setUserBase is called.
     */
    private UserBaseVo userBase;
    private int cardType; //卡片类型

    public boolean isGuardian()
    {
        return isGuardian;
    }

    public void setGuardian(boolean guardian)
    {
        isGuardian = guardian;
    }

    public int getGuardianLv()
    {
        return guardianLv;
    }

    public void setGuardianLv(int guardianLv)
    {
        this.guardianLv = guardianLv;
    }

    public String getGuardianName()
    {
        return guardianName;
    }

    public void setGuardianName(String guardianName)
    {
        this.guardianName = guardianName;
    }

    public String getCarId()
    {
        return carId;
    }

    public void setCarId(String carId)
    {
        this.carId = carId;
    }

    public UserBaseVo getUserBase()
    {
        return userBase;
    }

    public void setUserBase(UserBaseVo userBase)
    {
        this.userBase = userBase;
    }

    public int getCardType()
    {
        return cardType;
    }

    public void setCardType(int cardType)
    {
        this.cardType = cardType;
    }
}
