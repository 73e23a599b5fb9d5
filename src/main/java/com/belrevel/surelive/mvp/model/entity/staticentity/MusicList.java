/*
 * Carries one song's seven values through a positional constructor or per-field setters, with no
 * validation, parsing or derived state.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

/**
 * One song of the music library from static data.
 */
public class MusicList extends BaseStaticDataEntity {

    private Long ids;
    private String id;
    private String musicName;
    private String singerName;
    private String uploaderName;
    /**
     * fileSize and downloadURL are stored as raw text and nothing here checks their form. A size
     * must be parsed before any arithmetic, and a null or empty URL passes through as is.
     */
    private String fileSize;
    private String downloadURL;

    /**
     * Six of the seven arguments are Strings in a row. A swap such as singerName for uploaderName
     * compiles and only shows up in the stored data.
     */
    public MusicList(Long ids, String id, String musicName, String singerName, String uploaderName, String fileSize, String downloadURL) {
        this.ids = ids;
        this.id = id;
        this.musicName = musicName;
        this.singerName = singerName;
        this.uploaderName = uploaderName;
        this.fileSize = fileSize;
        this.downloadURL = downloadURL;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter runs.
     */
    public MusicList() {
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

    public String getMusicName() {
        return this.musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSingerName() {
        return this.singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getUploaderName() {
        return this.uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadURL() {
        return this.downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
