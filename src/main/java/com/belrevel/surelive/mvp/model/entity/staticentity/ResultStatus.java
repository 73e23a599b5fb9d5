/*
 * Maps an int code to its text and stores both unchanged behind plain accessors.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One result code of the server and its text, from static data.
 */
public class ResultStatus extends BaseStaticDataEntity {

    private Long ids;
    /**
     * code is a primitive int, so an entity built by the empty constructor reports code 0 and a
     * null desc until the setters run.
     */
    private int code;
    private String desc;

    public ResultStatus(Long ids, int code, String desc) {
        this.ids = ids;
        this.code = code;
        this.desc = desc;
    }

    public ResultStatus() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
