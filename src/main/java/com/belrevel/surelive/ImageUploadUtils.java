package com.belrevel.surelive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Pictures made small enough to upload: one larger than MAX_BYTES is scaled down (a power of two)
 * and saved again as a JPEG in the image folder; a smaller one, or one that can't be read, is
 * uploaded as it is.
 */
public class ImageUploadUtils {
    static final long MAX_BYTES = 500 * 1024;

    public static String compress(String path) {
        File file = new File(path);
        if (file.length() <= MAX_BYTES) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (file.length() / (options.inSampleSize * options.inSampleSize) > MAX_BYTES) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(BytesSaver.getImageDir(), "c" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}
