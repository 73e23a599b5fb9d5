package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.service.LiveRoomService;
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
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The room's games (a big-emoji game played on a seat) and its audio during a phone call, with the signed-in user
 * on a seat in the room of a second user, entered through RoomEnterHelper as home enters it; the room chat cache
 * (LiveRoomService), which nothing binds, bound directly.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesAndCallsTest {
    private Backend backend;
    private OtherUser owner;
    private LiveRoomActivity room;
    private String me;

    @Before
    public void sitInTheOwnersRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        Intent opened = owner.roomEnteredByTheApp();
        room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
        // the owner puts the user on the third seat
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(19).setUserId(me).setPosition(3).build()));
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
        View panel = room.getWindow().getDecorView();
        assertTrue(OtherUser.await(() -> find(panel, "骰子") != null && find(panel, "骰子").isEnabled()));
        find(panel, "骰子").performClick();

        RoomProto.RecreationMessage seen = RoomProto.RecreationMessage.parseFrom(owner.push(BroadcastType.RoomResultRecreationBroadcast));
        assertEquals(me, seen.getUserId());
        assertEquals(1, seen.getRecreationId());
        int face = Integer.parseInt(seen.getResults(0));
        assertTrue(face >= 1 && face <= 6);
        // the result plays over the user's seat, then goes to the public screen as the user's big emoji
        RecyclerView chat = room.findViewById(R.id.lv_message);
        assertTrue(awaitTime(() -> {
            for (Object row : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
                SendMessageEntity message = (SendMessageEntity) row;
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
        assertTrue(awaitTime(() -> {
            for (Object row : ((BaseQuickAdapter<?, ?>) chat.getAdapter()).getData()) {
                SendMessageEntity message = (SendMessageEntity) row;
                if (message.getType() == 3 && message.getContent().contains("抢到了1级铜帽")) {
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    public void aPhoneCallSilencesTheUserOnASeatUntilItEnds() {
        List<Integer> speakers = new ArrayList<>();
        RtcAudioEngine.getInstance().addEventHandler(new IRtcEngineEventHandler() {
            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] infos, int totalVolume) {
                speakers.clear();
                for (AudioVolumeInfo info : infos) {
                    speakers.add(info.uid);
                }
            }
        });
        // uid 0: the user's own voice is sent
        assertTrue(awaitTime(() -> speakers.contains(0)));

        Application app = App.getInstance();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(awaitTime(() -> !speakers.contains(0)));

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertTrue(awaitTime(() -> speakers.contains(0)));
    }

    @Test
    public void theRoomChatCacheKeepsEachRoomsMessagesUntilCleared() {
        // nothing in the program binds the service: it is bound as a client would bind it
        LiveRoomService service = Robolectric.buildService(LiveRoomService.class).create().get();
        Application app = App.getInstance();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LiveRoomService.class),
                service.onBind(new Intent(app, LiveRoomService.class)));
        List<Messenger> bound = new ArrayList<>();
        LiveRoomService.connectService(app, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound.add(new Messenger(binder));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        assertTrue(OtherUser.await(() -> bound.size() == 1));
        List<Message> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });

        send(bound.get(0), client, LiveRoomService.MSG_SAVE_MESSAGE, owner.userId, "大家好");
        send(bound.get(0), client, LiveRoomService.MSG_SAVE_MESSAGE, "other", "别的房间");
        send(bound.get(0), client, LiveRoomService.MSG_SAVE_MESSAGE, owner.userId, "欢迎欢迎");
        send(bound.get(0), client, LiveRoomService.MSG_GET_HISTORY, owner.userId, null);
        assertTrue(OtherUser.await(() -> replies.size() == 1));
        assertEquals("[\"大家好\",\"欢迎欢迎\"]", replies.get(0).getData().getString("msgList"));

        send(bound.get(0), client, LiveRoomService.MSG_CLEAR_HISTORY, owner.userId, null);
        send(bound.get(0), client, LiveRoomService.MSG_GET_HISTORY, owner.userId, null);
        assertTrue(OtherUser.await(() -> replies.size() == 3));
        assertEquals(LiveRoomService.MSG_CLEAR_HISTORY, replies.get(1).what);
        assertEquals("null", replies.get(2).getData().getString("msgList"));
    }

    private static void send(Messenger service, Messenger replyTo, int what, String roomId, String text) {
        Message msg = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("roomId", roomId);
        data.putString("msg", text);
        msg.setData(data);
        msg.replyTo = replyTo;
        try {
            service.send(msg);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper with its clock moving on (for delayed posts) until the condition holds; 20 s at most. */
    private static boolean awaitTime(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
