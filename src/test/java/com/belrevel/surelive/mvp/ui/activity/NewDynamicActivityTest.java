/*
 * Moments are published through the app's publish screens, and the resulting moments and uploaded
 * files are read straight from the backend's MomentService state. A new backend and a logged-on
 * visitor are created before each test, and MarsServiceProxy2 is disconnected once after the
 * class. DevicePictures serves a static list of files as MediaStore image rows, so the picture
 * picker finds real files. The two square-based tests drive the whole app through AppDriver from
 * MomentScreensTest.onTheSquare. The others build one activity with Robolectric, feed it results
 * directly and wait with TopicDetailsActivityTest.await.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.MomentService;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.pictureselector.PictureSelectorActivity;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Publishing a moment against the backend stand-in: a text becomes the newest moment of its
 * author; an empty text is refused on the screen and never sent; a picture chosen in the picker
 * is uploaded, named by the moment and shown in the feed; the square's publish button opens the full
 * publish screen, which publishes two pictures chosen in the picker with a topic.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDynamicActivityTest {
    private Backend backend;
    private String userId;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        // The returned id is the author expected in the text test.
        userId = TopicDetailsActivityTest.logOnVisitor(backend);
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    /** The device's picture store: the pictures of the camera folder. */
    public static class DevicePictures extends ContentProvider {
        /**
         * The files offered as image rows; the test adds to this list before the provider is
         * registered.
         */
        public static final List<File> PICTURES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start, so the provider is used for queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow needs one value per column, so callers must project exactly
            // three columns, which get the path, the MIME type and the file name in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI lists the pictures; any other URI gets an empty cursor
            // with the same columns.
            for (File picture : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? PICTURES : new ArrayList<File>()) {
                cursor.addRow(new Object[]{picture.getPath(), "image/png", picture.getName()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries: type lookup returns null, insert returns null,
            // and delete and update change nothing and report zero rows.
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

    @Test
    public void theSquaresPublishButtonPublishesTwoPicturesWithATopic() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            File picture = new File(camera, name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A real 20×20 PNG is written at quality 100, so each file decodes as an image.
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DevicePictures.PICTURES.add(picture);
        }
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore queries to
        // DevicePictures.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        AppDriver app = MomentScreensTest.onTheSquare(backend.state().newUser());
        app.click(R.id.iv_dynamic);
        PublishDynamicActivity publish = app.awaitFront(PublishDynamicActivity.class);

        View screen = publish.getWindow().getDecorView();
        View topics = publish.findViewById(R.id.tv_topic);
        // A tap toggles the topic panel; if it left the panel unselected, a second tap reopens it
        // before the list is checked.
        app.runUntil("the topics", () -> {
            // tapped (again) until the server's topics are there
            if (AppDriver.find(screen, "#今日心情#") == null) {
                topics.performClick();
                if (!topics.isSelected()) {
                    topics.performClick();
                }
            }
            return AppDriver.find(screen, "#今日心情#") != null;
        });
        AppDriver.find(screen, "#今日心情#").performClick();
        RecyclerView grid = publish.findViewById(R.id.recycler_view);
        // Position 1 of the media grid is the add tile, as the wait's label says.
        app.runUntil("the add button", () -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_media).performClick();
        PictureSelectorActivity picker = app.awaitFront(PictureSelectorActivity.class);
        // The picker was started for a result; its intent is kept so the picker's result can be
        // delivered back by hand.
        Intent asked = shadowOf(publish).getNextStartedActivityForResult().intent;
        RecyclerView pictures = picker.findViewById(R.id.picture_recycler);
        // after the camera tile
        app.runUntil("the device's pictures", () -> pictures.getAdapter().getItemCount() == 3);
        // Positions 1 and 2 are a.png and b.png; position 0 is the camera tile, so the count
        // waited for above is 3.
        for (int position = 1; position <= 2; position++) {
            // The lambda needs an effectively final copy of the loop index.
            int shown = position;
            app.runUntil("picture " + shown, () -> pictures.findViewHolderForAdapterPosition(shown) != null);
            pictures.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.picture_grid_check).performClick();
        }
        app.click(R.id.picture_done);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are forwarded to the publish screen here.
        shadowOf(publish).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) publish.findViewById(R.id.et_content)).setText("两张图");
        publish.findViewById(R.id.btn_publish).performClick();

        List<MomentService.Moment> moments = MomentService.moments(backend.state()).moments;
        app.runUntil("published", () -> !moments.isEmpty() && publish.isFinishing());
        // The chosen topic is stored on the moment as the string "1".
        assertEquals("1", moments.get(0).content.getTopic());
        // The moment keeps bare file names in the order they were picked.
        assertEquals(java.util.Arrays.asList("a.png", "b.png"), moments.get(0).content.getPicsList());
        // Uploads are stored under the key "sureimg/" followed by the file name.
        assertTrue(MomentService.moments(backend.state()).files.containsKey("sureimg/b.png"));
        // After publishing, the app returns to MainActivity, and the feed there must show the
        // text.
        app.runUntil("the moment in the square's feed", () -> app.front() instanceof MainActivity
                && AppDriver.find(app.front().getWindow().getDecorView(), "两张图") != null);
        app.close();
    }

    @Test
    public void aRecordedVoiceIsConfirmedPublishedAndPlaysFromTheFeed() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every source the player opens is recorded, and each reports a 6000 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(6000, 0);
        });
        AppDriver app = MomentScreensTest.onTheSquare(backend.state().newUser());
        app.click(R.id.iv_dynamic);
        PublishDynamicActivity publish = app.awaitFront(PublishDynamicActivity.class);
        app.click(R.id.iv_voice);
        app.click(R.id.iv_sound_recording);
        TextView recording = publish.findViewById(R.id.voice_sending);
        // The label reaching 6" means six seconds have been recorded; the second tap that follows
        // stops the recording.
        app.runUntil("6 s recorded", () -> recording.getText().toString().startsWith("6\""));
        app.click(R.id.iv_sound_recording);
        app.click(R.id.iv_voice_ok);
        app.click(R.id.btn_publish);

        List<MomentService.Moment> moments = MomentService.moments(backend.state()).moments;
        app.runUntil("published", () -> !moments.isEmpty() && publish.isFinishing());
        // Content type 3 marks the voice moment, where a text-only moment gets 4.
        assertEquals(3, moments.get(0).content.getContType());
        RecyclerView feed = MomentScreensTest.squareFeed(app);
        app.runUntil("the voice moment in the feed", () -> feed.findViewHolderForAdapterPosition(1) != null
                && feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_voice).isShown());
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_voice).performClick();
        String voice = moments.get(0).content.getVoice();
        // The player is expected to read a downloaded copy: for a voice URL ending in /abc the
        // path is sure/abc.aac under external storage.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "sure/" + voice.substring(voice.lastIndexOf('/') + 1) + ".aac");
        // Sources are compared as DataSource values built from the same path.
        app.runUntil("the voice played", () -> played.contains(DataSource.toDataSource(downloaded.getPath())));
        app.close();
    }

    @Test
    public void aPublishedTextIsTheNewestMoment() {
        // The text screen is built alone, without going through the square.
        NewDynamicActivity activity = Robolectric.buildActivity(NewDynamicActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天天气真好");

        activity.findViewById(R.id.tv_publish).performClick();

        List<MomentService.Moment> moments = MomentService.moments(backend.state()).moments;
        TopicDetailsActivityTest.await(() -> !moments.isEmpty() && activity.isFinishing());
        assertEquals(userId, moments.get(0).userId);
        assertEquals(4, moments.get(0).content.getContType());
        // Only a non-empty word is required, not the exact text typed.
        assertTrue(moments.get(0).content.getWord().length() > 0);
    }

    @Test
    public void anEmptyTextIsRefused() {
        NewDynamicActivity activity = Robolectric.buildActivity(NewDynamicActivity.class).setup().get();

        activity.findViewById(R.id.tv_publish).performClick();

        // The refusal is a toast; the backend must hold no moment and the screen must stay open.
        TopicDetailsActivityTest.await(() -> "发布内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MomentService.moments(backend.state()).moments.isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPictureIsUploadedAndTheFeedShowsIt() throws Exception {
        File picture = new File(App.getInstance().getCacheDir(), "cat.jpg");
        // Eight arbitrary bytes, not an image; the upload is later compared byte for byte.
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(picture.toPath(), bytes);
        // Storage write permission is granted on the application before the screen is built.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        TopicDetailsActivityTest.await(() -> grid.findViewHolderForAdapterPosition(1) != null);

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_media).performClick();
        // No picker screen runs here; its result is faked below with an "extra_result_media" list
        // holding the one file.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> chosen = new ArrayList<>(Collections.singletonList(new LocalMedia(picture.getPath(), 0, "image/jpeg")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", chosen));
        ((EditText) activity.findViewById(R.id.et_content)).setText("我家的猫");
        activity.findViewById(R.id.btn_publish).performClick();

        MomentService.Moments moments = MomentService.moments(backend.state());
        TopicDetailsActivityTest.await(() -> !moments.moments.isEmpty() && activity.isFinishing());
        assertEquals(Collections.singletonList("cat.jpg"), moments.moments.get(0).content.getPicsList());
        // The stored upload must equal the written bytes exactly.
        assertArrayEquals(bytes, moments.files.get("sureimg/cat.jpg"));
        // A separate square screen loads the feed from the server to show the published moment.
        DynamicSquareActivity square = Robolectric.buildActivity(DynamicSquareActivity.class).setup().get();
        @SuppressWarnings("unchecked")
        List<com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity> rows =
                ((BaseQuickAdapter<com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity, ?>)
                        ((RecyclerView) square.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // The backend is new for each test, so this moment is the only row.
        TopicDetailsActivityTest.await(() -> rows.size() == 1);
        assertEquals(Collections.singletonList("cat.jpg"), rows.get(0).getMomentVO().getPics());
    }
}
