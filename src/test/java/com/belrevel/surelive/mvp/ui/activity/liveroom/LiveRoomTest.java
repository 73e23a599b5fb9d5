/*
 * Runs LiveRoomActivity under Robolectric against an in-process Backend, with an OtherUser as the
 * room's owner whose pushes and received messages the cases read back. Before each case the app's
 * user is signed in and the activity is built from the intent the owner's roomEnteredByTheApp
 * returns. After each case that activity is finished and destroyed and the owner closed. Cases act
 * through the room's views, or send requests as the owner, then poll with OtherUser.await or
 * awaitTime until the screen, the audio engine or the owner's pushes show the result. Reflection
 * reads presenter and engine fields that have no accessor, and small helpers walk view trees for
 * text or rows.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.presenter.AbstractLiveRoomPresenter;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.activity.PlayMatchingSuccessActivity;
import com.belrevel.surelive.mvp.ui.activity.SelectFriendActivity;
import com.belrevel.surelive.mvp.ui.activity.ShareFriendActivity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.agora.rtc.IRtcEngineEventHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import backend.HomeService;

/**
 * The live room against the backend and Agora stand-ins, with a second user in the same room: the
 * room of that user, entered through RoomEnterHelper as home enters it; its share panel, its
 * members drawer, and a screenshot taken on the match screen over it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private Backend backend;
    /**
     * The second user, owner of the room; leave checks it for null in case setup failed before it
     * was assigned.
     */
    private OtherUser owner;
    /**
     * The controller is kept, not just the activity, so leave can drive the same instance through
     * finish and destroy.
     */
    private ActivityController<LiveRoomActivity> room;
    /**
     * The signed-in app user's id, used as the target id in action pushes and to find that user on
     * a seat.
     */
    private String me;

    /**
     * Order matters: the backend runs before sign-in, and the owner's intent must exist before the
     * activity is built; setup() takes it through create, start and resume.
     */
    @Before
    public void enterTheOwnersRoom() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        Intent opened = owner.roomEnteredByTheApp();
        room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup();
    }

    @After
    public void leave() throws Exception {
        // Set back first, because some cases pause frame delivery and a paused choreographer would
        // carry into the next case.
        ShadowChoreographer.setPaused(false);
        // the room's screen closes, so it takes no part in the next case's room
        if (!room.get().isDestroyed()) {
            room.get().finish();
            room.destroy();
        }
        // Null only when setup threw before the owner was created.
        if (owner != null) {
            owner.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        // no link stays up to report its state into the next test class
        MarsServiceProxy2.disconnect();
    }

    /**
     * Eight seats in the grid, two people online (the app's user and the owner), and at least one
     * chat line once the room is entered.
     */
    @Test
    public void enteringShowsSeatsMembersAndChat() {
        LiveRoomActivity activity = room.get();
        GridView seats = activity.findViewById(R.id.gv_chatroom_microphone);
        assertTrue(OtherUser.await(() -> seats.getAdapter() != null && seats.getAdapter().getCount() == 8));
        TextView online = activity.findViewById(R.id.tv_online_num);
        assertTrue(OtherUser.await(() -> "2人".equals(online.getText().toString())));
        RecyclerView chat = activity.findViewById(R.id.lv_message);
        assertTrue(OtherUser.await(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() > 0));
    }

    @Test
    public void aListenerSeesTheHatGrabsCountdownAndHelp() throws Exception {
        LiveRoomActivity activity = room.get();
        // Sent by the owner, so the countdown reaches the app only as a push.
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId).setType(32).setPosition(10).build()));
        TextView left = activity.findViewById(R.id.tv_time);
        // The text is matched as 10:00 or 09:00 to 09:59, since the countdown may tick before the
        // poll sees it.
        assertTrue(OtherUser.await(() -> left.isShown() && left.getText().toString().matches("(10:00|09:[0-5][0-9])")));
        assertTrue(activity.findViewById(R.id.iv_help).isShown());
    }

    @Test
    public void goingUpAndDownASeatChangesItForTheOtherUser() throws Exception {
        LiveRoomActivity activity = room.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        GridView seats = activity.findViewById(R.id.gv_chatroom_microphone);
        // Waiting for eight children, not just an adapter, makes sure getChildAt(2) below returns
        // a laid-out seat view.
        assertTrue(OtherUser.await(() -> seats.getChildCount() == 8));

        // Position and id 2 pick the third seat of the grid.
        seats.performItemClick(seats.getChildAt(2), 2, 2);

        // action() reads the owner's pushes in order, skipping those about other users, so this
        // checks the first one about the app's user.
        assertEquals(1, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicOperator().getSeat(2).getUserId())));

        // The same seat, now held by this user, opens a dialog instead; click searches its decor
        // view for the 下麦 text.
        seats.performItemClick(seats.getChildAt(2), 2, 2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下麦");

        assertEquals(2, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> activity.getMicOperator().getSeat(2).getUserId().isEmpty()));
    }

    @Test
    public void mutingOnASeatReachesTheOtherUser() throws Exception {
        LiveRoomActivity activity = room.get();
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(19).setUserId(me).setPosition(3).build()));
        // The request names position 3 while the assertions look at seat index 2 of the mic
        // operator.
        assertEquals(1, action(owner, me).getActType());
        // seated, with no seat or room-info load of the room's still to come: an answer from before the tap would
        // set the seat and the recording back (the room applies pushes at once and answers later)
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicOperator().getSeat(2).getUserId()) && settled(activity)));

        // the seat's mic is open: the first tap closes it, the next opens it again
        View mic = activity.findViewById(R.id.iv_close_microphone);
        mic.performClick();
        assertEquals(11, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> !activity.getMicOperator().getSeat(2).isOpenMic()));
        // Checked once rather than polled: by the time the seat shows its mic closed the engine's
        // recording flag is expected to be off too.
        assertTrue(!RtcAudioEngine.getInstance().isRecordingEnabled());
        mic.performClick();

        assertEquals(12, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> activity.getMicOperator().getSeat(2).isOpenMic()));
    }

    @Test
    public void anotherUserHeardOffTheSeatsLeavesASeatedUserSpeaking() throws Exception {
        LiveRoomActivity activity = room.get();
        // Copy-on-write so the list can be read by the polling while reports are being added.
        List<IRtcEngineEventHandler.AudioVolumeInfo[]> reports = new CopyOnWriteArrayList<>();
        IRtcEngineEventHandler listener = new IRtcEngineEventHandler() {
            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                reports.add(speakers);
            }
        };
        RtcAudioEngine.getInstance().addEventHandler(listener);
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(19).setUserId(me).setPosition(3).build()));
        assertEquals(1, action(owner, me).getActType());
        assertTrue(OtherUser.await(() -> me.equals(activity.getMicOperator().getSeat(2).getUserId()) && settled(activity)));

        // the engine hears a user who is on no seat speaking loudly
        IRtcEngineEventHandler.AudioVolumeInfo other = new IRtcEngineEventHandler.AudioVolumeInfo();
        // A fresh user's id parsed as the engine uid, so the speaker is on no seat; parseInt
        // requires the id to be all digits.
        other.uid = Integer.parseInt(backend.state().newUser().userId);
        other.volume = 100;
        IRtcEngineEventHandler.AudioVolumeInfo[] heard = {other};
        // The report goes straight into the engine; contains(heard) then compares arrays by
        // reference, so it finds this very array passed through to the listener.
        RtcAudioEngine.getInstance().onAudioVolumeIndication(heard, 100);
        assertTrue(OtherUser.await(() -> reports.contains(heard)));

        // the engine's next reports still hear this user (uid 0), who stays a speaker
        int after = reports.size();
        // Needs at least two reports after the injected one, so the engine's own later reports,
        // not the injected array, are examined.
        assertTrue(OtherUser.awaitTime(() -> reports.size() > after + 1));
        assertTrue(Arrays.stream(reports.get(reports.size() - 1)).anyMatch(speaker -> speaker.uid == 0));
        RtcAudioEngine.getInstance().removeEventHandler(listener);
    }

    @Test
    public void aScreenshotOnTheMatchScreenOverTheRoomOpensOneDialog() throws Exception {
        // A real PNG file of 40 by 80 pixels in the screenshots folder, for the registered content
        // provider to hand out as the newest image.
        File shot = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/Screenshot_2.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MFriendsRoomTest.Screenshots.newest = shot;
        // Registered under the MediaStore authority, so image queries made in this case reach that
        // provider and get the file set above.
        Robolectric.setupContentProvider(MFriendsRoomTest.Screenshots.class, MediaStore.AUTHORITY);
        // the match screen, as a make-friends round opens it, covers the room
        UserBaseVo her = new UserBaseVo();
        her.setUserId(owner.userId);
        UserBaseVo self = new UserBaseVo();
        self.setUserId(me);
        // The room is paused as it would be with another screen started over it.
        room.pause();
        // its hearts float up until it closes: frames come only as the clock is moved on
        ShadowChoreographer.setPaused(true);
        PlayMatchingSuccessActivity match = Robolectric.buildActivity(PlayMatchingSuccessActivity.class,
                new Intent(room.get(), PlayMatchingSuccessActivity.class).putExtra("m_userId", me)
                        .putExtra("userBase1", JsonUtils.toJson(self)).putExtra("userBase2", JsonUtils.toJson(her))).setup().get();

        // The change notice a new image would cause; whichever screens listen on the external
        // images URI react to it.
        match.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        // First waits for any screenshot dialog, then requires exactly one, though both the room
        // and the match screen are alive.
        assertTrue(OtherUser.awaitTime(() -> screenshotDialogs() > 0));
        assertEquals(1, screenshotDialogs());
    }

    @Test
    public void publicMessagesReachEveryoneInTheRoom() throws Exception {
        LiveRoomActivity activity = room.get();
        activity.findViewById(R.id.ll_input).performClick();
        View screen = activity.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_chat_input)).setText("大家好");
        screen.findViewById(R.id.tv_chat_send).performClick();
        RecyclerView chat = activity.findViewById(R.id.lv_message);
        assertTrue(OtherUser.await(() -> shows(chat, "大家好")));

        // The owner's received messages as JSON: the first element's data holds the app's payload
        // in Base64, decoded here as UTF-8.
        JsonArray heard = owner.received();
        assertEquals(1, heard.size());
        String said = new String(Base64.getDecoder().decode(heard.get(0).getAsJsonObject()
                .getAsJsonArray("elems").get(0).getAsJsonObject().get("data").getAsString()), StandardCharsets.UTF_8);
        assertTrue(said.contains("大家好"));

        JsonObject reply = new JsonObject();
        JsonArray elems = new JsonArray();
        JsonObject custom = new JsonObject();
        custom.addProperty("type", "Custom");
        custom.addProperty("desc", "");
        // The reply reuses the app's own payload with the text and the sender id swapped to the
        // owner's, so it has the shape the app sends.
        custom.addProperty("data", Base64.getEncoder().encodeToString(said.replace("大家好", "欢迎欢迎")
                .replace(me, owner.userId).getBytes(StandardCharsets.UTF_8)));
        elems.add(custom);
        reply.add("elems", elems);
        owner.sayInGroup(owner.userId, reply);

        assertTrue(OtherUser.await(() -> shows(chat, "欢迎欢迎")));
    }

    @Test
    public void leavingTheRoomLeavesTheChannel() throws Exception {
        LiveRoomActivity activity = room.get();
        assertTrue(OtherUser.await(() -> RtcAudioEngine.getInstance().isInChannel()));

        // Read before leaving, so afterwards it can be looked up among the engine's handlers.
        Object handler = field(AbstractLiveRoomPresenter.class, "rtcEventHandler", activity.presenter);
        activity.onExitClick();

        assertTrue(OtherUser.await(() -> !RtcAudioEngine.getInstance().isInChannel()));
        // the left room's presenter is off the engine's handlers: the engine keeps no room it left
        assertTrue(!((Map<?, ?>) field(RtcAudioEngine.class, "handlers", RtcAudioEngine.getInstance())).containsKey(handler));
        // The owner's leave push names the app's user and drops the online count from two to one.
        RoomProto.LeaveRoomMessage gone = RoomProto.LeaveRoomMessage.parseFrom(owner.push(BroadcastType.RoomResultLeaveRoomBroadcast));
        assertEquals(me, gone.getUserId());
        assertEquals(1, gone.getOnlineNum());
    }

    @Test
    public void sharingTheRoomCopiesItsLinkAndSendsItToAFriendInTheApp() throws Exception {
        LiveRoomActivity activity = room.get();
        // Waits until the room's data carries the owner's nickname before the share panel is
        // opened.
        assertTrue(OtherUser.await(() -> "房主".equals(activity.roomData.getNickName())));
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.iv_bottom_more).performClick();
        screen.findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the backend's base URL with the share page path.
        assertEquals(backend.baseUrl() + "/app/share/index.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Follows are set both ways on the server, after which the friend list is expected to hold
        // exactly one row.
        HomeService.home(backend.state()).follow(me, owner.userId);
        HomeService.home(backend.state()).follow(owner.userId, me);
        activity.findViewById(R.id.iv_bottom_more).performClick();
        screen.findViewById(R.id.ll_share_app_friend).performClick();
        // Robolectric only records started intents, so each next screen is built by hand from the
        // intent the previous one started.
        Activity share = Robolectric.buildActivity(ShareFriendActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.rl_friend).performClick();
        Activity friends = Robolectric.buildActivity(SelectFriendActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        ListView list = friends.findViewById(R.id.lv_friends);
        assertTrue(OtherUser.await(() -> list.getChildCount() == 1));
        list.performItemClick(list.getChildAt(0), 0, 0);

        // The owner must have received a message naming the room number, which is the owner's user
        // id.
        String heard = owner.received().toString();
        assertTrue(heard, heard.contains("房间号" + owner.userId));
    }

    @Test
    public void aUserTappedInTheRoomsDrawersOpensTheirPage() throws Exception {
        LiveRoomActivity activity = room.get();
        // the owner gives this user a rose: the givers' board of the rank drawer lists the owner
        assertEquals(0, owner.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(owner.userId).setGiftId("G1")
                .addToUserIds(me).setGiftNum(1).setGroupNum(1).build()));

        // Each row holds the view that opens the drawer, the drawer's gravity for isDrawerOpen,
        // and the drawer's content view to search for rows.
        for (int[] drawer : new int[][]{{R.id.ll_online_member, Gravity.LEFT, R.id.left_slide}, {R.id.rl_room_charm_lv, Gravity.RIGHT, R.id.right_slide}}) {
            activity.findViewById(drawer[0]).performClick();
            DrawerLayout drawers = activity.findViewById(R.id.drawer_layout);
            // Robolectric draws no frames: the drawer's slide is stepped as each frame would step it
            assertTrue(OtherUser.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                drawers.computeScroll();
                return drawers.isDrawerOpen(drawer[1]);
            }));
            View[] row = new View[1];
            // The row is stored through the array because the lambda cannot assign a local; it
            // must be laid out and bound before it is clicked.
            assertTrue(OtherUser.awaitTime(() -> (row[0] = laidOutRow(activity.findViewById(drawer[2]), "房主")) != null));
            row[0].performClick();

            // The tap must start UserInfoActivity for the owner, passing the owner's id in the
            // user_id extra.
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(UserInfoActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(owner.userId, opened.getStringExtra("user_id"));
            // Closed so the next drawer opens from a closed layout.
            drawers.closeDrawers();
        }
    }

    /** Whether the room's presenter has no seat or room-info load in flight or waiting to retry. */
    private static boolean settled(LiveRoomActivity activity) {
        try {
            // Both flags must be true; the first false one ends the check.
            for (String idle : new String[]{"micRequestIdle", "roomInfoIdle"}) {
                java.lang.reflect.Field flag = AbstractLiveRoomPresenter.class.getDeclaredField(idle);
                flag.setAccessible(true);
                if (!flag.getBoolean(activity.presenter)) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            // A missing field fails the case rather than being taken as settled.
            throw new AssertionError(e);
        }
    }

    /** The value of a private field of the object. */
    private static Object field(Class<?> type, String name, Object of) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on that exact class, so callers pass the
        // declaring class, such as AbstractLiveRoomPresenter, not a subclass.
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    private static long screenshotDialogs() {
        // Counts ScreenshotDialog instances among all the dialogs ShadowDialog records as shown.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ScreenshotDialog).count();
    }

    /** The row of a shown list in the view that shows the text, once laid out with a height; or null. */
    private static View laidOutRow(View view, String text) {
        // Invisible subtrees are skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A direct child of a RecyclerView containing the text is the row; if it has no height yet
        // or the list has adapter updates pending, null is returned without looking further, so
        // the caller polls again.
        if (view.getParent() instanceof RecyclerView && AppDriver.find(view, text) != null) {
            return view.getHeight() > 0 && !((RecyclerView) view.getParent()).hasPendingAdapterUpdates() ? view : null;
        }
        // The instanceof test in the loop condition makes plain views loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = laidOutRow(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The next room action the user is told of, about the target. */
    private static RoomProto.RoomActionBroadcast action(OtherUser user, String target) throws Exception {
        // Pushes about other targets are dropped; the loop returns only once one about the target
        // arrives, so how long it waits rests on user.push.
        while (true) {
            RoomProto.RoomActionBroadcast action = RoomProto.RoomActionBroadcast.parseFrom(user.push(BroadcastType.RoomResultRoomActionBroadcast));
            if (target.equals(action.getTargetId())) {
                return action;
            }
        }
    }

    private static void click(View view, String text) {
        // Exact text match; every matching view in the tree is clicked, since the search goes on
        // after a match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static boolean shows(View view, String text) {
        // Substring match, unlike click; returns at the first view containing the text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
