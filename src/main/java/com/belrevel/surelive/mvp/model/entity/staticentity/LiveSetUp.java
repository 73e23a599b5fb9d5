/*
 * Holds four values that are read and written only through plain getters and setters, with no
 * checks, derived values or shared state.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * The live streaming setup from static data: how identity is checked and whether a real name is
 * needed.
 */
public class LiveSetUp extends BaseStaticDataEntity {

    /**
     * This is a boxed Long, so unlike the three primitive fields it can be null. The no-argument
     * constructor leaves it null and sets id, identifymode and needrealname to 0, 0 and false.
     */
    private Long ids;
    private int id;
    private int identifymode;
    private boolean needrealname;

    public LiveSetUp(Long ids, int id, int identifymode, boolean needrealname) {
        this.ids = ids;
        this.id = id;
        this.identifymode = identifymode;
        this.needrealname = needrealname;
    }

    public LiveSetUp() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdentifymode() {
        return this.identifymode;
    }

    public void setIdentifymode(int identifymode) {
        this.identifymode = identifymode;
    }

    public boolean getNeedrealname() {
        return this.needrealname;
    }

    public void setNeedrealname(boolean needrealname) {
        this.needrealname = needrealname;
    }
}
