/*
 * Seats the app's user in the owner's room before each test. The owner sends a mic action that
 * places the user on position 3. The tests then check four things: a seat game's broadcast and its
 * chat row, a hat push shown as a chat row, a phone call silencing the user's voice and the mixed
 * music, and the room's chat surviving a reopening of the activity until the room is left. Every
 * check polls, because pushes and engine callbacks arrive asynchronously. The owner is closed
 * after each test, and the proxy is disconnected once all tests have run.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.SendMessageEntity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The room's games (a big-emoji game played on a seat) and its audio during a phone call, with the signed-in user
 * on a seat in the room of a second user, entered through RoomEnterHelper as home enters it; the room's chat kept
 * while the room is open again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesAndCallsTest {
    private Backend backend;
    private OtherUser owner;
    private LiveRoomActivity room;
    private String me;
    /**
     * Kept so the last test can build the room again from the very same Intent.
     */
    private Intent opened;

    @Before
    public void sitInTheOwnersRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        opened = owner.roomEnteredByTheApp();
        room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
        // the owner puts the user on the third seat
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(19).setUserId(me).setPosition(3).build()));
        // Position 3 is seat index 2, because positions are 1-based. The wait also needs the grid
        // to have laid out all 8 seat views.
        assertTrue(OtherUser.await(() -> me.equals(room.getMicOperator().getSeat(2).getUserId())
                && room.<ViewGroup>findViewById(R.id.gv_chatroom_microphone).getChildCount() == 8));
    }

    @After
    public void leave() throws Exception {
        if (owner != null) {
            owner.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aGamePlayedOnASeatShowsItsResultToEveryoneInTheRoom() throws Exception {
        room.findViewById(R.id.iv_big_emoji).performClick();
        // The emoji panel is searched from the window's root, so its buttons are found wherever
        // the panel sits.
        View panel = room.getWindow().getDecorView();
        assertTrue(OtherUser.await(() -> AppDriver.find(panel, "骰子") != null && AppDriver.find(panel, "骰子").isEnabled()));
        AppDriver.find(panel, "骰子").performClick();

        // owner.push yields the broadcast's payload as the owner received it, so this proves the
        // result reached the others in the room.
        RoomProto.RecreationMessage seen = RoomProto.RecreationMessage.parseFrom(owner.push(BroadcastType.RoomResultRecreationBroadcast));
        assertEquals(me, seen.getUserId());
        assertEquals(1, seen.getRecreationId());
        // The result arrives as text and is parsed to a die face, which must lie between 1 and 6.
        int face = Integer.parseInt(seen.getResults(0));
        assertTrue(face >= 1 && face <= 6);
        // the result plays over the user's seat, then goes to the public screen as the user's big emoji
        RecyclerView chat = room.findViewById(R.id.lv_message);
        assertTrue(OtherUser.awaitTime(() -> {
            for (Object row : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
                SendMessageEntity message = (SendMessageEntity) row;
                // The first type-15 row from this user decides the outcome; it passes only once
                // its big-emoji bitmap has been set.
                if (message.getType() == 15 && me.equals(message.getSender().getUserId())) {
                    return message.getBigEmojiBitmap() != null;
                }
            }
            return false;
        }));
    }

    @Test
    public void aHatGrabbedWithoutACoupleHatShowsInTheRoomsChat() {
        // no command of the stand-in grabs a hat: the server's push is sent directly
        backend.push(me, BroadcastType.RoomResultSyncHatData.getId(), RoomProto.HatSyncData.newBuilder()
                .setRoomId(owner.userId).setHatId("HAT1").setType(0).setHatStatus(0)
                .setUserBase(UserProto.UserInfo2.newBuilder().setUserId(me).setNickName("小明"))
                .setCpUserBase(UserProto.UserInfo2.newBuilder().setUserId(owner.userId).setNickName("房主")).build());

        RecyclerView chat = room.findViewById(R.id.lv_message);
        assertTrue(OtherUser.awaitTime(() -> {
            for (Object row : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
                SendMessageEntity message = (SendMessageEntity) row;
                // A type-3 row passes once its content holds the expected hat text.
                if (message.getType() == 3 && message.getContent().contains("抢到了1级铜帽")) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void aPhoneCallSilencesTheUserOnASeatAndTheRoomsMusicUntilItEnds() {
        List<Integer> speakers = new ArrayList<>();
        RtcAudioEngine.getInstance().addEventHandler(new IRtcEngineEventHandler() {
            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] infos, int totalVolume) {
                // The list is replaced on each volume report, so it reflects only the latest one.
                speakers.clear();
                for (AudioVolumeInfo info : infos) {
                    speakers.add(info.uid);
                }
            }
        });
        // uid 0: the user's own voice is sent
        assertTrue(OtherUser.awaitTime(() -> speakers.contains(0)));
        // the background music, as the music library mixes a track on the phone into the room
        RtcAudioEngine engine = RtcAudioEngine.getInstance();
        // A result of 0 means mixing started; the track is looked up in the app's music directory.
        assertEquals(0, engine.playMixingFile(new File(BytesSaver.getMusicDir(), "晴天.mp3").getAbsolutePath()));

        Application app = App.getInstance();
        // The app hears the call through the platform's phone-state broadcast, first ringing and
        // later idle.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(OtherUser.awaitTime(() -> !speakers.contains(0)));

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertTrue(OtherUser.awaitTime(() -> speakers.contains(0)));
        // The mixed music must be playing again once the call has ended.
        assertEquals(RtcAudioEngine.STATE_PLAYING, engine.getMixingState());
    }

    @Test
    public void aRoomOpenedAgainShowsWhatWasSaidUntilTheRoomIsLeft() throws Exception {
        // the public screen goes to the room chat cache (LiveRoomService, bound through ImManager)
        room.showLocalMessage(room.presenter.createMessageEntity(2, "上一次的话"));
        // A second activity is built while the first still exists; it must read back the earlier
        // message.
        LiveRoomActivity again = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        assertTrue(OtherUser.awaitTime(() -> said(again, "上一次的话")));

        // Leaving the room clears the kept chat, so the next opening shows only the room's tip
        // text.
        again.onExitRoom();
        LiveRoomActivity afterLeaving = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        assertTrue(OtherUser.awaitTime(() -> said(afterLeaving, room.getString(R.string.txt_live_room_tips))));
        assertTrue(!said(afterLeaving, "上一次的话"));
    }

    /**
     * Matches a row's content exactly, not by substring, searching the adapter's data rather than
     * the rows on screen.
     */
    private static boolean said(LiveRoomActivity room, String text) {
        RecyclerView chat = room.findViewById(R.id.lv_message);
        for (Object row : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
            if (text.equals(((SendMessageEntity) row).getContent())) {
                return true;
            }
        }
        return false;
    }
}
