/*
 * Carries one truth question record: a nullable Long ids, a String id, the question text and the
 * option string. The four-argument constructor sets them all at once, or the setters set them
 * field by field.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One truth question from static data; its options are separated by "#".
 */
public class TrueWrods extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String question;
    /**
     * Holds every option in one String; getOption returns it as stored, so splitting it is left to
     * callers.
     */
    private String option;

    public TrueWrods(Long ids, String id, String question, String option) {
        this.ids = ids;
        this.id = id;
        this.question = question;
        this.option = option;
    }

    public TrueWrods() {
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

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
