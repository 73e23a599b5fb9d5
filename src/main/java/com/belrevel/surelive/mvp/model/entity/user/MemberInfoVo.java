/*
 * Holds one room member for display: the base user info, a job id and an on-mic flag.
 * UserConvert.memberInfo2Vo builds it from a RoomProto.MemberInfoProto.
 */
package com.belrevel.surelive.mvp.model.entity.user;

import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

/**
 * 成员信息
 */
public class MemberInfoVo extends AbstractEntity {

    // 用户基础信息
    private UserBaseVo base;
    // 成员职位
    private int jobId = 2;
    // 是否在麦上
    private boolean onMic;

    public UserBaseVo getBase() {
        return base;
    }

    public void setBase(UserBaseVo base) {
        this.base = base;
    }

    /**
     * Returns 2 until setJobId runs; memberInfo2Vo always sets it from the proto.
     */
    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public boolean isOnMic() {
        return onMic;
    }

    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }
}
