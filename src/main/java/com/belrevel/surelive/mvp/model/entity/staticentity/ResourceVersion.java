/*
 * Pairs a String resource key with its version string, set by the constructor or the setters.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * The version of one downloadable resource from static data.
 */
public class ResourceVersion extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    /**
     * The version is plain text and nothing here parses it. Compared as Strings, "10" sorts before
     * "9".
     */
    private String version;

    public ResourceVersion(Long ids, String id, String version) {
        this.ids = ids;
        this.id = id;
        this.version = version;
    }

    public ResourceVersion() {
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

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
