package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.InviteMicDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RoomService;

/**
 * The video blind-date room (template 6) against the backend stand-in, with its owner in it: the room of
 * that user, entered through RoomEnterHelper as home enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {
    private Backend backend;
    private OtherUser owner;
    private ActivityController<VideoMakeFriendActivity> room;
    private String me;

    @Before
    public void enterTheOwnersVideoRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).setTemplate(owner.userId, 6);
        Intent opened = owner.roomEnteredByTheApp();
        assertEquals(VideoMakeFriendActivity.class.getName(), opened.getComponent().getClassName());
        room = Robolectric.buildActivity(VideoMakeFriendActivity.class, opened).setup();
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
    public void tappingAnEmptyVideoSeatSeatsTheUser() throws Exception {
        VideoMakeFriendActivity activity = room.get();
        GridView seats = activity.findViewById(R.id.gv_audience);
        assertTrue(OtherUser.await(() -> seats.getChildCount() == RoomService.SEATS));

        seats.getChildAt(2).findViewById(R.id.iv_room_avatar).performClick();

        RoomProto.RoomActionBroadcast up = action(owner, me);
        assertEquals(1, up.getActType());
        assertEquals(3, up.getPosition());
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicController().getSeat(2).getUserId())));
    }

    @Test
    public void agreeingToTheOwnersInvitationSeatsTheUser() throws Exception {
        VideoMakeFriendActivity activity = room.get();
        GridView seats = activity.findViewById(R.id.gv_audience);
        assertTrue(OtherUser.await(() -> seats.getChildCount() == RoomService.SEATS));

        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(15).setUserId(me).build()));
        assertTrue(OtherUser.await(() -> ShadowDialog.getLatestDialog() instanceof InviteMicDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_positive).performClick();

        RoomProto.RoomActionBroadcast up = action(owner, me);
        assertEquals(1, up.getActType());
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicController().getSeat(up.getPosition() - 1).getUserId())));
        // a seated user is not invited again
        assertEquals(RoomService.NOT_ALLOWED, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(15).setUserId(me).build()));
    }

    /** The next room action the user is told of, about the target. */
    private static RoomProto.RoomActionBroadcast action(OtherUser user, String target) throws Exception {
        while (true) {
            RoomProto.RoomActionBroadcast action = RoomProto.RoomActionBroadcast.parseFrom(user.push(BroadcastType.RoomResultRoomActionBroadcast));
            if (target.equals(action.getTargetId())) {
                return action;
            }
        }
    }
}
