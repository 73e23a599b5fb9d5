package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads gift animation files into the cache dir, skipping any whose file already exists.
 */
public class GiftResourceDownloader {




    /**
     * Emits a single "success" after every gift has been checked. An exception from any download
     * ends the stream with an error, and the gifts after it are not fetched.
     */
    public static Observable<Object> downloadGiftAnimations(List<GiftListEntity> giftList) {


        return Observable.just(giftList).subscribeOn(Schedulers.io()).map(new Function<Object, Object>() {

            @Override
            public Object apply(Object pullList) throws Exception {

                List<GiftListEntity> giftList = (List<GiftListEntity>) pullList;

                //  下载动画
                for (int i = 0; i < giftList.size(); i++) {


                    GiftListEntity giftListEntity = giftList.get(i);

                    // Only gifts of type 1 have an animation to fetch.
                    if (giftListEntity.getGifttype() == 1) {

                        String downloadGiftUrl = ImageUrls.giftAnimationUrl(giftListEntity.getAnimationname());

                        String parentDirPath = BytesSaver.getCacheDir();
                        // The name is the MD5 of the gift id joined to the gift name, so changing
                        // either one gives a new cache file.
                        String fileName = Md5Util.md5(giftListEntity.getGiftid() + giftListEntity.getGiftname());

                        File file = new File(parentDirPath, fileName.toLowerCase());
                        if (!BytesSaver.isFileExists(file)) {
                            Logger.e("下载-----------" + downloadGiftUrl);
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url(downloadGiftUrl);
                            requestBuilder.get();
                            Request request = requestBuilder.build();
                            // This is a blocking call on the io scheduler with a 90-second limit
                            // for each of connect, read and write. A new client is built for every
                            // file.
                            Call call = new OkHttpClient().newBuilder().readTimeout(90, TimeUnit.SECONDS).connectTimeout(90, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS).build().newCall(request);
                            Response response = call.execute();
                            if (!response.isSuccessful()) {
                                response.close();
                                continue;
                            }
                            // The whole body is held in memory before it is written.
                            byte[] giftBytes = response.body().bytes();

                            writeFileBytes(giftBytes, fileName);

                        }


                    }

                }

                return "success";
            }
        });


    }


    /**
     * Replaces any existing file with the given bytes. Failures are printed and swallowed, so the
     * caller sees no error.
     */
    private static void writeFileBytes(byte[] giftBytes, String fileName) {
        File file = new File(BytesSaver.getCacheDir(), fileName);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {

            // The old file is deleted first so the new one starts empty.
            if (file.exists()) {
                file.delete();
            }




            file.createNewFile();

            fileOutputStream = new FileOutputStream(file);

            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            bufferedOutputStream.write(giftBytes);
            bufferedOutputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


}
