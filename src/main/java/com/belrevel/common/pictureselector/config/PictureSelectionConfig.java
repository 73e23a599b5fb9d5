package com.belrevel.common.pictureselector.config;

import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's settings, shared by the gallery screen, the chat panel's inline picker and the
 * preview. PictureSelector.openGallery/openCamera start it afresh.
 */
public final class PictureSelectionConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int mimeType = PictureMimeType.ofImage();
    public int selectionMode = MULTIPLE;
    public int maxSelectNum = 9;
    public boolean camera;
    public boolean cameraOnly;
    public boolean isGif;
    public boolean previewImage = true;
    public boolean enableCrop;
    public boolean checkNumMode;
    /** true: compress on a worker thread; false: through Luban's own listener. */
    public boolean synOrAsy = true;
    public String compressSavePath;
    /** Pictures of at most this many KB stay as they are. */
    public int minimumCompressSize = 100;
    public String outputCameraPath;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    public int themeStyleId = R.style.PictureStyle;
    public int videoMaxSecond;
    public int videoMinSecond;

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
