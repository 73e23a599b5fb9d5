/*
 * Covers two love-ring screens. The first test opens LoveRing2Activity, checks the online count
 * for the one signed-in user and that close finishes the screen. The second opens LoveRingActivity
 * with another user and pushes love-ring notices through the backend. It checks that an agreement
 * arriving after the screen was closed still fills the wave to 100 but starts no live room, which
 * RoomStarts watches for on EventBus while a PushDispatcher listener counts notices. Both
 * listeners are removed in finally.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BlackBroadcastProto;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.ProtoCallback;
import com.belrevel.surelive.PushDispatcher;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.ui.view.WaveProgressView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoveRing2ActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void comingToTheRingShowsWhoIsThereAndCloseLeavesIt() throws Exception {
        SignedIn.user("心动");
        LoveRing2Activity ring = Robolectric.setupActivity(LoveRing2Activity.class);
        TextView online = ring.findViewById(R.id.tvOnlineNum);
        SignedIn.await(() -> online.getText().length() > 0);
        // Only the signed-in user is in the ring.
        assertEquals("当前在线用户：1", online.getText().toString());

        ring.findViewById(R.id.ivClose).performClick();
        SignedIn.await(ring::isFinishing);
    }

    @Test
    public void bothAgreeingAfterTheBellIsClosedEntersNoRoom() throws Exception {
        String me = SignedIn.user("铃铛");
        String other = SignedIn.newUser("对方");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveRingActivity.class).putExtra("userId", other);
        ActivityController<LoveRingActivity> controller = Robolectric.buildActivity(LoveRingActivity.class, intent).setup();
        LoveRingActivity ring = controller.get();
        WaveProgressView wave = ring.findViewById(R.id.wpv);
        RoomStarts rooms = new RoomStarts();
        EventBus.register(rooms);
        AtomicInteger notices = new AtomicInteger();
        // Counts every notice the dispatcher hands on, of any type, so the loop below can tell
        // when all three have come.
        ProtoCallback seen = (type, message) -> notices.incrementAndGet();
        PushDispatcher.getInstance().addListener(seen);
        try {
            int type = BroadcastType.BroadcastResultLoveRingBroadcast.getValue();
            // Status 1 for this pair in room cp-1 takes the wave to 50.
            Backend.get().push(me, type, loveRing(me, other, 1, "cp-1"));
            SignedIn.await(() -> wave.getCurrent() == 50);

            // The user agrees by clicking the wave and then closes the screen at once.
            wave.performClick();
            ring.findViewById(R.id.fl_close).performClick();
            // Close finishes the activity at once; it is destroyed only when the controller drives
            // it below.
            assertTrue(ring.isFinishing());
            // the other side's agreement reaches the app while the screen is closing (the main looper
            // stands still); a later notice for other users shows that the link has handed it on
            Backend.get().push(me, type, loveRing(me, other, 2, "cp-1"));
            // A notice for two other users in another room; a count of 3 means everything pushed
            // before it has been handed on too.
            Backend.get().push(me, type, loveRing(SignedIn.newUser("甲"), SignedIn.newUser("乙"), 1, "cp-2"));
            // Busy-waits with Thread.sleep instead of the shared await, and fails once
            // AppDriver.LIMIT_MS has passed.
            long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
            while (notices.get() < 3) {
                assertTrue(System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
            // The activity is taken through pause, stop and destroy only after the agreement has
            // arrived.
            controller.pause().stop().destroy();
            // Status 2 filled the wave to 100 even though the screen was closing.
            SignedIn.await(() -> wave.getCurrent() == 100);

            // No START_LIVE_ROOM_WITH_KEY event was posted, so the closed screen entered no room.
            assertEquals(0, rooms.keys.size());
        } finally {
            PushDispatcher.getInstance().removeListener(seen);
            EventBus.unregister(rooms);
        }
    }

    /**
     * Builds a notice for the two users in the given cp room; the second test pushes status 1 and
     * then 2.
     */
    private static BlackBroadcastProto.LoveRingNotify loveRing(String user1, String user2, int status, String cpRoomId) {
        return BlackBroadcastProto.LoveRingNotify.newBuilder()
                .setUser1(UserProto.UserInfo2.newBuilder().setUserId(user1))
                .setUser2(UserProto.UserInfo2.newBuilder().setUserId(user2))
                .setStatus(status).setCpRoomId(cpRoomId).build();
    }

    public static class RoomStarts {
        final List<Object> keys = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            // Keeps only live-room starts and stores the data each one carries.
            if ("START_LIVE_ROOM_WITH_KEY".equals(message.getAction())) {
                keys.add(message.getData());
            }
        }
    }
}
