/*
 * Carries one sound effect record: the nullable Long ids, a String id, the display name and the
 * fileName. The four-argument constructor sets them together, or the setters set them one by one.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One sound effect of the room music panel from static data.
 */
public class YinXiao extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String name;
    /**
     * Only the file's name is stored here, not its content; finding the file from it is left to
     * callers.
     */
    private String fileName;

    public YinXiao(Long ids, String id, String name, String fileName) {
        this.ids = ids;
        this.id = id;
        this.name = name;
        this.fileName = fileName;
    }

    public YinXiao() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
