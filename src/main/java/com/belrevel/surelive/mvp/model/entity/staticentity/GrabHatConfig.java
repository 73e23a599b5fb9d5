/*
 * Carries one hat row: its id, level, name, a buff block (another hat id, a value string and an
 * action int), IM tip text and a server switch. The nine-argument constructor sets all of them in
 * declaration order; setters change them one at a time with no checks.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One hat of the grab-hat game from static data.
 */
public class GrabHatConfig extends BaseStaticDataEntity {

    private Long ids;
    private String hatId;
    private int levelId;
    private String name;
    /**
     * Another hat's id kept as a string; nothing here checks that it matches the hatId of any row.
     */
    private String buffHatId;
    /**
     * A string, so a numeric buff must be parsed by the caller.
     */
    private String buffValue;
    private int buffAction;
    private String imTips;
    /**
     * An int switch with no range check; 0 after the no-arg constructor.
     */
    private int serverSwitch;

    /**
     * Several String parameters sit side by side (name, buffHatId, buffValue), so a swap compiles
     * unnoticed.
     */
    public GrabHatConfig(Long ids, String hatId, int levelId, String name, String buffHatId, String buffValue, int buffAction, String imTips, int serverSwitch) {
        this.ids = ids;
        this.hatId = hatId;
        this.levelId = levelId;
        this.name = name;
        this.buffHatId = buffHatId;
        this.buffValue = buffValue;
        this.buffAction = buffAction;
        this.imTips = imTips;
        this.serverSwitch = serverSwitch;
    }

    public GrabHatConfig() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getHatId() {
        return this.hatId;
    }

    public void setHatId(String hatId) {
        this.hatId = hatId;
    }

    public int getLevelId() {
        return this.levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuffHatId() {
        return this.buffHatId;
    }

    public void setBuffHatId(String buffHatId) {
        this.buffHatId = buffHatId;
    }

    public String getBuffValue() {
        return this.buffValue;
    }

    public void setBuffValue(String buffValue) {
        this.buffValue = buffValue;
    }

    public int getBuffAction() {
        return this.buffAction;
    }

    public void setBuffAction(int buffAction) {
        this.buffAction = buffAction;
    }

    public String getImTips() {
        return this.imTips;
    }

    public void setImTips(String imTips) {
        this.imTips = imTips;
    }

    public int getServerSwitch() {
        return this.serverSwitch;
    }

    public void setServerSwitch(int serverSwitch) {
        this.serverSwitch = serverSwitch;
    }
}
