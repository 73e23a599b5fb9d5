/*
 * Opens the picker screen from an activity or fragment and carries its result back. Each
 * openGallery/openCamera call replaces the shared PictureSelectionConfig, so the model's setters
 * must run before forResult. The picker reads that config through getInstance. The chosen media
 * travel as a Serializable list under one intent key, written by putIntentResult and read by
 * obtainMultipleResult.
 */
package com.belrevel.common.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.observable.ImagesObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture picker from an activity or a fragment: openGallery/openCamera start a fresh
 * PictureSelectionConfig, the model's setters fill it and forResult opens the picker; the chosen
 * media come back in onActivityResult, read with obtainMultipleResult.
 */
public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    private final Activity activity;
    /**
     * Null when created from an activity; when set, requests go through the fragment.
     */
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        // The activity is taken from the fragment at this moment, so the fragment has to be
        // attached.
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // Each model starts a fresh shared config, so settings from an earlier opening are
        // dropped.
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** Shows medias full screen, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // Copied before it is stored, so later changes to medias do not alter what the preview
        // pages through.
        ImagesObservable.getInstance().saveLocalMedia(new ArrayList<>(medias));
        activity.startActivity(new Intent(activity, PicturePreviewActivity.class)
                .putExtra(PicturePreviewActivity.EXTRA_POSITION, position));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // A missing intent or extra gives an empty list, never null.
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<>() : result;
    }

    static Intent putIntentResult(List<LocalMedia> medias) {
        // Copied into an ArrayList, which is Serializable, whatever list type the caller passed.
        return new Intent().putExtra(EXTRA_RESULT, (Serializable) new ArrayList<>(medias));
    }

    void startForResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            // Started through the fragment so that the fragment's own onActivityResult receives
            // the result.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The settings of one opening of the picker. */
    public static final class PictureSelectionModel {
        private final PictureSelector selector;
        private final PictureSelectionConfig config;

        PictureSelectionModel(PictureSelector selector, int mimeType, boolean cameraOnly) {
            this.selector = selector;
            // Replaces the instance the picker screens read with getInstance; each setter below
            // writes straight into it.
            this.config = PictureSelectionConfig.getCleanInstance();
            config.mimeType = mimeType;
            config.cameraOnly = cameraOnly;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            config.maxSelectNum = maxSelectNum;
            // Exactly 1 means single mode, where a new pick replaces the old one; any other count,
            // e.g. 9, means multiple.
            config.selectionMode = maxSelectNum == 1 ? PictureSelectionConfig.SINGLE : PictureSelectionConfig.MULTIPLE;
            return this;
        }

        public PictureSelectionModel previewImage(boolean previewImage) {
            config.previewImage = previewImage;
            return this;
        }

        /** The media chosen before, shown selected. */
        public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
            // Null is stored as an empty list; a non-null list is kept by reference, and the
            // picker copies it when it opens.
            config.selectionMedias = medias == null ? new ArrayList<>() : medias;
            return this;
        }

        public PictureSelectionModel isCamera(boolean camera) {
            config.camera = camera;
            return this;
        }

        public PictureSelectionModel enableCrop(boolean enableCrop) {
            config.enableCrop = enableCrop;
            return this;
        }

        public PictureSelectionModel isGif(boolean isGif) {
            config.isGif = isGif;
            return this;
        }

        public void forResult(int requestCode) {
            selector.startForResult(requestCode);
        }
    }
}
