/*
 * Runs the picker screen from the shared PictureSelectionConfig. After the storage permission is
 * granted, it loads device media through LocalMediaLoader and shows the first folder in a
 * four-column grid. It mirrors the grid adapter's selection in its own list through the adapter's
 * callbacks. A tapped picture hands the whole grid list to the preview through ImagesObservable.
 * Every result returns through PictureSelector.putIntentResult.
 */
package com.belrevel.common.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrevel.common.pictureselector.adapter.PictureImageGridAdapter;
import com.belrevel.common.pictureselector.config.PictureSelectionConfig;
import com.belrevel.common.pictureselector.decoration.GridSpacingItemDecoration;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.model.LocalMediaLoader;
import com.belrevel.common.pictureselector.observable.ImagesObservable;
import com.belrevel.common.pictureselector.permissions.RxPermissions;
import com.belrevel.common.pictureselector.tools.ScreenUtils;
import com.belrevel.surelive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker: the device's pictures in a grid, newest first, with an optional camera tile.
 * "Done" hands the selection back to the caller (read with PictureSelector.obtainMultipleResult);
 * a photo taken is added to it. With openCamera it goes straight to the camera.
 */
public class PictureSelectorActivity extends AppCompatActivity implements PictureImageGridAdapter.OnPhotoSelectChangedListener {
    private static final int REQUEST_CAMERA = 909;
    /**
     * Bundle key that keeps cameraPath when the activity is recreated while the camera app is in
     * front.
     */
    private static final String STATE_CAMERA_PATH = "camera_path";

    private PictureSelectionConfig config;
    private PictureImageGridAdapter adapter;
    private TextView titleView;
    private TextView doneView;
    private List<LocalMedia> selection;
    /**
     * Absolute path of the file handed to the camera; set before the camera starts and checked
     * when its result arrives.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = PictureSelectionConfig.getInstance();
        setTheme(config.themeStyleId);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
        }
        setContentView(R.layout.picture_selector);
        // A copy, so ticking pictures does not change the list the caller passed to
        // selectionMedia.
        selection = new ArrayList<>(config.selectionMedias);
        titleView = findViewById(R.id.picture_title);
        doneView = findViewById(R.id.picture_done);
        findViewById(R.id.picture_left_back).setOnClickListener(v -> finish());
        doneView.setOnClickListener(v -> finishWith(selection));
        RecyclerView recyclerView = findViewById(R.id.picture_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 2), false));
        adapter = new PictureImageGridAdapter(this, config);
        adapter.setOnPhotoSelectChangedListener(this);
        // The adapter keeps its own copy and reports every change back through onChange.
        adapter.bindSelectImages(selection);
        recyclerView.setAdapter(adapter);
        // Called once by hand so the Done label reflects the preselected media before any tap.
        onChange(selection);
        if (config.cameraOnly) {
            // Only on first creation: after recreation the camera is already open and its result
            // arrives in onActivityResult.
            if (savedInstanceState == null) {
                onTakePhoto();
            }
            return;
        }
        // Without the read permission nothing can be listed, so a refusal closes the screen.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                Toast.makeText(this, R.string.picture_camera, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            new LocalMediaLoader(this, config.mimeType, config.isGif, config.videoMaxSecond, config.videoMinSecond)
                    .loadAllMedia(folders -> {
                        // Only the first folder is shown; with no folders the grid stays empty.
                        if (!folders.isEmpty()) {
                            titleView.setText(folders.get(0).getName());
                            adapter.bindImagesData(folders.get(0).getImages());
                        }
                    });
        });
    }

    @Override
    public void onChange(List<LocalMedia> selectImages) {
        // Copied because the adapter passes its live internal list and keeps changing it.
        selection = new ArrayList<>(selectImages);
        doneView.setEnabled(!selection.isEmpty());
        // With nothing chosen the label is plain; otherwise it is formatted with the count and
        // config.maxSelectNum.
        doneView.setText(selection.isEmpty() ? getString(R.string.picture_done)
                : getString(R.string.picture_done_front_num, selection.size(), config.maxSelectNum));
    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {
        if (!config.previewImage) {
            return;
        }
        // The whole grid list is stored, and position indexes into it, because the adapter already
        // removed the camera tile's offset.
        ImagesObservable.getInstance().saveLocalMedia(adapter.getImages());
        startActivity(new Intent(this, PicturePreviewActivity.class).putExtra(PicturePreviewActivity.EXTRA_POSITION, position));
    }

    @Override
    public void onTakePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraPath = photo.getAbsolutePath();
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // No app can take the photo: camera-only mode has nothing else to show, so it closes;
        // otherwise the grid stays.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.picture_camera_none, Toast.LENGTH_SHORT).show();
            if (config.cameraOnly) {
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancel or a missing file ends camera-only mode without setting a result; the grid
        // screen stays open.
        if (resultCode != Activity.RESULT_OK || cameraPath == null || !new File(cameraPath).exists()) {
            if (config.cameraOnly) {
                finish();
            }
            return;
        }
        LocalMedia photo = new LocalMedia(cameraPath, 0, "image/jpeg");
        List<LocalMedia> result = new ArrayList<>();
        // Single mode returns only the photo. Multiple mode appends it to the current picks,
        // dropping the last pick at the limit: with maxSelectNum 9 and 9 chosen, the 9th goes and
        // the photo makes 9 again.
        if (config.selectionMode == PictureSelectionConfig.MULTIPLE) {
            result.addAll(selection);
            if (result.size() >= config.maxSelectNum) {
                result.remove(result.size() - 1);
            }
        }
        result.add(photo);
        finishWith(result);
    }

    private void finishWith(List<LocalMedia> result) {
        setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }
}
