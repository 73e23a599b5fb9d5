package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One task of the broker center: a task with the text the broker sees.
 */
public class Task extends TaskEntity {

    private String brokderTaskDesc;

    public String getBrokderTaskDesc() {
        return brokderTaskDesc;
    }

    public void setBrokderTaskDesc(String brokderTaskDesc) {
        this.brokderTaskDesc = brokderTaskDesc;
    }

    public void setReachNum(long reachNum) {
        setReachNum((int) reachNum);
    }
}
