package com.belrevel.common.pictureselector.entity;

import java.io.Serializable;

/**
 * A picture (or audio, video) on the device, or a tile the screens add to a media list. picType is
 * the screens' own mark: 0 a picture, 1 the "add" tile showing resource, 2 a recording.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType;
    private long duration;
    private String name;
    private int picType;
    private int resource;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getPictureType() {
        return pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getResource() {
        return resource;
    }

    /** Makes this the "add" tile (picType 1) showing the resource. */
    public void setResource(int resource) {
        this.resource = resource;
        this.picType = 1;
    }

    /** Two entries are the same media when their paths are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LocalMedia && path != null && path.equals(((LocalMedia) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
