/*
 * Holds one task definition: id fields, type, sort order, name, description, award amount,
 * click-action target, trigger count and claim period in days. The full constructor sets every
 * field, while the no-arg one leaves them for setters to fill. getAwardStr turns the award into
 * display text.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * 静态数据实体类
 */

public class TaskEntity extends BaseStaticDataEntity {
    /**
     * ids is a boxed Long, so unlike the int fields it can be null.
     */
    private Long ids;                   //表Id
    private String taskId;
    private String type;          //任务类型
    private int seqencing;
    private String name;                   //任务名称
    private String desc;              //事件描述
    private String award;                //完成奖励


    /**
     * Returns the click-action target set by the constructor or setTarget.
     */
    public String getTarget() {
        return target;
    }

    /**
     *
     * @param ids   表Id
     * @param taskId 任务Id
     * @param type  任务类型
     * @param seqencing 任务排序
     * @param name  任务名称
     * @param desc  事件描述
     * @param award 完成奖励
     * @param target    点击动作
     * @param reachNum  触发数量
     * @param drawDays  领取时长(天)
     */
    public TaskEntity(Long ids, String taskId, String type, int seqencing, String name, String desc, String award, String target, int reachNum, int drawDays) {
        this.ids = ids;
        this.taskId = taskId;
        this.type = type;
        this.seqencing = seqencing;
        this.name = name;
        this.desc = desc;
        this.award = award;
        this.target = target;
        this.reachNum = reachNum;
        this.drawDays = drawDays;
    }

    /**
     * Leaves strings and ids null and the ints 0 until setters run.
     */
    public TaskEntity() {
    }

    /**
     * These three are still set by the full constructor although declared after it; field position
     * in Java does not change that.
     */
    private String target;          //点击动作
    private int reachNum;        //触发数量
    private int drawDays;         //领取时长(天)

    public Long getIds() {
        return ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSeqencing() {
        return seqencing;
    }

    public void setSeqencing(int seqencing) {
        this.seqencing = seqencing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAward() {
        return award;
    }

    /**
     * Wraps the award, e.g. "10" gives "+10兔子币"; a null award shows as "+null兔子币".
     */
    public String getAwardStr() {
        return "+"+getAward()+"兔子币";
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getReachNum() {
        return reachNum;
    }

    public void setReachNum(int reachNum) {
        this.reachNum = reachNum;
    }

    public int getDrawDays() {
        return drawDays;
    }

    public void setDrawDays(int drawDays) {
        this.drawDays = drawDays;
    }

}
