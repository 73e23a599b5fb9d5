/*
 * Runs the picture picker end to end under Robolectric. A ContentProvider registered under the
 * MediaStore authority serves three images, and the IO scheduler runs work inline so the gallery
 * loads on the test thread. The first test opens the gallery from a host activity, marks two grid
 * cells and checks the paths in the result intent. The second opens the camera and recreates the
 * picker while the capture is out. It then writes the photo to the output location and checks that
 * the photo is handed back.
 */
package com.belrevel.common.pictureselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The picker lists the device's pictures from MediaStore and hands the chosen ones back. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectorTest {

    /** The device's picture store, holding three pictures, newest first. */
    public static class DevicePictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes whatever projection the picker asks for. MatrixCursor rejects a row
            // whose length differs from the column count, so these three-value rows (path, MIME
            // type, name) fit only a three-column projection in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI gets rows; any other query gets an empty cursor with
            // the same columns.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // Listed as c, b, a, so grid position 0 is c.jpg and position 2 is a.jpg.
                for (String name : new String[]{"c.jpg", "b.jpg", "a.jpg"}) {
                    cursor.addRow(new Object[]{"/sdcard/DCIM/Camera/" + name, "image/jpeg", name});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Replaces the IO scheduler with trampoline so work scheduled on Schedulers.io runs on the
        // calling thread; tearDown's reset restores the defaults for later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void choosesPicturesFromTheDevice() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Grants the application storage read access, since the picker reads the device's pictures
        // from MediaStore.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PictureSelector.create(host).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).isCamera(false).forResult(188);
        // The picker was started for result, and Robolectric does not launch it, so the test takes
        // the intent and builds the activity itself.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;

        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, opened).setup().get();
        // Runs posted main-thread work so the loaded pictures reach the grid's adapter.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = picker.findViewById(R.id.picture_recycler);
        assertEquals(3, grid.getAdapter().getItemCount());
        tapMark(grid, 2);
        // Marks a.jpg first and then c.jpg; the result below lists a before c.
        tapMark(grid, 0);
        picker.findViewById(R.id.picture_done).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<LocalMedia> chosen = PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent());
        assertEquals(2, chosen.size());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", chosen.get(0).getPath());
        assertEquals("/sdcard/DCIM/Camera/c.jpg", chosen.get(1).getPath());
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRecreatedIsHandedBack() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE so the picker finds a camera to
        // start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        PictureSelector.create(host).openCamera(PictureMimeType.ofImage()).forResult(188);
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<PictureSelectorActivity> controller = Robolectric.buildActivity(PictureSelectorActivity.class, opened).setup();
        // In camera mode, setup alone makes the picker start the capture intent; its EXTRA_OUTPUT
        // URI names where the photo must be written.
        Intent asked = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // the camera is in front a while, and the system recreates the picker behind it
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Recreation gives a new activity instance; the result below only works if the picker kept
        // the pending output location across it.
        controller.recreate();
        PictureSelectorActivity picker = controller.get();
        // The photo goes in the app's external Pictures folder under the URI's last path segment,
        // and the test expects the picker to report exactly this path.
        File photo = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers the camera result to the recreated picker with no data intent, so only the
        // remembered output location identifies the photo.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, null);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<LocalMedia> chosen = PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent());
        assertEquals(1, chosen.size());
        assertEquals(photo.getAbsolutePath(), chosen.get(0).getPath());
    }

    /**
     * Lays out the grid at 400 by 800 before each tap so a view holder exists for the position,
     * then clicks its check mark rather than the cell.
     */
    private static void tapMark(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.picture_grid_check).performClick();
    }
}
