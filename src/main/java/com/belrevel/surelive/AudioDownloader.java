/*
 * Fetches a voice recording from a URL into a local .aac file and hands the file path back through
 * an RxJava Observable. downloadAudio subscribes on the IO scheduler, so the map step and its
 * blocking network and disk work run there. A file already on disk is returned without any network
 * call, and any exception thrown inside becomes the stream's error.
 */
package com.belrevel.surelive;

import android.os.Environment;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class AudioDownloader {
    public Observable<String> downloadAudio(String audioUrl) {
        return Observable.just(audioUrl)
                .subscribeOn(Schedulers.io())    //在IO线程上运行
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return download(audioUrl);
                    }

                    public String download(String url) throws Exception {
                        URL Url = new URL(audioUrl);
                        // Files live in a "sure" folder under external storage; mkdir creates only
                        // that last folder level.
                        String sureDir = Environment.getExternalStorageDirectory() + "/sure/";
                        File dir = new File(sureDir);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        // The name is the URL's last path segment plus ".aac": ".../a/xyz" becomes
                        // sure/xyz.aac and ".../a/x.mp3" becomes sure/x.mp3.aac. Because split
                        // drops trailing empty parts, ".../a/" gives a.aac.
                        String[] parts = audioUrl.split("/");
                        String fileName = parts[parts.length - 1];
                        String absoluteFileName = dir + "/" + fileName + ".aac";
                        File file = new File(absoluteFileName);
                        // BytesSaver.isSaved decides whether the file counts as cached; when it
                        // returns true, the existing path is returned and the download is skipped.
                        if (BytesSaver.isSaved(file)) {
                            Log.v("nimabi", "录音已存在:" + absoluteFileName);
                            return absoluteFileName;
                        } else {
                            Log.v("nimabi", "录音不存在，去缓存:" + absoluteFileName);
                        }
                        int bufferSize = 8192;
                        byte[] bytes = new byte[bufferSize];
                        int bytesRead = -1;
                        long startTime = System.currentTimeMillis();
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(Url.openStream());
                        // Both streams close in finally blocks, but a failed read leaves whatever
                        // was already written on disk at this path for the next cache check.
                        try {
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(absoluteFileName));
                            try {
                                int total = 0;
                                long cost = 0;
                                while ((bytesRead = bufferedInputStream.read(bytes)) > -1) {
                                    bufferedOutputStream.write(bytes, 0, bytesRead);
                                    total += bytesRead;
                                    long current = System.currentTimeMillis();
                                    cost = current - startTime;
                                    long speed = cost > 0 ? total / cost : 0; //B/s
                                }
                                bufferedOutputStream.flush();
                            } finally {
                                bufferedOutputStream.close();
                            }
                        } finally {
                            bufferedInputStream.close();
                        }
                        return absoluteFileName;
                    }


                });

    }
}
