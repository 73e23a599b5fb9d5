/*
 * Pairs a job id and an action string with an integer limit, set together by the four-argument
 * constructor or one at a time through setters; no range is checked on limit.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One behaviour limit rule from static data.
 */
public class Behavior extends BaseStaticDataEntity {

    private Long ids;
    private int jobId;
    private String operAction;
    /**
     * A plain int with no lower bound enforced, so 0 or negative values pass through unchanged.
     */
    private int limit;

    public Behavior(Long ids, int jobId, String operAction, int limit) {
        this.ids = ids;
        this.jobId = jobId;
        this.operAction = operAction;
        this.limit = limit;
    }

    public Behavior() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getJobId() {
        return this.jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getOperAction() {
        return this.operAction;
    }

    public void setOperAction(String operAction) {
        this.operAction = operAction;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
