package com.belrevel.surelive;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path of a picked picture: a content:// uri is looked up in the media store, a file://
 * uri gives its path, and a plain path stays as it is.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getRealPath(String path) {
        if (path == null || !path.contains("://")) {
            return path;
        }
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = App.getContext().getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return path;
    }

    public static String resolvePath(String path) {
        return getRealPath(path);
    }
}
