/*
 * Turns a URL into an InputStream on the RxJava io scheduler. It reads a copy from the disk cache
 * when one exists and otherwise downloads the URL with OkHttp. The cache file sits in BytesSaver's
 * cache directory and is named by the lower-cased MD5 of the URL. A successful download is
 * returned from memory at once, while BytesSaver writes it to disk on a separate new thread. A
 * second request for the same URL made before that write ends may therefore download again.
 * loadStream and loadAndCache follow the same path; the first hands saving to cacheBytes, the
 * static one saves inline.
 */
package com.belrevel.surelive;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CachedUrlLoader {

    public CachedUrlLoader() {
    }

    /**
     * Nothing runs until subscription; each subscriber then gets exactly one stream or one error,
     * and owns closing that stream.
     */
    public Observable<InputStream> loadStream(final String url) {
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, InputStream>() {
                    @Override
                    public InputStream apply(String url) throws Exception {
                        String cacheDir = BytesSaver.getCacheDir();
                        String md5 = Md5Util.md5(url);
                        // Only the lower-cased hash decides the cache hit, so two URLs differing
                        // in any character get separate files.
                        File cacheFile = new File(cacheDir, md5.toLowerCase());
                        Logger.e("------>"+cacheFile.getAbsolutePath()+"-----url-->"+url);
                        if(BytesSaver.isFileExists(cacheFile)){
                            //文件存在
                            //读取缓存
                            Logger.e("------------------------------fileIsExists");
                            // A file that exists is served without checking its age or contents
                            // against the server.
                            return new FileInputStream(cacheFile);
                        }
                        //文件不存在

                        Request.Builder request_builder = new Request.Builder();
                        request_builder.url(url);
                        request_builder.get();
                        Request request = request_builder.build();
                        // A new client is built per download, with 90 seconds each for connect,
                        // read and write.
                        OkHttpClient.Builder okhttp_builder = new OkHttpClient().newBuilder();
                        okhttp_builder.readTimeout(90, TimeUnit.SECONDS).connectTimeout(90, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS);
                        OkHttpClient okhttp_client = okhttp_builder.build();
                        // A blocking call, acceptable here because map runs on the io thread; an
                        // IOException thrown here reaches the subscriber as onError.
                        Response response = okhttp_client.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            // an error page is handed on as it came, never cached
                            return new ByteArrayInputStream(response.body().bytes());
                        }
                        // bytes() reads the whole body into memory and closes it, so large files
                        // are held fully in memory until the caller drops the stream.
                        return cacheBytes(response.body().bytes(), md5);
                    }
                });
    }

    /**
     * Same lookup and download as loadStream, but static so it can be used without an instance,
     * with the background save written inline.
     */
    public static Observable<InputStream> loadAndCache(final String url) {
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, InputStream>() {

                    @Override
                    public InputStream apply(final String url) throws Exception {
                        String cacheDir = BytesSaver.getCacheDir();
                        // Final because the inner save function captures it as the file name.
                        final String md5 = Md5Util.md5(url);
                        File cacheFile = new File(cacheDir, md5.toLowerCase());
                        Logger.e("------>"+cacheFile.getAbsolutePath()+"-----url-->"+url);
                        if(BytesSaver.isFileExists(cacheFile)){
                            //文件存在
                            //读取缓存
                            Logger.e("------------------------------fileIsExists");
                            return new FileInputStream(cacheFile);
                        }
                        //文件不存在
                        Request.Builder request_builder = new Request.Builder();
                        request_builder.url(url);
                        request_builder.get();
                        Request request = request_builder.build();
                        OkHttpClient.Builder okhttp_builder = new OkHttpClient().newBuilder();
                        okhttp_builder.readTimeout(90, TimeUnit.SECONDS).connectTimeout(90, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS);
                        OkHttpClient okhttp_client = okhttp_builder.build();
                        Response response = okhttp_client.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            // an error page is handed on as it came, never cached
                            return new ByteArrayInputStream(response.body().bytes());
                        }
                        // Read once into an array so the same bytes can both be saved and
                        // returned.
                        final byte[] _bytes = response.body().bytes();
                        //缓存文件
                        Observable.just(_bytes)
                                .subscribeOn(Schedulers.newThread())
                                .map(new Function<byte[], String>() {
                                    @Override
                                    public String apply(final byte[] bytes) throws Exception {
                                        BytesSaver.save(bytes, md5);
                                        return md5;
                                    }
                                })
                                .subscribe(new ResponseSubscriber<String>() {
                                               @Override
                                               public void onSuccess(String s) {
                                                    Logger.e("------保存文件成功！，缓存");
                                               }
                                           }
                                );
                        // Returned immediately, before the save above has necessarily finished.
                        return new ByteArrayInputStream(_bytes);
                    }
                });
    }

    /**
     * Starts an asynchronous save of array under the given hash on a new thread and returns a
     * stream over the same array right away.
     */
    private InputStream cacheBytes(byte[] array, final String md5) {
        Observable.just(array)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<byte[], String>() {
                    @Override
                    public String apply(final byte[] bytes) throws Exception {
                        BytesSaver.save(bytes, md5);
                        return md5;
                    }
                })
                .subscribe(new ResponseSubscriber<String>() {
                               @Override
                               public void onSuccess(String s) {
                                    Logger.e("------保存文件成功！，缓存");
                               }
                           }
                );
        return new ByteArrayInputStream(array);
    }

}
