/*
 * Drives the video blind-date screen against a Backend. A second client owns the room and enters
 * it first, and the room is switched to template 6. The intent the app builds for entering that
 * room must open VideoMakeFriendActivity before the screen is built from it. Tests tap seats,
 * dialogs and menus on the real screen and read what the owner's client is told, matching room
 * actions by the user they target. The static Mars connection is closed once after the class.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.GiftSendDialog;
import com.belrevel.surelive.InviteMicDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RoomManageProto;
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
import backend.ContactService;
import backend.RoomService;

/**
 * The video blind-date room (template 6) against the backend stand-in, with its owner in it: the room of
 * that user, entered through RoomEnterHelper as home enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {
    private Backend backend;
    /**
     * The client owning the room; it receives the broadcasts the tests read, and is closed after
     * each test.
     */
    private OtherUser owner;
    /**
     * The controller is kept rather than the activity, and each test takes the activity from it.
     */
    private ActivityController<VideoMakeFriendActivity> room;
    private String me;

    @Before
    public void enterTheOwnersVideoRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        // The template is set after the owner enters and before the app enters, so the intent the
        // app builds reflects template 6.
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
        // Seat views exist only once the grid adapter has laid them out; waiting for
        // RoomService.SEATS children keeps getChildAt in range.
        assertTrue(OtherUser.await(() -> seats.getChildCount() == RoomService.SEATS));

        seats.getChildAt(2).findViewById(R.id.iv_room_avatar).performClick();

        // Grid child 2 is the third seat, so the owner is told of a type-1 action with position 3:
        // positions are one-based and seat indexes zero-based.
        RoomProto.RoomActionBroadcast up = action(owner, me);
        assertEquals(1, up.getActType());
        assertEquals(3, up.getPosition());
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicController().getSeat(2).getUserId())));

        // on the seat, the user opens the camera (the more panel's open-video item): the room shows the seat's video
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Camera and audio are granted first; the open-video item then makes the owner receive a
        // type-64 action about the user, and the seat's video frame becomes visible.
        activity.onMoreItemSelected(R.mipmap.icon_open_video);
        assertEquals(64, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> seats.getChildAt(2).findViewById(R.id.fl_video).getVisibility() == View.VISIBLE));
    }

    @Test
    public void agreeingToTheOwnersInvitationSeatsTheUser() throws Exception {
        VideoMakeFriendActivity activity = room.get();
        GridView seats = activity.findViewById(R.id.gv_audience);
        assertTrue(OtherUser.await(() -> seats.getChildCount() == RoomService.SEATS));

        // The owner sends a type-15 mic action naming the user.
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(15).setUserId(me).build()));
        // the rooms of earlier tests are still told of the invitation too: agree in this one
        Dialog[] invitation = new Dialog[1];
        // The one-element array lets the lambda store the dialog it finds, so the same dialog is
        // tapped after the wait.
        assertTrue(OtherUser.await(() -> (invitation[0] = shownIn(activity, InviteMicDialog.class)) != null));
        invitation[0].findViewById(R.id.dialog_common_positive).performClick();

        RoomProto.RoomActionBroadcast up = action(owner, me);
        assertEquals(1, up.getActType());
        // The position is read from the action rather than fixed, and its seat index is that
        // position minus one.
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicController().getSeat(up.getPosition() - 1).getUserId())));
        // a seated user is not invited again
        assertEquals(RoomService.NOT_ALLOWED, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(15).setUserId(me).build()));
    }

    @Test
    public void joiningTheRoomsGroupGivesTheOwnerRosesAndJoins() throws Exception {
        VideoMakeFriendActivity activity = room.get();
        // The owner's client creates a group, and its id is found afterwards by scanning the
        // backend's groups.
        assertEquals(0, owner.send(RoomManageProto.CreateGroupReq.newBuilder().setGroupName("相亲群").build()));
        ContactService.Groups groups = backend.state().of(ContactService.Groups.class, ContactService.Groups::new);
        String groupId = null;
        // Ids run G10001, G10002 and on; the scan stops at the first id with no group and keeps
        // the last group whose owner is the owner's client.
        for (int i = 10001; groups.get("G" + i) != null; i++) {
            if (owner.userId.equals(groups.get("G" + i).owner)) {
                groupId = "G" + i;
            }
        }
        String group = groupId;
        // The owner sets the room's groupId key, and the screen's roomData shows it once the
        // update reaches the screen.
        assertEquals(0, owner.send(RoomReqProto.UpdateRoomRequest.newBuilder().setRoomId(owner.userId)
                .setKey("groupId").setValue(group).build()));
        assertTrue(OtherUser.await(() -> group.equals(activity.roomData.getRoomGroupId())));
        // The user's diamond balance is read before joining so the cost can be checked afterwards.
        long diamonds = backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(me);

        TextView join = activity.findViewById(R.id.iv_notice);
        join.performClick();
        // Tapping join shows a GiftSendDialog whose positive button confirms the join.
        assertTrue(OtherUser.await(() -> ShadowDialog.getLatestDialog() instanceof GiftSendDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_positive).performClick();

        // Once the join completes, the button's text changes, the backend's group lists the user
        // and the balance is lower than before.
        assertTrue(OtherUser.await(() -> "已加群".contentEquals(join.getText())));
        assertTrue(groups.get(group).members.contains(me));
        assertTrue(backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(me) < diamonds);
    }

    @Test
    public void theTopRightMenusExitLeavesTheRoom() throws Exception {
        VideoMakeFriendActivity activity = room.get();
        // The screen must be in the RTC channel first, so the exit can be seen to take it out.
        assertTrue(OtherUser.await(() -> RtcAudioEngine.getInstance().isInChannel()));

        activity.findViewById(R.id.ll_right).performClick();
        // The menu is a PopupWindow, fetched from the shadow application as the latest one shown.
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_room_exit).performClick();

        // The owner's client receives a leave message naming the user, and the screen then
        // finishes and leaves the channel.
        RoomProto.LeaveRoomMessage gone = RoomProto.LeaveRoomMessage.parseFrom(owner.push(BroadcastType.RoomResultLeaveRoomBroadcast));
        assertEquals(me, gone.getUserId());
        assertTrue(OtherUser.await(() -> activity.isFinishing() && !RtcAudioEngine.getInstance().isInChannel()));
    }

    /**
     * Returns the first shown dialog of the type whose context wraps this activity, or null if
     * there is none; the base-context check sets it apart from dialogs shown by the screens of
     * earlier tests.
     */
    private static Dialog shownIn(Activity activity, Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                return dialog;
            }
        }
        return null;
    }

    /** The next room action the user is told of, about the target. */
    private static RoomProto.RoomActionBroadcast action(OtherUser user, String target) throws Exception {
        // Reads and drops actions about other users until one targets the given id.
        while (true) {
            RoomProto.RoomActionBroadcast action = RoomProto.RoomActionBroadcast.parseFrom(user.push(BroadcastType.RoomResultRoomActionBroadcast));
            if (target.equals(action.getTargetId())) {
                return action;
            }
        }
    }
}
