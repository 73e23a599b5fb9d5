package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.HomeService;
import backend.RoomFxService;

/**
 * The voice make-friends screen (LiveRoomMFriendsActivity, opened with the extras RoomEnterHelper gives a room
 * screen) in a room whose cross-room PK the backend stand-in has running against another room.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomPkTest {
    private Backend backend;
    private OtherUser owner;
    private OtherUser rival;
    private String me;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        rival = new OtherUser(backend, "对手");
        HomeService.home(backend.state()).openRoom(rival.userId, "对手的房间", 0);
    }

    @After
    public void leave() throws Exception {
        owner.close();
        rival.close();
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aRunningPkShowsItsScoresAndCountdownAndAScorePushMovesThem() throws Exception {
        RoomFxService.CrossRoom crossRoom = RoomFxService.crossRoom(backend.state());
        crossRoom.configs.put("1", "1");
        long now = System.currentTimeMillis();
        RoomFxService.Side mine = new RoomFxService.Side(rival.userId, now, now + 300_000);
        mine.baseScore = 120;
        RoomFxService.Side theirs = new RoomFxService.Side(owner.userId, now, now + 300_000);
        theirs.baseScore = 80;
        crossRoom.pks.put(owner.userId, mine);
        crossRoom.pks.put(rival.userId, theirs);

        LiveRoomMFriendsActivity room = open();
        TextView time = room.findViewById(R.id.tv_pk_time);
        TextView left = room.findViewById(R.id.tv_left_score);
        TextView right = room.findViewById(R.id.tv_right_score);
        SeekBar bar = room.findViewById(R.id.pk_seek_bar);
        assertTrue(OtherUser.await(() -> bar != null && bar.isShown() && "120".equals(left.getText().toString())));
        assertEquals("80", right.getText().toString());
        assertEquals(60, bar.getProgress());
        assertTrue(time.isShown());
        long shown = Long.parseLong(time.getText().toString().replace("s", ""));
        assertTrue("countdown " + shown, shown > 280 && shown <= 300);

        assertTrue(backend.push(me, BroadcastType.BroadcastResultCrossRoomPkBroadcast.getId(),
                BroadcastResultHolder.PkScoreMessage.newBuilder().setRoomId(rival.userId)
                        .setBaseScore(40).setAddScore(60).setAddRatio(1.5).setTotalScore(280).build()));

        assertTrue(OtherUser.await(() -> "280".equals(right.getText().toString())));
        assertEquals("+40x1.5", ((TextView) room.findViewById(R.id.tv_right_add_ratio)).getText().toString());
        assertEquals(30, bar.getProgress());
    }

    private LiveRoomMFriendsActivity open() throws Exception {
        Intent opened = owner.roomEnteredByTheApp();
        opened.setClass(App.getInstance(), LiveRoomMFriendsActivity.class);
        return Robolectric.buildActivity(LiveRoomMFriendsActivity.class, opened).setup().get();
    }
}
