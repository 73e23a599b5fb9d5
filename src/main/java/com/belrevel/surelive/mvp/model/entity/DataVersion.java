/*
 * One row of the version table per static table, named by tableName, with two int versions, the
 * two constructors and a getter and setter for each field.
 */
package com.belrevel.surelive.mvp.model.entity;

/**
 * The stored versions of one static table. The table is current when oldVersion equals newVersion.
 */
public class DataVersion {

    /**
     * ids is null after the empty constructor, and both versions start at 0, so a fresh row reads
     * as current until newVersion is set; with oldVersion 3 and newVersion 4 the table is not
     * current.
     */
    private Long ids;
    private String tableName;
    private int oldVersion;
    private int newVersion;

    public DataVersion(Long ids, String tableName, int oldVersion, int newVersion) {
        this.ids = ids;
        this.tableName = tableName;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public DataVersion() {
    }

    public Long getIds() {
        return this.ids;
    }

    public void setIds(Long ids) {
        this.ids = ids;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getOldVersion() {
        return this.oldVersion;
    }

    public void setOldVersion(int oldVersion) {
        this.oldVersion = oldVersion;
    }

    public int getNewVersion() {
        return this.newVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }
}
