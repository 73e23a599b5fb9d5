package com.belrevel.surelive;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's files on this device: the cache of downloaded animations and images, and the folders for music, sound
 * effects, voice, images and shared pictures, each under the app's own storage.
 */
public class BytesSaver {

    private static String dir(File parent, String name) {
        File dir = name == null ? parent : new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static File filesRoot() {
        File external = App.getContext().getExternalFilesDir(null);
        return external != null ? external : App.getContext().getFilesDir();
    }

    public static String getCacheDir() {
        return dir(App.getContext().getCacheDir(), "files");
    }

    /** The music library's folder (its only user): where the room's panel and next-track lookup find the tracks. */
    public static String getDefaultDir() {
        return getMusicDir();
    }

    public static String getDownloadDir() {
        return dir(filesRoot(), "download");
    }

    public static String getMusicDir() {
        return dir(filesRoot(), "music");
    }

    public static String getVoiceDir() {
        return dir(filesRoot(), "voice");
    }

    public static String getImageDir() {
        return dir(filesRoot(), "image");
    }

    public static String getShareDir() {
        return dir(filesRoot(), "share");
    }

    /** Writes bytes to the cache under fileName, where the loaders look for it. */
    public static File save(byte[] bytes, String fileName) throws IOException {
        File file = new File(getCacheDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    public static File saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File file = new File(dir, fileName);
        if (bitmap == null) {
            return file;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(File file) {
        return exists(file);
    }

    public static boolean fileExists(File file) {
        return exists(file);
    }

    public static boolean isSaved(File file) {
        return isValidFile(file);
    }

    /** A file that exists and holds something (an interrupted download leaves an empty one). */
    public static boolean isValidFile(File file) {
        return exists(file) && file.isFile() && file.length() > 0;
    }
}
