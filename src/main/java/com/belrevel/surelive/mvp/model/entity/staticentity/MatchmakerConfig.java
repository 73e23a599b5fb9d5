package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One condition of the matchmaker application: its type, its parameter and whether it is on ("1").
 */
public class MatchmakerConfig extends BaseStaticDataEntity {

    private int type;
    private String param;
    private String tvalue;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTvalue() {
        return this.tvalue;
    }

    public void setTvalue(String tvalue) {
        this.tvalue = tvalue;
    }
}
