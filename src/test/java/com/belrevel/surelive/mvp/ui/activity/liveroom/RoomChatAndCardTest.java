/*
 * Drives the room screens against an in-process Backend. Each test signs the app's user in,
 * creates a second user whose room the app opens, and acts on the screen with clicks or real touch
 * events. Results are checked both in the views and in the backend's state. Server round trips are
 * asynchronous, so every check polls through OtherUser.awaitTime. The two card tests first have
 * the owner enter their own room and set its template before the Intent is built, then seat a
 * guest whose avatar lands in the seat grid's first cell.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserCardDialog;
import com.belrevel.surelive.app.view.BottomUpView;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import backend.Backend;
import backend.HomeService;
import backend.ImService;
import backend.RoomService;
import backend.WalletService;

/**
 * In a room of a second user, entered through RoomEnterHelper as home enters it: a private message from the
 * room's message panel (D9), and the card of a user tapped on a seat (D20; the card is the video room's, as
 * the voice room opens the profile instead), with its guards and send-gift buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatAndCardTest {
    private Backend backend;
    private OtherUser owner;
    /**
     * The signed-in user's id; it is the sender and the follower that the backend checks look for.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
    }

    @After
    public void leave() throws Exception {
        // JUnit runs @After even when signIn throws partway, so owner can still be null here.
        if (owner != null) {
            owner.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        // Runs once after every test of the class, ending the shared proxy's connection.
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aPrivateMessageWrittenInTheRoomsMessagePanelReachesTheOtherUser() throws Exception {
        // The room counts as loaded once the mic operator holds its 8 seats.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, owner.roomEnteredByTheApp()).setup().get();
        assertTrue(OtherUser.awaitTime(() -> room.getMicOperator().getCount() == 8));
        // The same Im instance is read again at the end to count what the app sent.
        ImService.Im im = backend.state().of(ImService.Im.class, ImService.Im::new);
        // the owner has written the app's user
        im.system(owner.userId, me, "在吗");

        room.findViewById(R.id.iv_bottom_msg).performClick();
        BottomUpView list = room.findViewById(R.id.buv_msg_list);
        assertTrue(OtherUser.awaitTime(() -> AppDriver.find(list, "房主") != null));
        // the panel hands a tapped conversation on once its slide has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // rowOf climbs from the matched text to its list row, so the click reaches the row's own
        // listener.
        rowOf(AppDriver.find(list, "房主")).performClick();

        BottomUpView chat = room.findViewById(R.id.buv_msg_detail);
        // The detail panel's input is inflated after the panel shows, so both are waited for.
        assertTrue(OtherUser.awaitTime(() -> chat.getVisibility() == View.VISIBLE && chat.findViewById(R.id.editTextMessage) != null));
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("我在房间里");
        chat.findViewById(R.id.buttonSendMessage).performClick();

        // Exactly one message from this user to the owner; a second send of the same text would
        // fail this check.
        assertTrue(OtherUser.awaitTime(() -> im.sent(me, owner.userId) == 1));
        JsonArray reached = owner.received();
        // The received array's text doubles as the failure message, showing what did arrive.
        assertTrue(reached.toString(), reached.toString().contains("我在房间里"));
    }

    @Test
    public void tappingASeatedUserShowsTheirCardAndItsFollowReachesTheServer() throws Exception {
        // A result of 0 means the request succeeded.
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).setTemplate(owner.userId, 6);
        Intent opened = owner.roomEnteredByTheApp();
        VideoMakeFriendActivity room = Robolectric.buildActivity(VideoMakeFriendActivity.class, opened).setup().get();
        // Try-with-resources closes the guest even when an assertion fails.
        try (OtherUser guest = new OtherUser(backend, "嘉宾")) {
            // the guest holds a VIP card of this room
            WalletService.wallet(backend.state()).cards.put(guest.userId,
                    Collections.singletonList(new WalletService.Card(1, owner.userId, 100, 100, 30)));
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            // Positions here are 1-based: position 1 is checked below as getSeat(0), the grid's
            // first cell.
            assertEquals(0, guest.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                    .setType(1).setPosition(1).build()));
            GridView seats = room.findViewById(R.id.gv_audience);
            assertTrue(OtherUser.awaitTime(() -> seats.getChildCount() == RoomService.SEATS
                    && guest.userId.equals(room.getMicController().getSeat(0).getUserId())));

            // A real touch is dispatched rather than performClick, so the avatar's touch handling
            // takes part.
            tap(room, seats.getChildAt(0).findViewById(R.id.iv_room_avatar));

            assertTrue(OtherUser.awaitTime(() -> ShadowDialog.getLatestDialog() instanceof UserCardDialog && ShadowDialog.getLatestDialog().isShowing()));
            View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TextView follow = card.findViewById(R.id.tv_follow);
            RecyclerView vipCards = card.findViewById(R.id.rlv_card_view);
            // The single VIP card comes from the one card put in the guest's wallet above.
            assertTrue(OtherUser.awaitTime(() -> "嘉宾".contentEquals(((TextView) card.findViewById(R.id.tv_nick_name)).getText())
                    && follow.getVisibility() == View.VISIBLE && vipCards.getAdapter().getItemCount() == 1));
            follow.performClick();

            // The follow button hides once the follow succeeds; the backend must then list the
            // guest among this user's followed users.
            assertTrue(OtherUser.awaitTime(() -> follow.getVisibility() == View.GONE));
            assertTrue(HomeService.home(backend.state()).followed(me).contains(guest.userId));
        }
    }

    @Test
    public void theCardsGuardsOpenTheUsersPageAndItsGiftGoesToTheUser() throws Exception {
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).setTemplate(owner.userId, 6);
        VideoMakeFriendActivity room = Robolectric.buildActivity(VideoMakeFriendActivity.class, owner.roomEnteredByTheApp()).setup().get();
        try (OtherUser guest = new OtherUser(backend, "嘉宾")) {
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            assertEquals(0, guest.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                    .setType(1).setPosition(1).build()));
            GridView seats = room.findViewById(R.id.gv_audience);
            assertTrue(OtherUser.awaitTime(() -> seats.getChildCount() == RoomService.SEATS
                    && guest.userId.equals(room.getMicController().getSeat(0).getUserId())));

            tap(room, seats.getChildAt(0).findViewById(R.id.iv_room_avatar));
            assertTrue(OtherUser.awaitTime(() -> ShadowDialog.getLatestDialog() instanceof UserCardDialog && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_guard).performClick();

            // The guard tap starts the profile page through the application, whose shadow records
            // the Intent.
            Intent page = shadowOf(room.getApplication()).getNextStartedActivity();
            assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(guest.userId, page.getStringExtra("user_id"));

            // The card is tapped open again before its send-gift button is used.
            tap(room, seats.getChildAt(0).findViewById(R.id.iv_room_avatar));
            assertTrue(OtherUser.awaitTime(() -> ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_gift).performClick();

            // The gift counts as given once the backend records something received for the guest's
            // id.
            assertTrue(OtherUser.awaitTime(() -> HomeService.home(backend.state()).received.containsKey(guest.userId)));
        }
    }

    /** A finger's tap on the middle of the view, as the screen gets it. */
    private static void tap(Activity activity, View view) {
        // The view's window position plus half its size gives its centre: a view at (100, 200)
        // sized 80×40 is tapped at (140, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending to the decor view lets the window's hit testing route the events down to the
        // view.
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event is stamped 50 ms after the DOWN, a short press that reads as a tap rather
        // than a long press.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View view) {
        // The view must lie inside a RecyclerView; otherwise the climb runs off the top of the
        // hierarchy and ends in an exception.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
