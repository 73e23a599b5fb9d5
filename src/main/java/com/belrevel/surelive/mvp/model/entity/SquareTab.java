/*
 * Describes one square tab by id and open switch.
 */
package com.belrevel.surelive.mvp.model.entity;

public class SquareTab {
    public static final String TAB_FINDFRIEND = "1";
    public static final String TAB_DYNAMIC = "2";
    public static final String TAB_ONLINE = "3";

    private String id;
    private String name;
    /**
     * A tab starts open until setSwitchOpen(false) is called.
     */
    private boolean switchOpen = true;

    public SquareTab(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    public void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    /**
     * The name stored by setName is never returned here; ids "1", "2" and "3" map to fixed labels,
     * other ids give an empty string, and a null id throws NullPointerException from the string
     * switch.
     */
    public String getName() {
        switch (id) {
            case TAB_FINDFRIEND:
                return "寻友推荐";
            case TAB_DYNAMIC:
                return "动态广场";
            case TAB_ONLINE:
                return "在线的人";
            default:
                return "";
        }
    }
}
