/*
 * Carries one test record as four values: a nullable Long ids, the string subjectid, a title and
 * the h5url string. The four-argument constructor sets them all, while the empty one leaves every
 * field null until the setters run.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One personality test from static data.
 */
public class TestSubject extends BaseStaticDataEntity {

    private Long ids;
    /**
     * Kept as a String, unlike the int id fields of RoomName and RoomType.
     */
    private String subjectid;
    private String title;
    private String h5url;

    public TestSubject(Long ids, String subjectid, String title, String h5url) {
        this.ids = ids;
        this.subjectid = subjectid;
        this.title = title;
        this.h5url = h5url;
    }

    public TestSubject() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getSubjectid() {
        return this.subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5url() {
        return this.h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }
}
