package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.HomeService;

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
}
