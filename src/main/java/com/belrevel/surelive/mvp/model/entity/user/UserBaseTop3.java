/*
 * Carries a flag for showing head frames plus a list of UserBaseVo entries, with no logic beyond
 * accessors and toString.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

import java.util.List;

public class UserBaseTop3 extends AbstractEntity {
    private boolean isVisibilityHeadFrame;//是否显示头像框
    /**
     * No size is enforced here; the list holds whatever setTop3UserBase was given.
     */
    private List<UserBaseVo> top3UserBase;//top3

    public boolean isVisibilityHeadFrame() {
        return isVisibilityHeadFrame;
    }

    /**
     * The setter drops the field's is prefix, matching the bean naming of the
     * isVisibilityHeadFrame getter.
     */
    public void setVisibilityHeadFrame(boolean visibilityHeadFrame) {
        isVisibilityHeadFrame = visibilityHeadFrame;
    }

    public List<UserBaseVo> getTop3UserBase() {
        return top3UserBase;
    }

    public void setTop3UserBase(List<UserBaseVo> top3UserBase) {
        this.top3UserBase = top3UserBase;
    }

    @Override
    public String toString() {
        return "UserBaseTop3{" +
                "isVisibilityHeadFrame=" + isVisibilityHeadFrame +
                ", top3UserBase=" + top3UserBase +
                '}';
    }
}
