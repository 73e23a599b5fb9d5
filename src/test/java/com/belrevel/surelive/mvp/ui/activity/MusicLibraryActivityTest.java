package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * The room's music library (opened from the music panel): the online list from the server, and the
 * tracks already on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void listsTheOnlineMusicAndThenTheTracksOnThePhone() throws Exception {
        SignedIn.user("听歌");
        // the room that opens the library has started the audio engine
        RtcAudioEngine.getInstance().initEngine();
        MusicLibraryActivity library = Robolectric.setupActivity(MusicLibraryActivity.class);
        RecyclerView list = library.findViewById(R.id.recycler_view);
        SignedIn.await(() -> names(list).equals("晴天,小幸运"));

        // one of them was downloaded before
        new File(BytesSaver.getMusicDir(), "晴天.mp3").createNewFile();
        library.findViewById(R.id.tv_local_music).performClick();

        SignedIn.await(() -> names(list).equals("晴天"));
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object music : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.append(names.length() == 0 ? "" : ",").append(((MusicList) music).getMusicName());
        }
        return names.toString();
    }
}
