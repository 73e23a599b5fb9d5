/*
 * Lists sound effects one per row, shows whether each effect's mp3 already exists in the download
 * directory, and shows a circular progress on the selected row. Tapping a name toggles selection.
 * A file already on disk is played or stopped through the MusicListener. A missing file starts a
 * background download, and a MusicDownloadCallback updates the progress on the main thread and
 * requests playback when the download completes. The shared state is selectedPosition, and each
 * change to it goes through setSelectedPosition, which redraws the whole list.
 */
package com.belrevel.surelive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrevel.common.http.download.DownHelper;
import com.belrevel.common.http.download.DownloadCallBack;
import com.belrevel.surelive.BaseListAdapter;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ResponseSubscriber;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.app.widget.ArcProgress;
import com.belrevel.surelive.mvp.model.entity.staticentity.YinXiao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RoomEffectAdapter extends BaseListAdapter<YinXiao> {

    /**
     * Read once when the class loads; convert builds each effect's local path under this
     * directory.
     */
    private static String musicDir = BytesSaver.getDownloadDir();
    /**
     * Adapter position of the chosen row, or -1 when none is chosen; it drives the name's selected
     * state and whether an undownloaded row shows its progress.
     */
    private int selectedPosition = -1;

    @BindView(R.id.iv_down_music)
    ImageView ivDownMusic;

    @BindView(R.id.tv_music_name)
    TextView tvMusicName;

    public RoomEffectAdapter(Context context) {
        super(context, R.layout.item_room_bg_music);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row, so the row selected before also loses its highlight and progress.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final YinXiao data, final int position) {

        TextView tvMusicName = (TextView) holder.getView(R.id.tv_music_name);
        final ArcProgress progress = (ArcProgress) holder.getView(R.id.progress);
        tvMusicName.setText(data.getName());
        tvMusicName.setSelected(position == getSelectedPosition());
        ImageView ivDownMusic = (ImageView) holder.getView(R.id.iv_down_music);
        // The local name joins the id, the file name and a fixed suffix; for example, id 7 and
        // file name "a" give "7asureYinxiao.mp3".
        File file = new File(musicDir, data.getId() + data.getFileName() + "sureYinxiao.mp3");
        // A downloaded effect hides both the download icon and the progress; otherwise the icon
        // shows, and the progress shows only on the selected row, which is the row whose download
        // is running.
        if (BytesSaver.isFileExists(file)) {
            ivDownMusic.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        } else {
            ivDownMusic.setVisibility(View.VISIBLE);
            progress.setVisibility(position == getSelectedPosition() ? View.VISIBLE : View.GONE);
        }

        tvMusicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existence is checked again at tap time instead of reusing the bind result, so a
                // download that finished after binding is seen.
                if (BytesSaver.isFileExists(file)) {
                    //已经下载过了可以进行播放
                    if (position == getSelectedPosition()) {
                        // In this branch the selection is cleared only when a listener is set.
                        if (listener != null) {
                            listener.stop(data, file.getAbsolutePath());
                            setSelectedPosition(-1);
                        }
                    } else {
                        progress.setVisibility(View.VISIBLE);
                        progress.setProgress(0);
                        setSelectedPosition(position);
                        if (listener != null) {
                            listener.play(data, file.getAbsolutePath());
                        }
                    }
                } else {
                    //判断当前是否已选中，如果未下载并且已选中，则停止播放
                    if (position == getSelectedPosition()) {
                        listener.stop(data, file.getAbsolutePath());
                        setSelectedPosition(-1);
                    } else {
                        // Selecting first makes the rebind show this row's progress before the
                        // download starts.
                        setSelectedPosition(position);
                        String url = ServerConfig2.getYinxiaoUrl(data.getFileName());
                        // The composed local name is passed on, so the download lands at the same
                        // path that convert checks on the next bind.
                        downloadMusic(url, file.getName(), progress, data);
                    }
                }
            }
        });

    }

    /**
     * Runs the blocking download off the main thread: the callback is emitted through just, and
     * the map step runs on Schedulers.io, where DownHelper writes the file. Progress and
     * completion reach the UI through the callback, not through this subscriber, whose success
     * handler is empty.
     */
    private void downloadMusic(final String url, final String fileName, final ArcProgress progress, YinXiao zhuyingBean) {
        Logger.e(url);
        Observable.just(new MusicDownloadCallback(progress, zhuyingBean))
                .subscribeOn(Schedulers.io())
                .map(new Function<DownloadCallBack, File>() {
                    @Override
                    public File apply(DownloadCallBack downloadCallBack) throws Exception {
                        File file = new File(BytesSaver.getDownloadDir(), fileName);
                        DownHelper.getInstance().onHandleIntent(url, file, downloadCallBack);
                        return file;
                    }
                })
                .subscribe(new ResponseSubscriber<File>() {
                    @Override
                    public void onSuccess(File file) {

                    }
                });

    }

    /**
     * Receives play and stop requests; MusicDownloadCallback also reads it when a download
     * completes.
     */
    public MusicListener listener;

    public void setListener(MusicListener listener) {
        this.listener = listener;
    }

    public interface MusicListener {
        void play(YinXiao zhuyingBean, String path);

        void stop(YinXiao zhuyingBean, String path);
    }

    /**
     * Forwards download events to the UI by re-emitting each one on the main thread before
     * touching the ArcProgress captured at tap time; it also holds the effect being downloaded so
     * that effect can be played when the download completes.
     */
    class MusicDownloadCallback implements DownloadCallBack {
        private ArcProgress progressBar;

        private YinXiao music;


        public MusicDownloadCallback(ArcProgress progressBar, YinXiao music) {
            this.progressBar = progressBar;
            this.music = music;
        }

        @Override
        public void onProgress(final int progress) {
            Observable.just(progress)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            progressBar.setProgress(progress);
                        }
                    });
        }

        @Override
        public void onCompleted(final File file) {
            Observable.just(file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<File>() {
                        @Override
                        public void onSuccess(File file) {
                            progressBar.setProgress(100);
                            progressBar.setVisibility(View.GONE);
                            if (listener != null) {
                                listener.play(music, file.getAbsolutePath());
                            }
                            notifyDataSetChanged();
                        }

                    });

        }

        @Override
        public void onError(final String message, final Throwable throwable) {
            if (throwable != null) {
                Observable.error(throwable).subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
            } else {
                Observable.just(message)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.show("下载错误！");
                            }
                        });
            }
            Observable.just(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String s) {
                            setSelectedPosition(-1);
                        }
                    });
        }
    }

}
