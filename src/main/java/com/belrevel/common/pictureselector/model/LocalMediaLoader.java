/*
 * Loads one kind of local media from MediaStore into albums on an io thread and delivers them to
 * the listener on the main thread. loadAllMedia runs load, which picks the content URI that
 * matches type and calls query once. Each query row becomes a LocalMedia that is added both to the
 * "all" album and to the album of its parent directory. The listener is called once, with an empty
 * list when nothing matched or when loading threw.
 */
package com.belrevel.common.pictureselector.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;
import com.belrevel.common.pictureselector.entity.LocalMediaFolder;
import com.belrevel.surelive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the device's media of one kind from MediaStore, newest first, on a worker thread. The
 * listener gets the albums on the main thread: first one holding everything, then one per folder.
 */
public class LocalMediaLoader {
    /**
     * Filters fixed at construction: type picks the MediaStore table, isGif keeps GIFs, and the
     * two bounds limit video duration in milliseconds (0 means no bound).
     */
    private final Context context;
    private final int type;
    private final boolean isGif;
    private final long videoMaxMs;
    private final long videoMinMs;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    /** type: a PictureMimeType kind; isGif: list GIF pictures too; video bounds in seconds, 0 for none. */
    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxSecond, long videoMinSecond) {
        // Keeps the application context, so no activity is held while the worker thread queries.
        this.context = context.getApplicationContext();
        this.type = type;
        this.isGif = isGif;
        // MediaStore durations are in milliseconds, so 15 seconds becomes 15000.
        this.videoMaxMs = videoMaxSecond * 1000;
        this.videoMinMs = videoMinSecond * 1000;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        // An exception in load reaches the error callback, which reports an empty list, so the
        // listener is called exactly once.
        Observable.fromCallable(this::load)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::loadComplete, e -> listener.loadComplete(new ArrayList<>()));
    }

    private List<LocalMediaFolder> load() {
        LocalMediaFolder all = new LocalMediaFolder(context.getString(
                type == PictureMimeType.ofAudio() ? R.string.picture_all_audio : R.string.picture_camera_roll));
        // LinkedHashMap keeps albums in the order their first row arrived, which is newest first
        // because rows are sorted by DATE_ADDED descending.
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        if (type == PictureMimeType.ofAll()) {
            query(MediaStore.Files.getContentUri("external"), PictureMimeType.ofAll(), all, folders);
        }
        if (type == PictureMimeType.ofImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofImage(), all, folders);
        }
        if (type == PictureMimeType.ofVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofVideo(), all, folders);
        }
        if (type == PictureMimeType.ofAudio()) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PictureMimeType.ofAudio(), all, folders);
        }
        List<LocalMediaFolder> result = new ArrayList<>();
        // With no media at all, the result is empty and holds no "all" album.
        if (!all.getImages().isEmpty()) {
            result.add(all);
            result.addAll(folders.values());
        }
        return result;
    }

    private void query(Uri uri, int kind, LocalMediaFolder all, Map<String, LocalMediaFolder> folders) {
        // Only images are queried without the duration column, so cursor column 3 exists only when
        // timed is true.
        boolean timed = kind != PictureMimeType.ofImage();
        String[] columns = timed
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME, "duration"}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME};
        // Rows of size 0 are skipped.
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + " > 0");
        List<String> args = new ArrayList<>();
        boolean mixed = kind == PictureMimeType.ofAll();
        // In a mixed query, this prefix exempts images from the duration bounds, e.g. "(media_type
        // = 1 OR duration <= ?)".
        String imageOnly = mixed ? MediaStore.Files.FileColumns.MEDIA_TYPE + " = "
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " : "";
        if (mixed) {
            selection.append(" AND ").append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" IN (")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).append(", ")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).append(")");
        }
        // Each appended "?" gets its argument added right after it, so the order of args matches
        // the order of placeholders.
        if ((kind == PictureMimeType.ofImage() || mixed) && !isGif) {
            selection.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append(" != ?");
            args.add("image/gif");
        }
        if ((kind == PictureMimeType.ofVideo() || mixed) && videoMaxMs > 0) {
            selection.append(" AND (").append(imageOnly).append("duration <= ?)");
            args.add(String.valueOf(videoMaxMs));
        }
        if ((kind == PictureMimeType.ofVideo() || mixed) && videoMinMs > 0) {
            selection.append(" AND (").append(imageOnly).append("duration >= ?)");
            args.add(String.valueOf(videoMinMs));
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, columns, selection.toString(), args.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // The resolver may return null, for example when the provider is unavailable; the
            // albums then stay as they are.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                // Column indices follow the columns array: 0 path, 1 MIME type, 2 display name, 3
                // duration.
                LocalMedia media = new LocalMedia(path, timed ? cursor.getLong(3) : 0, cursor.getString(1));
                media.setName(cursor.getString(2));
                all.getImages().add(media);
                // "/sdcard/DCIM/Camera/a.jpg" gives the key "/sdcard/DCIM/Camera" and the album
                // name "Camera"; a path whose only slash is at index 0 gives "" for both.
                String folderPath = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "";
                LocalMediaFolder folder = folders.get(folderPath);
                if (folder == null) {
                    folder = new LocalMediaFolder(folderPath.substring(folderPath.lastIndexOf('/') + 1));
                    folders.put(folderPath, folder);
                }
                // The same LocalMedia object sits in both the "all" album and its folder's album.
                folder.getImages().add(media);
            }
        }
    }
}
