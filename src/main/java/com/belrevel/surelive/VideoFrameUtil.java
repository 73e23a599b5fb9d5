package com.belrevel.surelive;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The first frame of a local video, as a JPEG in the app's cache (the cover of a video moment).
 */
public class VideoFrameUtil {

    /** The frame's file path; "" when the video cannot be read. keep=false overwrites one file. */
    public static String getFirstFrame(Context context, String videoPath, boolean keep) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return "";
            }
            String name = keep ? "frame_" + new File(videoPath).getName() + ".jpg" : "frame.jpg";
            File file = new File(context.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
