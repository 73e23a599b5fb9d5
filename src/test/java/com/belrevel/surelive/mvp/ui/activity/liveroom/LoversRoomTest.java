/*
 * Drives the app under Robolectric against a backend started locally, checking the lovers-room
 * invitation from the owner's request to the user's answer. start() signs a fresh user into
 * UserSession with a token the backend knows. Each test then uses an OtherUser as the room owner,
 * which sends requests over its own long link while AppDriver runs the app's screens.
 * enterTheOwnersRoom, invite and agree must run in that order: invite needs the owner to exist,
 * and agree waits for the dialog that invite causes. leave() closes the app and the owner's link
 * and disconnects the shared proxy, so the next test connects afresh.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.KeyEvent;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.CpInviteDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.HomeService;
import backend.State;

/**
 * The lovers room against the backend stand-in, from the start: the signed-in user, in a room entered as home
 * enters it, is invited by the room's owner, agrees (in the room, or on the main screen with the room collapsed),
 * and the main screen takes the user into the lovers room; an invitation to the owner's room refused on the main
 * screen is told to the owner.
 */
@RunWith(RobolectricTestRunner.class)
public class LoversRoomTest {
    private Backend backend;
    private AppDriver app;
    /**
     * Set by the test or by enterTheOwnersRoom; leave() closes it only when it is non-null, so a
     * test that fails before creating it still tears down.
     */
    private OtherUser owner;
    /**
     * The signed-in user's id, compared against server member lists and the app's seats.
     */
    private String me;

    @Before
    public void start() throws Exception {
        // Disconnecting first drops any long link an earlier test left open, so the app connects
        // to this test's backend.
        MarsServiceProxy2.disconnect();
        backend = Backend.start();
        State.User me = backend.state().newUser();
        me.nickname = "小明";
        // The backend's token table maps the token to the user id, and the same string goes into
        // UserSession, so the app's logon is accepted.
        backend.state().tokens.put("token-" + me.userId, me.userId);
        UserSession.setUserId(me.userId);
        UserSession.setTickToken("token-" + me.userId);
        this.me = me.userId;
    }

    @After
    public void leave() throws Exception {
        if (app != null) {
            app.close();
        }
        if (owner != null) {
            owner.close();
        }
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void anAgreedInvitationTakesTheUserFromTheRoomIntoTheLoversRoom() throws Exception {
        LiveRoomActivity room = enterTheOwnersRoom();
        invite();
        agree(room);

        LoversRoomActivity lovers = app.awaitFront(LoversRoomActivity.class);
        String cpRoomId = lovers.roomData.getRoomId();
        assertEquals(RoomEnterHelper.TEMPLATE_LOVERS, lovers.roomData.getRoomType());
        assertEquals(owner.userId, lovers.roomData.getCreateId());
        // The room the user agreed from must be closing once the lovers room is in front.
        assertTrue(room.isFinishing());
        // in the room of two the guest takes the first seat by itself
        app.runUntil("on a seat of the lovers room", () -> HomeService.home(backend.state()).rooms.get(cpRoomId)
                .members.contains(me) && me.equals(lovers.getMicOperator().getSeat(0).getUserId()));
    }

    @Test
    public void withTheRoomCollapsedTheMainScreenTakesTheAnswer() throws Exception {
        LiveRoomActivity room = enterTheOwnersRoom();
        // Back on the room opens a popup; clicking its minimize entry collapses the room, so the
        // main screen is in front when the invitation arrives.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_room_minimize).performClick();
        MainActivity main = app.awaitFront(MainActivity.class);
        invite();
        agree(main);

        LoversRoomActivity lovers = app.awaitFront(LoversRoomActivity.class);
        assertEquals(RoomEnterHelper.TEMPLATE_LOVERS, lovers.roomData.getRoomType());
        app.runUntil("in the lovers room", () -> HomeService.home(backend.state()).rooms.get(lovers.roomData.getRoomId())
                .members.contains(me));
    }

    @Test
    public void aRefusedInvitationLeavesTheUserOnTheMainScreenAndTellsTheInviter() throws Exception {
        // Here the user has entered no room, so the invitation must appear over the main screen.
        owner = new OtherUser(backend, "房主");
        app = new AppDriver().start();
        MainActivity main = app.awaitFront(MainActivity.class);
        // the owner invites the user from the square's online list to its room
        assertEquals(0, owner.send(RoomReqProto.SquareInviteRequest.newBuilder().setUserId(me).build()));
        // The view is null until the invitation is added, so the null check comes before isShown.
        app.runUntil("the invitation over the main screen", () -> main.findViewById(R.id.tv_invite_refuse) != null
                && main.findViewById(R.id.tv_invite_refuse).isShown());
        app.click(R.id.tv_invite_refuse);

        // push blocks until the owner's link gets a push with that command id, so this both waits
        // for the refusal notice and reads it.
        RoomProto.BreakInviteNotify told = RoomProto.BreakInviteNotify.parseFrom(owner.push(BroadcastType.RoomResultBreakInvite));
        assertEquals(me, told.getTargetId());
        // The invitation view must be gone and MainActivity still in front; the last check is that
        // the server puts the user in no room.
        app.runUntil("on the main screen", () -> app.front() == main && main.findViewById(R.id.tv_invite_refuse) == null);
        assertNull(HomeService.home(backend.state()).roomOf(me));
    }

    /** The owner's room, entered as home enters it. */
    private LiveRoomActivity enterTheOwnersRoom() throws Exception {
        owner = new OtherUser(backend, "房主");
        // The owner enters the room whose id equals its own user id, so the room exists on the
        // server before the app enters it.
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        app = new AppDriver().start();
        MainActivity main = app.awaitFront(MainActivity.class);
        // The RoomInfo carries only the room id.
        RoomEnterHelper.enterRoom(main, RoomProto.RoomInfo.newBuilder().setRoomId(owner.userId).build(), false, true);
        LiveRoomActivity room = app.awaitFront(LiveRoomActivity.class);
        // Waits for the room screen's eight seats and for the server to list the user in a room,
        // so invite() is sent only once the user is present.
        app.runUntil("in the room", () -> room.getMicOperator().getCount() == 8
                && HomeService.home(backend.state()).roomOf(me) != null);
        return room;
    }

    /** The owner's lovers-room dialog invites the user for 20 minutes. */
    private void invite() throws Exception {
        // A state of 0 means the server accepted the request; the invitation then reaches the app
        // as a push.
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(27).setUserId(me).setPosition(20).build()));
    }

    /** Agrees in the invitation shown over the screen. */
    private void agree(Activity screen) throws Exception {
        // A one-element array lets the polling lambda hand the found dialog out.
        Dialog[] invitation = new Dialog[1];
        app.runUntil("the invitation over " + screen, () -> {
            // Only a showing CpInviteDialog whose context wraps the given screen counts, so a
            // dialog over another activity is passed over.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof CpInviteDialog && dialog.isShowing()
                        && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                    invitation[0] = dialog;
                }
            }
            return invitation[0] != null;
        });
        invitation[0].findViewById(R.id.tv_cp_agree).performClick();
    }
}
