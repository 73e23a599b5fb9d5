/*
 * Carries one topic record: its string topicid, content and description texts, an int weight, the
 * joinCount and momentCount tallies, and updatetime held as a String rather than a number. The
 * eight-argument constructor takes the values in field order; the empty one leaves the strings
 * null and the ints at 0 for the setters to fill.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One moment topic from static data.
 */
public class TopicConfig extends BaseStaticDataEntity {

    private Long ids;
    private String topicid;
    private String content;
    private String description;
    /**
     * Plain int with no bounds check, so any value, negative included, is stored as given.
     */
    private int weight;
    /**
     * joinCount and momentCount are separate int counters that the setters store unchecked;
     * nothing here keeps them in step with each other.
     */
    private int joinCount;
    private int momentCount;
    /**
     * Kept as the raw String it arrives as; nothing here parses it, so any format, or null, passes
     * through getUpdatetime unchanged.
     */
    private String updatetime;

    public TopicConfig(Long ids, String topicid, String content, String description, int weight, int joinCount, int momentCount, String updatetime) {
        this.ids = ids;
        this.topicid = topicid;
        this.content = content;
        this.description = description;
        this.weight = weight;
        this.joinCount = joinCount;
        this.momentCount = momentCount;
        this.updatetime = updatetime;
    }

    public TopicConfig() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getTopicid() {
        return this.topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getJoinCount() {
        return this.joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getMomentCount() {
        return this.momentCount;
    }

    public void setMomentCount(int momentCount) {
        this.momentCount = momentCount;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
