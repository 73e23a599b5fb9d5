package com.belrevel.common.pictureselector.entity;

import java.util.ArrayList;
import java.util.List;

/** An album: the media of one folder on the device, or all of them. */
public class LocalMediaFolder {
    private String name;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
