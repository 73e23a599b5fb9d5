package com.belrevel.common.pictureselector.observable;

import com.belrevel.common.pictureselector.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Holds the list a preview pages through, so that it need not travel in the intent. */
public class ImagesObservable {
    private static final ImagesObservable INSTANCE = new ImagesObservable();
    private List<LocalMedia> medias = new ArrayList<>();

    public static ImagesObservable getInstance() {
        return INSTANCE;
    }

    public void saveLocalMedia(List<LocalMedia> list) {
        medias = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> readLocalMedias() {
        return medias;
    }

}
