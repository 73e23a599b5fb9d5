/*
 * The presenter feeds the screen through the MusicView callbacks: both list callbacks replace the
 * adapter's data, showProgress moves the bar and setVolume passes straight to the audio engine.
 * Picking a track in the adapter hands a ready file to RtcAudioEngine. The engine is reached
 * through getInstance on every call rather than held in a field.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrevel.common.base.BaseActivity;
import com.belrevel.surelive.MusicContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.presenter.MusicLibraryPresenter;
import com.belrevel.surelive.mvp.ui.adapter.MusicLibraryAdapter;

import java.util.List;

/**
 * The room's music library, opened from the music panel: the online list (or the tracks found on the
 * phone), a tapped track downloaded or mixed into the room, and the mixing position of the one playing.
 */
public class MusicLibraryActivity extends BaseActivity<MusicLibraryPresenter> implements MusicContract.MusicView {
    private MusicLibraryAdapter adapter;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_library;
    }

    @Override
    protected MusicLibraryPresenter createPresenter() {
        return new MusicLibraryPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.txt_music_library);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_local_music).setOnClickListener(v -> presenter.scanLocalMusic());
        progressBar = findViewById(R.id.pb_mixing);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicLibraryAdapter();
        // The listener gets the track and its local file; the name is set on the engine before
        // mixing starts, and the row is highlighted by the track's index in the adapter's current
        // data.
        adapter.setListener((music, file) -> {
            RtcAudioEngine.getInstance().setCurrentSongName(music.getMusicName());
            RtcAudioEngine.getInstance().playMixingFile(file.getAbsolutePath());
            adapter.setSelectedPosition(adapter.getData().indexOf(music));
        });
        recyclerView.setAdapter(adapter);
        // Both loads start only after adapter and progressBar are assigned, since their callbacks
        // write to them.
        presenter.loadMusicLists("1", "");
        presenter.loadProgress();
    }

    @Override
    public void showMusicLists(List<MusicList> musicLists) {
        adapter.setNewData(musicLists);
    }

    @Override
    public void showMusicList(List<MusicList> musicList) {
        showMusicLists(musicList);
    }

    @Override
    public void showProgress(float progress) {
        // Progress arrives as a fraction; 0.375 becomes 37 because the cast drops the decimals.
        progressBar.setProgress((int) (progress * 100));
    }

    @Override
    public void setVolume(float value) {
        // The cast truncates, so 42.9 sets volume 42.
        RtcAudioEngine.getInstance().setMixingVolume((int) value);
    }
}
