/*
 * Feeds the music view from three sources. The first is a server music list converted by
 * ConfigRepository. The second is a scan of the local music directory matched against OpenRoomDao
 * entries. The third is a once-a-second poll of the audio engine's mixing progress. List results
 * reach showMusicLists on the main thread, and loadMusicLists and loadProgress register their
 * subscriptions with addDisposable. The two copy helpers run synchronously on the caller's thread
 * and report failures by printing them rather than throwing.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.FileModifiedComparator;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.MusicContract;
import com.belrevel.surelive.MusicProto;
import com.belrevel.surelive.OpenRoomDao;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.MusicLibraryModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MusicLibraryPresenter extends BasePresenter<MusicContract.MusicModel, MusicContract.MusicView> {

    public MusicLibraryPresenter(MusicContract.MusicView view) {
        super(new MusicLibraryModel(), view);
    }


    /**
     * type and musicMhName pass to the model unchanged.
     */
    public void loadMusicLists(String type, String musicMhName) {
        mModel.fetchMusicLists(type, musicMhName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .flatMap(new Function<JsonResultModel<MusicProto.MusicListResponse>, ObservableSource<List<MusicList>>>() {
                    @Override
                    public ObservableSource<List<MusicList>> apply(JsonResultModel<MusicProto.MusicListResponse> model) throws Exception {
                        ArrayList<MusicList> list = new ArrayList<>();
                        // A missing payload or list yields an empty list, so the view is still
                        // called.
                        if (model.getData() == null
                                || model.getData().getListList() == null) {
                            return Observable.just(list);
                        }
                        // ConfigRepository converts the proto entries and returns its own
                        // observable, which flatMap subscribes to.
                        return new ConfigRepository().toMusicLists(model.getData().getListList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<MusicList>>() {
                    @Override
                    public void onSuccess(List<MusicList> data) {
                        mView.showMusicLists(data);
                    }
                });
    }


    public void loadProgress() {
        // Ticks immediately and then every second until the registered subscription is disposed;
        // each tick pushes the current mixing progress to the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MusicLibraryPresenter.this.addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        if (mView != null) {
                            mView.showProgress(RtcAudioEngine.getInstance().getMixingProgress());
                        }
                        // The tick value is returned only to satisfy map; the empty subscribe
                        // ignores it.
                        return aLong.intValue();
                    }
                }).subscribe();

    }

    /**
     * 扫描本地音乐文件
     */
    public void scanLocalMusic() {
        Observable
                .just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<MusicList>>() {
                    @Override
                    public List<MusicList> apply(String s) throws Exception {
                        // Runs on io because it lists the directory and queries the DAO once per
                        // matching file.
                        File musicFile = new File(BytesSaver.getMusicDir());
                        List<MusicList> result = new ArrayList<>();
                        if (musicFile.isDirectory()) {
                            List<File> musics = new ArrayList<>();
                            for (int i = 0; i < musicFile.list().length; i++) {
                                String musicName = musicFile.list()[i];
                                // Only non-empty names ending in .mp3 are kept.
                                if (StringUtils.isNotEmpty(musicName) && musicName.endsWith(".mp3")) {
                                    musics.add(new File(musicFile, musicName));
                                }
                            }
                            // Files are ordered by FileModifiedComparator before matching, which
                            // fixes the order in which entries are added to result.
                            Collections.sort(musics, new FileModifiedComparator());
                            for (int i = 0; i < musics.size(); i++) {
                                // Every ".mp3" in the name is removed, so "a.mp3" becomes "a", the
                                // key passed to queryMusicList.
                                String musicName = musics.get(i).getName().replace(".mp3", "");
                                List<MusicList> list = OpenRoomDao.getInstance().queryMusicList(musicName);
                                Logger.e("------------" + musicName);
                                for (int j = 0; j < list.size(); j++) {
                                    // A DAO entry is kept only if a file named after its music
                                    // name plus .mp3 exists in the music directory. The contains
                                    // check drops entries already added for an earlier file.
                                    if (BytesSaver.fileExists(new File(BytesSaver.getMusicDir(), list.get(j).getMusicName() + ".mp3"))) {
                                        if (!result.contains(list.get(j))) {
                                            result.add(list.get(j));
                                        }
                                    }
                                }
                            }
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<MusicList>>() {
                    @Override
                    public void onSuccess(List<MusicList> data) {
                        mView.showMusicLists(data);
                    }
                });
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public void copyFile(String oldPath, String newPath) {
        // Copies the whole file in 1444-byte chunks and prints the running byte count after each
        // one. A missing source does nothing, and any exception is printed, never thrown.
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    // read returns -1 at end of file; otherwise byteread is the count filled, and
                    // only that prefix of the buffer is written.
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                    inStream.close();
                    fs.close();
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 大文件分片copy
     *
     * @param source      原文件
     * @param target      拷贝成功的文件
     * @param startOffset 源文件开始的拷贝位置
     * @param endOffset   源文件拷贝结束的位置
     */
    public void copyFileRange(String source, String target, int startOffset, long endOffset) {
        // Copies bytes [startOffset, endOffset) of source into the same positions of target.
        // Opening target in "rw" mode does not truncate it, so other ranges already written stay
        // in place. For example, offsets 0 and 1024 copy the first 1024 bytes.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(source, "r");
             RandomAccessFile targetFile = new RandomAccessFile(target, "rw")) {
            //要从randomAccessFile这个文件的startOffset位置开始读
            randomAccessFile.seek(startOffset);
            //保存到targetFile这个文件的startOffset位置
            targetFile.seek(startOffset);
            FileChannel in = randomAccessFile.getChannel();
            FileChannel out = targetFile.getChannel();
            // Holds an exclusive lock on the target range of endOffset - startOffset bytes for the
            // duration of the transfer.
            FileLock fl = out.lock(startOffset, endOffset - startOffset, false);
            // transferTo reads source from startOffset as an absolute position. It writes at out's
            // current position, which the seek on targetFile above set to startOffset.
            in.transferTo(startOffset, endOffset - startOffset, out);
            fl.release();
            targetFile.close();
            randomAccessFile.close();
        } catch (Exception e) {
            // Any failure, including the lock or the transfer, is only printed.
            e.printStackTrace();
        }
    }
}
