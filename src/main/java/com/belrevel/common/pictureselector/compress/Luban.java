/*
 * Builds a compression job, then runs it either synchronously with get or on an io thread with
 * launch. compress handles one media: it reads the bounds, picks a sample size, decodes and writes
 * a JPEG at quality 60 into targetDir or a cache subfolder. launch writes each resulting path back
 * into the matching media and reports through OnCompressListener.
 */
package com.belrevel.common.pictureselector.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrevel.common.pictureselector.config.PictureMimeType;
import com.belrevel.common.pictureselector.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses pictures before they are sent: each is decoded at a power-of-two scale that brings its
 * long side near MAX_SIDE and written as JPEG to the target folder. Pictures of at most ignoreBy KB,
 * GIFs and remote ones are kept as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private String targetDir;
    private int ignoreKb = 100;
    private List<LocalMedia> medias = new ArrayList<>();
    private OnCompressListener listener;

    private Luban(Context context) {
        // Keeps the application context, so a running job does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public Luban loadLocalMedia(List<LocalMedia> medias) {
        // Null becomes an empty list; otherwise the list is kept by reference, and launch writes
        // compressed paths into its entries.
        this.medias = medias == null ? new ArrayList<>() : medias;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on this thread; one file per media, in order. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (LocalMedia media : medias) {
            // The first failure throws and ends the loop, so no partial list is returned.
            files.add(compress(media));
        }
        return files;
    }

    /** Compresses on a worker thread and reports to the listener on the main thread. */
    public void launch() {
        if (listener != null) {
            // Called on the caller's thread before the work is scheduled.
            listener.onStart();
        }
        Observable.fromCallable(this::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    for (int i = 0; i < files.size(); i++) {
                        // Files match media by index, since get returns one file per media in
                        // order; a skipped picture gets its own path.
                        medias.get(i).setCompressed(true);
                        medias.get(i).setCompressPath(files.get(i).getPath());
                    }
                    if (listener != null) {
                        listener.onSuccess(medias);
                    }
                }, e -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
    }

    private File compress(LocalMedia media) throws IOException {
        File source = new File(media.getPath());
        if (PictureMimeType.isHttp(media.getPath()) || PictureMimeType.isGif(media.getPictureType())
                || source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles while one more halving still leaves at least MAX_SIDE: a 4000 px long side stops
        // at 2 (2000 px), while a 2000 px one stays at 1.
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // Recycled even when writing fails, releasing the pixel memory at once.
            bitmap.recycle();
        }
        return out;
    }
}
