/*
 * Reads a file's bytes, from disk or from an http address, and posts them to the logo host's
 * upload endpoint. uploadEntity does one upload as an RxJava stream on the IO scheduler. uploadAll
 * sends a list one item at a time on its own thread and reports progress and errors on the main
 * thread. Both post methods build a fresh OkHttpClient with 120-second timeouts and call it
 * synchronously, so neither may run on the main thread.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadApi {

    /**
     * Built once when the class loads, so the logo host read from UserSession at that moment stays
     * fixed for the process. The four %s slots take logoType, fileId, sign and userId in that
     * order, and a null argument is formatted as "null".
     */
    private static final String UPLOAD_URL_FORMAT = ServerConfig2.getLogoHost() + "/resource/upload.do?logoType=%s&fileId=%s&sign=%s&userId=%s";

    private static byte[] loadBytes(String path) {
        // Any path starting with "http", https included, is downloaded instead of read from disk.
        if (path.startsWith("http")) {
            return downloadBytes(path);
        }
        try {
            File file = FilePathUtils.getFile(path);
            // createNewFile makes an empty file when none exists, so a missing local file yields
            // zero bytes rather than an error. IO failures, such as a missing parent folder, end
            // in null.
            file.createNewFile();
            FileInputStream input = new FileInputStream(file);
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int len;
                while ((len = input.read(b)) != -1) {
                    output.write(b, 0, len);
                }
                output.close();
                return output.toByteArray();
            } finally {
                input.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] downloadBytes(String path) {
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setRequestMethod("GET");
                // Only the connect timeout is set, at 5 seconds. Any exception, including the one
                // getInputStream throws for an error status, gives null.
                conn.setConnectTimeout(5 * 1000);
                InputStream inStream = conn.getInputStream();
                try {
                    byte[] btImg = streamToBytes(inStream);
                    return btImg;
                } finally {
                    inStream.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads to the end of the stream through a 1 KB buffer and closes the stream it was given, so
     * callers cannot read from it afterwards.
     */
    public static byte[] streamToBytes(InputStream inStream) throws Exception{
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) !=-1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        inStream.close();
        outStream.close();
        return data;
    }

    public Observable<ResponseBody> uploadEntity(final UploadEntity entity) {
        return Observable.just(entity)
                .subscribeOn(Schedulers.io())    //指定被观察者在IO线程执行
                .flatMap(new Function<UploadEntity, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(UploadEntity entity)
                            throws Exception {
                        Logger.e("上传视频5");
                        Response response = postUpload(entity);
                        Logger.e("上传视频6");
                        // A successful response with a body emits that body, which the subscriber
                        // then owns and must close. Any other response becomes a ServerException
                        // with code -10, and exceptions from postUpload arrive as stream errors.
                        if (response.isSuccessful() && response.body() != null) {
                            return Observable.just(response.body());
                        }
                        return Observable.error(new ServerException(-10, ""));
                    }
                });
    }

    private Response postUpload(UploadEntity entity) throws IOException {
        String url = String.format(UPLOAD_URL_FORMAT, entity.getLogoType(), entity.getFileId(),
                entity.getSign(), UserSession.getUserId());

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);

        Logger.e("上传视频6");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), loadBytes(entity.getFilePath()));
        Request request = new Request.Builder().url(url).post(body).build();
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(request);
        Logger.e("上传视频7");
        Response response = call.execute();
        return response;
    }

    public void uploadAll(final List<UploadEntity> uploads, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Items go one at a time in list order; a null entry is skipped without any
                // callback.
                for (int i = 0; i < uploads.size(); i++) {
                    try {
                        final UploadEntity entity = uploads.get(i);
                        if (entity != null) {
                            File file = new File(entity.getFilePath());
                            long fileSize = file.length();
                            Response response = postUploadFile(entity);
                            boolean successful = response.isSuccessful();
                            // The body is closed right away because only the status is used.
                            response.body().close();
                            if (successful) {
                                if (callback != null) {
                                    final int finalI = i;
                                    Observable.just(finalI).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerObserver<Integer>() {
                                        @Override
                                        public void onValue(Integer integer) {
                                            // Progress counts from 1: three good uploads give
                                            // onProgress(1, 3), (2, 3) and (3, 3).
                                            callback.onProgress(integer + 1, uploads.size());
                                        }
                                    });
                                }
                            } else {
                                if (callback != null) {
                                    Observable.<Object>just(entity).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerObserver<Object>() {
                                        @Override
                                        public void onValue(Object o) {
                                            callback.onError(new Exception());
                                        }
                                    });
                                }
                            }
                        }
                    } catch (final IOException e) {
                        // An IOException for one item is reported through onError and the loop
                        // goes on to the next item. Other exceptions are not caught here; they
                        // stop the thread, skipping the remaining items and onSuccess.
                        e.printStackTrace();
                        if (callback != null) {
                            Observable.just(e).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerObserver<IOException>() {
                                @Override
                                public void onValue(IOException o) {
                                    callback.onError(o);
                                }
                            });
                        }
                    }
                }
                // onSuccess is called after the loop even when items failed, and from this worker
                // thread rather than the main thread, so it may run before the progress and error
                // callbacks posted above are delivered.
                if (callback != null) {
                    callback.onSuccess(JsonResultModel.getResult(1, 0, null));
                }
            }
        }).start();
    }


    private Response postUploadFile(UploadEntity entity) throws IOException {
        String url = String.format(UPLOAD_URL_FORMAT, entity.getLogoType(), entity.getFileId(),
                entity.getSign(), UserSession.getUserId());

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);

        byte[] data = loadBytes(entity.getFilePath());
        // An unreadable file is sent as an empty body instead of failing the upload.
        if (data == null) {
            data = new byte[0];
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Request request = new Request.Builder().url(url).post(body).build();
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(request);
        Response response = call.execute();
        return response;
    }
}
