package com.belrevel.surelive.mvp.model.entity.moment;

import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

/**
 * One row of a moment feed: the author, the moment, what the viewer did to it (changes) and its index in the feed.
 */
public class SquareMomentEntity {

    private UserBaseVo userBaseVo;
    private MomentEntity momentVO;
    private MomentChangeDataEntity changes;
    private int index;

    public UserBaseVo getUserBaseVo() {
        return userBaseVo;
    }

    public void setUserBaseVo(UserBaseVo userBaseVo) {
        this.userBaseVo = userBaseVo;
    }

    public MomentEntity getMomentVO() {
        return momentVO;
    }

    public void setMomentVO(MomentEntity momentVO) {
        this.momentVO = momentVO;
    }

    public MomentChangeDataEntity getChanges() {
        return changes;
    }

    public void setChanges(MomentChangeDataEntity changes) {
        this.changes = changes;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
