package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.HomeService;
import backend.State;

/**
 * Going live: the anchor names the room and starts; the room is created on the server as the
 * anchor's and its screen opens with the anchor as its host.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadyToStartBroadcastingActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }


    @Test
    public void anchorCreatesTheRoomAndEntersItAsHost() throws Exception {
        WalletTestSession session = new WalletTestSession();
        // an entry an earlier test started without its room screen would hold the next one back
        RoomEnterHelper.init();
        ReadyToStartBroadcastingActivity ready = Robolectric.buildActivity(ReadyToStartBroadcastingActivity.class).setup().get();
        RecyclerView types = ready.findViewById(R.id.recycler_view);
        WalletTestSession.await(() -> ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData().size() > 0);
        ((EditText) ready.findViewById(R.id.et_room_name)).setText("周末夜话");

        ready.findViewById(R.id.btn_start_live).performClick();

        Intent[] room = new Intent[1];
        WalletTestSession.await(() -> (room[0] = shadowOf(ready).getNextStartedActivity()) != null);
        HomeService.Room created = HomeService.home(session.backend.state()).rooms.get(session.userId);
        assertNotNull(created);
        assertEquals("周末夜话", created.name);
        assertTrue(room[0].getStringExtra("roomData").contains(session.userId));
    }

    @Test
    public void goingLiveASecondTimeInTheSameSessionOpensTheRoomAgain() throws Exception {
        MarsServiceProxy2.disconnect();
        Backend backend = Backend.start();
        State.User user = backend.state().newUser();
        backend.state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        // an entry an earlier test started without its room screen would hold the next one back
        RoomEnterHelper.init();
        AppDriver app = new AppDriver().start();
        try {
            app.awaitFront(MainActivity.class);
            app.runUntil("logged on", () -> MainActivity.isLogon);
            for (String name : new String[]{"周末夜话", "周日夜话"}) {
                app.click(R.id.iv_enter_live_room);
                ReadyToStartBroadcastingActivity ready = app.awaitFront(ReadyToStartBroadcastingActivity.class);
                RecyclerView types = ready.findViewById(R.id.recycler_view);
                // the main thread runs on without pause, as on a device: the second time the types (cached) come before the room's info
                long until = System.currentTimeMillis() + AppDriver.LIMIT_MS;
                while (((BaseQuickAdapter<?, ?>) types.getAdapter()).getData().isEmpty()) {
                    assertTrue("the room types shown", System.currentTimeMillis() < until);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                ((EditText) ready.findViewById(R.id.et_room_name)).setText(name);
                app.click(R.id.btn_start_live);
                LiveRoomActivity room = app.awaitFront(LiveRoomActivity.class);
                assertEquals(name, HomeService.home(backend.state()).rooms.get(user.userId).name);

                // the room left by back and 退出房间
                room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_room_exit).performClick();
                app.awaitFront(MainActivity.class);
            }
        } finally {
            app.close();
            MarsServiceProxy2.disconnect();
        }
    }
}
