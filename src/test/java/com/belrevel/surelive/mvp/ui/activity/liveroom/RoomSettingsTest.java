/*
 * Drives the owner's room screen end to end. Each test starts a Backend, signs the app in, enters
 * the user's own room and brings in a second client as guest. It then taps the real views and
 * checks both the screen's room data and the broadcasts that reach the guest. Room actions reach
 * the guest as one stream, so action() reads past actions of other types until the wanted type
 * comes. The more menu is reached through tapMoreEntry, and the seat menus through an item click
 * on the mic grid followed by a label in the latest dialog.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomBackgroundView;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.mvp.model.RoomManagerModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.RoomService;

/**
 * The owner's room settings against the backend stand-in: the signed-in user in the user's own room, entered
 * through RoomEnterHelper as home enters it, with a listener in it: the notice and the lock, the background and the divide rule, a manager made
 * and cancelled from the seat menu, the hat grab, and the lovers-room
 * invitation of the more menu (LoversRoomTest follows the invited user into the lovers room).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest {
    private Backend backend;
    /**
     * Second client that enters the room in setup; it receives the broadcasts the tests assert on
     * and is closed after each test.
     */
    private OtherUser guest;
    private LiveRoomActivity room;
    /**
     * The signed-in user's id, which is also the id of the room entered, since the room id is set
     * to it.
     */
    private String me;

    /**
     * Order matters: the room screen is built and its eight seats are filled before the guest
     * enters, and the screen comes from the intent RoomEnterHelper starts on the application.
     */
    @Before
    public void enterMyRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        Application app = App.getInstance();
        RoomEnterHelper.enterRoom(app, RoomProto.RoomInfo.newBuilder().setRoomId(me).build(), false, true);
        // enterRoom only starts the activity, so the test waits for it to appear in the shadow
        // application's queue before taking it; getNextStartedActivity would return null before
        // then.
        assertTrue(OtherUser.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        // setup() runs create, start and resume, so the screen's views exist for the tests.
        room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
        guest = new OtherUser(backend, "听众");
        // 0 is the success code send returns; once in the room, the guest's client receives the
        // actions the owner's taps cause.
        assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build()));
    }

    @After
    public void leave() throws Exception {
        // The null check covers a setup that failed before the guest was made.
        if (guest != null) {
            guest.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        // The Mars connection is static, so it is closed once, after every test of the class has
        // run.
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void theOwnersNoticeReachesTheRoomAndTheLockKeepsOthersOut() throws Exception {
        // The notice editor is opened from the notice text, filled and saved; roomData changes
        // only when the save comes back from the backend, hence the await.
        room.findViewById(R.id.tv_notice).performClick();
        ((EditText) room.findViewById(R.id.et_room_notice)).setText("今晚八点开唱");
        room.findViewById(R.id.tv_notice_save).performClick();

        assertTrue(OtherUser.await(() -> "今晚八点开唱".equals(room.roomData.getNotic())));
        // The guest must receive a room action of type 52 whose param is the saved text.
        assertEquals("今晚八点开唱", action(guest, 52).getParam());

        tapMoreEntry(R.string.txt_no_lock);
        // The lock entry opens an AlertDialog whose custom view is the password field itself.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("2468");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(OtherUser.await(() -> room.roomData.isNeedPassword()));
        // A fresh client tries the locked room twice: without a password it gets
        // RoomService.WRONG_PASSWORD, and with the password set above it gets 0.
        try (OtherUser late = new OtherUser(backend, "路人")) {
            RoomReqProto.EnterRoomRequest.Builder enter = RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me);
            assertEquals(RoomService.WRONG_PASSWORD, late.send(enter.build()));
            assertEquals(0, late.send(enter.setPassword("2468").build()));
        }
    }

    @Test
    public void theOwnersBackgroundAndDivideRuleReachTheRoom() throws Exception {
        // The background grid fills asynchronously; at least two cells are needed because the
        // second one, index 1, is picked.
        tapMoreEntry(R.string.txt_bg_room);
        GridView backgrounds = room.findViewById(R.id.gv_recommend);
        assertTrue(OtherUser.await(() -> backgrounds.getChildCount() > 1));
        backgrounds.performItemClick(backgrounds.getChildAt(1), 1, 1);
        // Climbs the view parents from the grid up to the enclosing RoomBackgroundView, whose
        // click closes the panel.
        View panel = backgrounds;
        while (!(panel instanceof RoomBackgroundView)) {
            panel = (View) panel.getParent();
        }
        // the picked background is chosen as the panel closes
        panel.performClick();
        // The id expected on the screen and in the type-53 action the guest receives is read from
        // the adapter's item 1, so the test holds for whatever backgrounds the backend lists.
        String chosen = ((VoiceRoomBackground) backgrounds.getAdapter().getItem(1)).getBackgroundid();
        assertTrue(OtherUser.await(() -> chosen.equals(room.roomData.getBg())));
        assertEquals(chosen, action(guest, 53).getParam());

        View content = tapMoreEntry(R.string.txt_settings_divided);
        // The divide options come from the backend, so the label is awaited before it is clicked
        // and confirmed.
        assertTrue(OtherUser.await(() -> AppDriver.find(content, "主持人70%") != null));
        AppDriver.find(content, "主持人70%").performClick();
        room.findViewById(R.id.tv_divide_confirm).performClick();

        assertTrue(OtherUser.await(() -> AppDriver.texts(room).stream().anyMatch(text -> text.contains("当前直播分成已改为主持人70%"))));
        // The confirmation appears as text somewhere on the screen, and the guest receives a
        // type-56 action whose param is "2" for the option picked.
        assertEquals("2", action(guest, 56).getParam());
    }

    @Test
    public void theOwnersLoversRoomDialogInvitesAListener() throws Exception {
        // content is declared outside the try so the picking below still has it after the second
        // listener's client is closed.
        View content;
        try (OtherUser passer = new OtherUser(backend, "路人")) {
            // A second listener enters so the invitation list holds two names before one of them
            // leaves.
            assertEquals(0, passer.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build()));
            content = tapMoreEntry(R.string.txt_lovers_room);
            assertTrue(OtherUser.await(() -> AppDriver.find(content, "听众") != null && AppDriver.find(content, "路人") != null));
            // a listener who leaves the room leaves the list
            assertEquals(0, passer.send(RoomReqProto.ExitRoomRequest.newBuilder().setRoomId(me).build()));
            assertTrue(OtherUser.await(() -> AppDriver.find(content, "路人") == null));
        }
        // Only the guest is left, so its row is picked at position 0 in the ListView that holds
        // the name.
        View listener = AppDriver.find(content, "听众");
        ((ListView) listener.getParent()).performItemClick(listener, 0, 0);
        room.findViewById(R.id.tv_lovers_invite).performClick();

        // The guest's client reads the lovers-room broadcast: status 0, the owner as inviter, the
        // guest as the second user and a duration of 20.
        RoomProto.CpInviteNotify invited = RoomProto.CpInviteNotify.parseFrom(guest.push(BroadcastType.RoomResultCPRoomBroadcast));
        assertEquals(0, invited.getStatus());
        assertEquals(me, invited.getInviter().getUserId());
        assertEquals(guest.userId, invited.getUser2().getUserId());
        assertEquals(20, invited.getDuration());
    }

    @Test
    public void theLoversRoomInvitationGoesToTheListenerPickedThoughOneAboveLeaves() throws Exception {
        // Three listeners enter, and the order of their rows is not assumed.
        try (OtherUser passer = new OtherUser(backend, "路人"); OtherUser late = new OtherUser(backend, "过客")) {
            assertEquals(0, passer.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build()));
            assertEquals(0, late.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build()));
            View content = tapMoreEntry(R.string.txt_lovers_room);
            assertTrue(OtherUser.await(() -> AppDriver.find(content, "听众") != null && AppDriver.find(content, "路人") != null
                    && AppDriver.find(content, "过客") != null));
            // the listener on the middle row is picked, then the one on the first row leaves the room
            ListView list = (ListView) AppDriver.find(content, "听众").getParent();
            // byRow maps each row position to the client shown there: getPositionForView turns
            // each name's view into its row, so if 路人 sits on row 0, byRow[0] is passer.
            OtherUser[] byRow = new OtherUser[3];
            String[] names = {"听众", "路人", "过客"};
            OtherUser[] users = {guest, passer, late};
            for (int i = 0; i < 3; i++) {
                byRow[list.getPositionForView(AppDriver.find(content, names[i]))] = users[i];
            }
            // Row 1 is picked, then the client on row 0 exits and the list drops to two rows,
            // moving the picked listener up to row 0. The invite must still reach byRow[1], the
            // one picked, not whoever now sits at the picked index.
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals(0, byRow[0].send(RoomReqProto.ExitRoomRequest.newBuilder().setRoomId(me).build()));
            assertTrue(OtherUser.await(() -> list.getCount() == 2));
            room.findViewById(R.id.tv_lovers_invite).performClick();

            RoomProto.CpInviteNotify invited = RoomProto.CpInviteNotify.parseFrom(byRow[1].push(BroadcastType.RoomResultCPRoomBroadcast));
            assertEquals(byRow[1].userId, invited.getUser2().getUserId());
        }
    }

    @Test
    public void theSeatMenuMakesTheSeatedListenerAManager() throws Exception {
        // The guest takes the mic at position 2; positions are one-based, so the screen holds the
        // guest at seat index 1 and grid child 1.
        assertEquals(0, guest.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(me).setType(1).setPosition(2).build()));
        GridView seats = room.findViewById(R.id.gv_chatroom_microphone);
        assertTrue(OtherUser.await(() -> seats.getChildCount() == 8 && guest.userId.equals(room.getMicOperator().getSeat(1).getUserId())));

        seats.performItemClick(seats.getChildAt(1), 1, 1);
        // The seat click opens a menu dialog, and the option is found by its label in the latest
        // dialog's window.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设为管理员").performClick();

        // The guest receives a type-59 action whose target is the guest.
        assertEquals(guest.userId, action(guest, 59).getTargetId());
        // The manager list is read back through the app's RoomManagerModel, blocking on its first
        // result: exactly one manager, the guest, who also keeps the seat.
        RoomProto.RoomManagerListResponse managers = new RoomManagerModel().getManagers(me).blockingFirst().getData();
        assertEquals(1, managers.getListCount());
        assertEquals(guest.userId, managers.getList(0).getBase().getUserId());
        assertEquals(guest.userId, room.getMicOperator().getSeat(1).getUserId());
    }

    @Test
    public void theSeatMenuCancelsTheManagerItMade() throws Exception {
        // Same start as the test above: the guest sits at seat index 1 and is made a manager.
        assertEquals(0, guest.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(me).setType(1).setPosition(2).build()));
        GridView seats = room.findViewById(R.id.gv_chatroom_microphone);
        assertTrue(OtherUser.await(() -> seats.getChildCount() == 8 && guest.userId.equals(room.getMicOperator().getSeat(1).getUserId())));
        seats.performItemClick(seats.getChildAt(1), 1, 1);
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设为管理员").performClick();
        assertEquals(guest.userId, action(guest, 59).getTargetId());

        // the owner's seat now holds a manager: its menu offers the cancel
        assertTrue(OtherUser.await(() -> room.getMicOperator().getSeat(1).getJobId() == 3));
        // The menu is opened again only after the seat's job id becomes 3, since the cancel option
        // comes from the updated seat.
        seats.performItemClick(seats.getChildAt(1), 1, 1);
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消管理员").performClick();

        // Cancelling sends a type-60 action to the guest, and the seat's job id then changes from
        // 3 to 4.
        assertEquals(guest.userId, action(guest, 60).getTargetId());
        assertTrue(OtherUser.await(() -> room.getMicOperator().getSeat(1).getJobId() == 4));
    }

    @Test
    public void theOwnerStartsTheHatGrabForTheRoom() throws Exception {
        tapMoreEntry(R.string.txt_grab_hat);
        // the picker offers 20 minutes first
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        // The guest receives a type-32 action whose position is 20, the picked duration.
        assertEquals(20, action(guest, 32).getPosition());
        View countdown = room.findViewById(R.id.content_layout_time);
        TextView left = countdown.findViewById(R.id.tv_time);
        // The countdown must be visible and read 20:00 or any 19:xx value, which allows up to a
        // minute of clock movement before the check.
        assertTrue(OtherUser.await(() -> countdown.getVisibility() == View.VISIBLE
                && left.getText().toString().matches("(20:00|19:[0-5][0-9])")));
    }

    @Test
    public void theHatGrabEndsWhenItsTimeIsUp() throws Exception {
        tapMoreEntry(R.string.txt_grab_hat);
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(20, action(guest, 32).getPosition());

        // Ends the grab from the backend side, through the room state the backend keeps, creating
        // that state if it is absent.
        backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).grabTimeUp(me);

        // The guest receives a type-35 action with a non-empty param, and the app then shows the
        // time-up toast.
        assertTrue(action(guest, 35).getParam().length() > 0);
        assertTrue(OtherUser.await(() -> "抢帽子时间已到".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Opens the owner's more menu and taps its entry of the text; the screen's content. */
    private View tapMoreEntry(int text) {
        // The more menu's entries appear asynchronously, so the entry text is awaited inside the
        // whole content view.
        room.findViewById(R.id.iv_bottom_more).performClick();
        View content = room.findViewById(android.R.id.content);
        String entry = room.getString(text);
        // The click goes to the text's parent view, the entry row, rather than to the text itself;
        // the content view is returned so callers can find what the entry opens.
        assertTrue(OtherUser.await(() -> AppDriver.find(content, entry) != null));
        ((View) AppDriver.find(content, entry).getParent()).performClick();
        return content;
    }

    /** The next room action of the type that reached the user. */
    private static RoomProto.RoomActionBroadcast action(OtherUser user, int type) throws Exception {
        // Actions of other types are read and dropped, and the loop ends only on one of the wanted
        // type, so actions read before it are no longer available to later calls.
        while (true) {
            RoomProto.RoomActionBroadcast action = RoomProto.RoomActionBroadcast.parseFrom(
                    user.push(BroadcastType.RoomResultRoomActionBroadcast));
            if (action.getActType() == type) {
                return action;
            }
        }
    }
}
