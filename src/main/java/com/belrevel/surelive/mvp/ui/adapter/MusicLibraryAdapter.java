/*
 * Shows a list of downloadable tracks and lets the user pick one that is already stored on the
 * device. Each row maps its track to a file named after the track in one shared directory. That
 * path decides the icon, whether a tap selects or downloads, and whether the row animates because
 * the audio engine is mixing that file. A tap on a missing file tags the row's arc view with the
 * file and starts a download on the io scheduler. MusicDownloadCallBack moves progress, completion
 * and errors back to the main thread, then clears the tag and refreshes the list.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.base.adapter.BaseViewHolder;
import com.belrevel.common.http.download.DownHelper;
import com.belrevel.common.http.download.DownloadCallBack;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.app.widget.ArcProgress;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class MusicLibraryAdapter extends BaseQuickAdapter<MusicList, BaseViewHolder> {

    private OnMusicSelectListener listener;

    /**
     * Read once when the class loads. This one directory builds the path checked for existence,
     * the path compared with the mixing path and the download target, so all three agree.
     */
    private static String musicDir = BytesSaver.getDefaultDir();

    /**
     * Layout position of the selected row, or -1 for none.
     */
    private int selectedPosition = -1;

    public MusicLibraryAdapter() {
        super(R.layout.item_music_liabrary, new ArrayList<>());
    }

    /**
     * Rebinds every row so only the row at this position shows its icon in the selected state;
     * passing -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, final MusicList item) {
        bindMusic(helper, item);
    }

    protected void bindMusic(BaseViewHolder helper, final MusicList music) {
        helper.setText(R.id.tv_music_name, music.getMusicName())
                .setText(R.id.tv_singer_and_size, music.getSingerName() + " " + music.getFileSize())
                .setText(R.id.tv_uploader, "上传者:" + StringUtils.toDisplayText(music.getUploaderName()));
        // The track name plus ".mp3" under musicDir: a track named "Rain" maps to
        // musicDir/Rain.mp3, the same file that startDownload writes.
        final File file = new File(musicDir, music.getMusicName() + ".mp3");
        final ImageView downloadOrPlayImage = (ImageView) helper.getView(R.id.iv_type);
        final ArcProgress arcProgress = helper.getView(R.id.count_down_progress);
        ImageView living = helper.getView(R.id.iv_is_living);

        // The engine's state and path are read at bind time, so the animation changes only when
        // the list is rebound.
        int mixingState = RtcAudioEngine.getInstance().getMixingState();
        String mixingPath = RtcAudioEngine.getInstance().getMixingFilePath();
        // animate the item whose file is the one currently being mixed
        if (mixingState == 2 &&
                StringUtils.isNotEmpty(mixingPath) &&
                mixingPath.equals(file.getAbsolutePath())) {
            ((AnimationDrawable) living.getBackground()).start();
            living.setVisibility(View.VISIBLE);
        } else {
            ((AnimationDrawable) living.getBackground()).stop();
            living.setVisibility(View.INVISIBLE);
        }
        // Compared with the live layout position, so the highlight stays on whichever row sits at
        // the stored index.
        downloadOrPlayImage.setSelected(selectedPosition == helper.getLayoutPosition());
        // The icon reflects whether the file exists at bind time. The completion callback calls
        // notifyDataSetChanged, which swaps it to the finished icon.
        // Only a row whose own track is downloading into it (its arc tagged with the file) keeps
        // the arc; every other row shows the button.
        boolean downloading = file.equals(arcProgress.getTag());
        downloadOrPlayImage.setVisibility(downloading ? View.INVISIBLE : View.VISIBLE);
        arcProgress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        if (BytesSaver.exists(file)) {
            downloadOrPlayImage.setImageResource(R.mipmap.icon_down_finish);
        } else {
            downloadOrPlayImage.setImageResource(R.mipmap.icon_download_music);
        }
        final RelativeLayout arlItem = helper.getView(R.id.rl_item);
        // The icon and the whole row run the same logic. An existing file selects the row and
        // reports the track and file to the listener. A missing file swaps the button for the arc,
        // tags the arc so later binds keep it visible, and starts the download.
        downloadOrPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BytesSaver.exists(file)) {
                    setSelectedPosition(helper.getLayoutPosition());
                    if (listener != null) {
                        listener.onMusicSelected(music, file);
                    }
                } else {
                    // The views are switched before any progress arrives, so the arc appears at
                    // once.
                    downloadOrPlayImage.setVisibility(View.INVISIBLE);
                    arcProgress.setVisibility(View.VISIBLE);
                    arcProgress.setTag(file);
                    // The callback keeps references to this row's views instead of looking them up
                    // again later.
                    startDownload(music.getDownloadURL(), music.getMusicName(),
                            new MusicDownloadCallBack(arcProgress, downloadOrPlayImage,
                                    helper.getLayoutPosition()));
                }
            }
        });
        arlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BytesSaver.exists(file)) {
                    setSelectedPosition(helper.getLayoutPosition());
                    if (listener != null) {
                        listener.onMusicSelected(music, file);
                    }
                } else {
                    downloadOrPlayImage.setVisibility(View.INVISIBLE);
                    arcProgress.setVisibility(View.VISIBLE);
                    arcProgress.setTag(file);
                    startDownload(music.getDownloadURL(), music.getMusicName(),
                            new MusicDownloadCallBack(arcProgress, downloadOrPlayImage,
                                    helper.getLayoutPosition()));
                }
            }
        });
    }

    /**
     * The mapping step runs on the io scheduler. The File it returns is always empty and onSuccess
     * discards it, so results reach the UI only through the callback.
     */
    private void startDownload(final String url, final String name, final DownloadCallBack callBack) {
        Logger.e("music-url-----" + url);
        Observable.just(callBack)
                .subscribeOn(Schedulers.io())
                .map(new Function<DownloadCallBack, File>() {
                    @Override
                    public File apply(DownloadCallBack downloadCallBack) throws Exception {
                        String fileName = name + ".mp3";
                        // A name that fails the check goes to the callback's onError with no
                        // throwable. That shows the error toast and clears the row's arc tag, and
                        // nothing is downloaded.
                        if (!isPlainFileName(fileName)) {
                            downloadCallBack.onError("invalid file name: " + fileName, null);
                            return new File("");
                        }
                        File targetFile = new File(musicDir, fileName);
                        // Hands the URL, the target file and the callback to DownHelper from the
                        // io thread.
                        DownHelper.getInstance().onHandleIntent(url, targetFile, downloadCallBack);
                        return new File("");
                    }
                })
                .subscribe(new ResponseSubscriber<File>() {
                    @Override
                    public void onSuccess(File file) {

                    }
                });
    }


    /**
     * Accepts only a bare name. "Rain.mp3" passes, while "a/Rain.mp3" fails the separator test.
     * The last check rejects any name that File would reduce to a different final part.
     */
    private static boolean isPlainFileName(String fileName) {
        return fileName.indexOf('/') < 0 && fileName.indexOf('\\') < 0
                && fileName.equals(new File(fileName).getName());
    }

    public void setListener(OnMusicSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Receives download events from any thread and posts each UI change to the main thread through
     * a one-item Observable.
     */
    class MusicDownloadCallBack implements DownloadCallBack {
        private ArcProgress progressView;
        private ImageView doneView;
        private int position;

        public MusicDownloadCallBack(ArcProgress progressView, ImageView doneView, int position) {
            this.progressView = progressView;
            this.doneView = doneView;
            this.position = position;
        }

        @Override
        public void onProgress(final int progress) {
            Observable.just(progress)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            progressView.setProgress(progress);
                        }
                    });
        }

        @Override
        public void onCompleted(File file) {
            // Hides the arc, clears its tag, shows the button and rebinds every row; on rebind the
            // file exists, so the finished icon is shown.
            Observable.just(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<File>() {
                        @Override
                        public void onSuccess(File file) {
                            progressView.setProgress(100.0F);
                            progressView.setVisibility(View.GONE);
                            progressView.setTag(null);
                            doneView.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                            Logger.e("---------------------------------onCompleted" + file.getAbsolutePath());
                        }
                    });
        }

        @Override
        public void onError(String msg, Throwable throwable) {
            // A throwable goes to ResponseSubscriber's error handling; without one, a toast is
            // shown on the main thread instead.
            if (throwable != null) {
                Observable.error(throwable)
                        .subscribe(new ResponseSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                            }
                        });

            } else {
                Observable.just(msg)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.show("下载错误！");
                            }
                        });

            }
            // Runs in both cases. Clearing the tag and rebinding makes the row show the download
            // button again, ready for another try.
            Observable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            progressView.setTag(null);
                            MusicLibraryAdapter.this.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Called when a row whose file already exists is tapped, with the track and its local file.
     */
    public interface OnMusicSelectListener {
        void onMusicSelected(MusicList musicInfo, File musicFile);
    }


}
