/*
 * Checks the cross-room PK views of the voice make-friends screen, where the app user is in the
 * owner's room and the rival has a room of its own opened on the home service. Before the screen
 * opens, each test sets the backend's crossRoom state: either a running PK with two sides or the
 * owner's room in the matching list. It then pushes PK broadcasts straight to the app user and
 * reads the scores, bar, countdown, icon and public-screen lines. The main looper is idled for
 * fixed durations so that the screen's timed steps run.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * Clients whose ids serve as the room ids of the two sides; both are closed after each test.
     */
    private OtherUser owner;
    private OtherUser rival;
    private String me;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        rival = new OtherUser(backend, "对手");
        // The rival's room is opened on the home service so the PK has an existing opposite room.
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
    public void aRunningPkShowsItsScoresAndCountdownAndThePushesMoveAndEndIt() throws Exception {
        RoomFxService.CrossRoom crossRoom = RoomFxService.crossRoom(backend.state());
        crossRoom.configs.put("1", "1");
        long now = System.currentTimeMillis();
        // Both sides span five minutes from now. The entry under the owner's room names the rival
        // and carries 120, which the screen shows on the left; the rival's entry carries 80, shown
        // on the right.
        RoomFxService.Side mine = new RoomFxService.Side(rival.userId, now, now + 300_000);
        mine.baseScore = 120;
        RoomFxService.Side theirs = new RoomFxService.Side(owner.userId, now, now + 300_000);
        theirs.baseScore = 80;
        crossRoom.pks.put(owner.userId, mine);
        crossRoom.pks.put(rival.userId, theirs);

        LiveRoomMFriendsActivity room = open();
        assertTrue(OtherUser.await(() -> room.findViewById(R.id.pk_seek_bar) != null && room.findViewById(R.id.pk_seek_bar).isShown()
                && "120".equals(((TextView) room.findViewById(R.id.tv_left_score)).getText().toString())));
        TextView time = room.findViewById(R.id.tv_pk_time);
        TextView right = room.findViewById(R.id.tv_right_score);
        SeekBar bar = room.findViewById(R.id.pk_seek_bar);
        assertEquals("80", right.getText().toString());
        // The bar shows the left side's share of the total: 120 / (120 + 80) = 60%.
        assertEquals(60, bar.getProgress());
        assertTrue(time.isShown());
        // The countdown text is a number of seconds with an s suffix, which is stripped before
        // parsing.
        long shown = Long.parseLong(time.getText().toString().replace("s", ""));
        // the time left until the PK's end (the looper's clock runs on with each frame the room draws, faster on a
        // slower machine, so only the end bounds it)
        assertTrue("countdown " + shown, shown > 0 && shown <= 300);

        // A score push for the rival's room sets the right total to 280, the ratio line shows the
        // base score and ratio as +40x1.5, and the bar falls to 120 / (120 + 280) = 30%.
        assertTrue(backend.push(me, BroadcastType.BroadcastResultCrossRoomPkBroadcast.getId(),
                BroadcastResultHolder.PkScoreMessage.newBuilder().setRoomId(rival.userId)
                        .setBaseScore(40).setAddScore(60).setAddRatio(1.5).setTotalScore(280).build()));

        assertTrue(OtherUser.await(() -> "280".equals(right.getText().toString())));
        assertEquals("+40x1.5", ((TextView) room.findViewById(R.id.tv_right_add_ratio)).getText().toString());
        assertEquals(30, bar.getProgress());

        // A result push for the owner's room with win set to -1 must put the defeat line on the
        // public screen.
        assertTrue(backend.push(me, BroadcastType.BroadcastResultCrossRoomResultBroadcast.getId(),
                BroadcastResultHolder.PkResultMessage.newBuilder().setRoomId(owner.userId).setWin(-1).setOriStar(0).build()));
        assertTrue(OtherUser.await(() -> chat(room).contains("本场PK结果，我方战败")));
        // after the result the room looks for its next opponent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ImageView icon = room.findViewById(R.id.iv_anim);
        // getCreatedFromResId tells which resource the drawable was loaded from, so the icon can
        // be compared with a mipmap id.
        assertEquals(R.mipmap.icon_pk_matching, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, time.getVisibility());
    }

    @Test
    public void aMatchFoundWhileMatchingStartsThePkAndItStaysShownAfterTheMatchAnimation() throws Exception {
        RoomFxService.CrossRoom crossRoom = RoomFxService.crossRoom(backend.state());
        crossRoom.configs.put("1", "1");
        // With the owner's room in the matching list, the screen opens in the matching state with
        // no countdown.
        crossRoom.matching.add(owner.userId);

        LiveRoomMFriendsActivity room = open();
        assertTrue(OtherUser.await(() -> room.findViewById(R.id.iv_anim) != null));
        ImageView icon = room.findViewById(R.id.iv_anim);
        TextView time = room.findViewById(R.id.tv_pk_time);
        View panel = room.findViewById(R.id.fl_pk_state);
        assertEquals(R.mipmap.icon_pk_matching, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, time.getVisibility());

        long now = System.currentTimeMillis();
        // A match push for the owner's room that names the rival's room and a five-minute span
        // moves the screen to the PK state.
        assertTrue(backend.push(me, BroadcastType.BroadcastResultCrossRoomMatchBroadcast.getId(),
                BroadcastResultHolder.MatchMessage.newBuilder().setRoomId(owner.userId).setStar(6)
                        .setTargetRoom(RoomProto.RoomInfo2.newBuilder().setRoomId(rival.userId).setRoomName("对手的房间"))
                        .setTargetStar(3).setStartTime(now).setEndTime(now + 300_000).build()));

        // The expected line is built from each room id without its first character, as the screen
        // shows it.
        String notice = "匹配成功，房间" + owner.userId.substring(1) + " VS 房间" + rival.userId.substring(1);
        assertTrue(OtherUser.await(() -> time.isShown() && chat(room).contains(notice)));
        assertEquals(R.mipmap.icon_pk_header, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the match animation ends: the PK it announced keeps running on the bar
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds of looper time cover the match animation, after which the countdown, the
        // state panel and the header icon must all remain.
        assertTrue(time.isShown() && panel.isShown());
        assertEquals(R.mipmap.icon_pk_header, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** The lines of the room's public screen. */
    private static List<String> chat(LiveRoomMFriendsActivity room) {
        // Reads the adapter's data rather than the drawn rows, so lines scrolled out of view are
        // included; each item is taken as a SendMessageEntity.
        List<String> lines = new ArrayList<>();
        RecyclerView chat = room.findViewById(R.id.lv_message);
        for (Object line : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
            lines.add(((SendMessageEntity) line).getContent());
        }
        return lines;
    }

    private LiveRoomMFriendsActivity open() throws Exception {
        // Reuses the intent the app builds for entering the owner's room, keeping its extras, but
        // retargets it to LiveRoomMFriendsActivity before building and setting up that screen.
        Intent opened = owner.roomEnteredByTheApp();
        opened.setClass(App.getInstance(), LiveRoomMFriendsActivity.class);
        return Robolectric.buildActivity(LiveRoomMFriendsActivity.class, opened).setup().get();
    }
}
