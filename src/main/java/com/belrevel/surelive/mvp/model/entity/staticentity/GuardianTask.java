/*
 * Holds one task row: string id, int type, description, target, award and two extra-award strings,
 * set by the eight-argument constructor or singly by setters. The class parses none of them, so
 * callers get the raw strings.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One guardian task from static data.
 */
public class GuardianTask extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    /**
     * An int with no range check; 0 after the no-arg constructor.
     */
    private int type;
    private String desc;
    /**
     * Kept as a string; any number in it must be parsed by the caller.
     */
    private String target;
    private String award;
    /**
     * addAwards and addAwardsId are separate strings; nothing here keeps them matched in length or
     * order.
     */
    private String addAwards;
    private String addAwardsId;

    /**
     * Six of the seven parameters after ids are Strings, so misordered arguments compile without
     * error.
     */
    public GuardianTask(Long ids, String id, int type, String desc, String target, String award, String addAwards, String addAwardsId) {
        this.ids = ids;
        this.id = id;
        this.type = type;
        this.desc = desc;
        this.target = target;
        this.award = award;
        this.addAwards = addAwards;
        this.addAwardsId = addAwardsId;
    }

    public GuardianTask() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAward() {
        return this.award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getAddAwards() {
        return this.addAwards;
    }

    public void setAddAwards(String addAwards) {
        this.addAwards = addAwards;
    }

    public String getAddAwardsId() {
        return this.addAwardsId;
    }

    public void setAddAwardsId(String addAwardsId) {
        this.addAwardsId = addAwardsId;
    }
}
