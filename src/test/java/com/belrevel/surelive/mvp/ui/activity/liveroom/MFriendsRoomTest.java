/*
 * Exercises the make-friends room screen under Robolectric with a backend started locally. The
 * @Before method signs the app's user in, IM included, and has an OtherUser owner enter its own
 * room. It then sets that room's template on the server and builds MFriendsLiveRoomActivity from
 * the intent that RoomEnterHelper started. The tests drive a round through to the match screen,
 * render the match screen on its own, and feed a screenshot through a test ContentProvider
 * registered under the media authority. The owner's link is closed after each test, while the
 * shared proxy is disconnected only once, after the whole class.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.ScreenshotDialog;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.ui.activity.PlayMatchingSuccessActivity;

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
import java.time.Duration;

import backend.Backend;
import backend.RoomService;

/**
 * The make-friends room (template 1) against the backend stand-in, entered through RoomEnterHelper as home
 * enters it: its round, the match screen it opens, and the screenshot share.
 */
@RunWith(RobolectricTestRunner.class)
public class MFriendsRoomTest {
    private Backend backend;
    private OtherUser owner;
    private ActivityController<MFriendsLiveRoomActivity> room;
    private String me;

    /** The device's picture store: its newest picture is a screenshot file. */
    public static class Screenshots extends ContentProvider {
        /**
         * Static so the test can set the file before Robolectric creates the provider; query reads
         * it on each call.
         */
        public static File newest;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers any query with one row whose value is the newest file's path; the other
            // provider methods change nothing.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{newest.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void enterTheOwnersFriendsRoom() throws Exception {
        backend = Backend.start();
        // With true the app also signs in to IM, so the room's group messages can reach it.
        me = OtherUser.signInTheApp(backend, true);
        owner = new OtherUser(backend, "房主");
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        // The template is set in the server's room state before the app enters, and the next
        // assertion checks that the helper chose the make-friends screen from it.
        backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).setTemplate(owner.userId, 1);
        Intent opened = owner.roomEnteredByTheApp();
        assertEquals(MFriendsLiveRoomActivity.class.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume on the intent the helper
        // started.
        room = Robolectric.buildActivity(MFriendsLiveRoomActivity.class, opened).setup();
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
    public void aRoundWhoseHeartChoicesMeetOpensTheMatchScreen() throws Exception {
        MFriendsLiveRoomActivity activity = room.get();
        backend.state().users.get(me).sex = 1;
        // try-with-resources closes the second user's link at the end, whether or not the test
        // fails.
        try (OtherUser girl = new OtherUser(backend, "小红")) {
            backend.state().users.get(girl.userId).sex = 2;
            assertEquals(0, girl.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            // She asks for position 3 and the owner places the user at position 1; the later wait
            // finds them in seats 2 and 0 of the mic operator, so seats count from zero where
            // positions count from one.
            assertEquals(0, girl.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId).setType(1).setPosition(3).build()));
            assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId).setType(1).setUserId(me).setPosition(1).build()));
            // a manager runs the round from the header
            assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId).setType(59).setUserId(me).build()));
            TextView start = activity.findViewById(R.id.tv_start);
            // Waits until the start button is shown and the activity reports manager status, which
            // the owner's previous request is meant to bring about.
            assertTrue(OtherUser.await(() -> start.isShown() && activity.isManager()));
            start.performClick();
            // The first click shows the stage area and changes the button's text; the second click
            // moves the round on, and the next wait needs stage 2 with both users in their seats.
            assertTrue(OtherUser.await(() -> activity.findViewById(R.id.ll_start).isShown() && "下个环节".contentEquals(start.getText())));
            start.performClick();
            GridView seats = activity.findViewById(R.id.gv_chatroom_microphone);
            assertTrue(OtherUser.await(() -> activity.roomData.getFriendRoomData().getStage() == 2
                    && girl.userId.equals(activity.getMicOperator().getSeat(2).getUserId())
                    && me.equals(activity.getMicOperator().getSeat(0).getUserId())));

            // her seat's send-gift item opens the gift panel, where the user chooses her
            seats.performItemClick(seats.getChildAt(2), 2, 2);
            AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "送礼物").performClick();
            View choose = activity.giftPanel.findViewById(R.id.rl_select);
            assertTrue(OtherUser.await(() -> choose.getVisibility() == View.VISIBLE));
            choose.performClick();
            // she is told of the choice (the seat's mark may be redrawn by a room refresh that the server answered before it)
            RoomProto.RoomActionBroadcast chosen;
            // Pushes of other action types are skipped until one of type 23 arrives; push throws
            // after AppDriver.LIMIT_MS without a matching push.
            do {
                chosen = RoomProto.RoomActionBroadcast.parseFrom(girl.push(BroadcastType.RoomResultRoomActionBroadcast));
            } while (chosen.getActType() != 23);
            assertEquals(me, chosen.getUserId());
            assertEquals(girl.userId, chosen.getTargetId());
            // She answers with a request of the same type naming the user, before the round is
            // moved on.
            assertEquals(0, girl.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId).setType(23).setUserId(me).build()));

            // awaitTime lets the main looper's clock advance, so the delayed posts leading to the
            // match screen can run.
            start.performClick();
            Intent[] match = new Intent[1];
            // The assignment inside the lambda keeps the found intent; started() drains the start
            // queue, so each intent is looked at only once.
            assertTrue(OtherUser.awaitTime(() -> (match[0] = started(PlayMatchingSuccessActivity.class)) != null));
            // userBase1 must be the user and userBase2 the girl, each as UserBaseVo JSON.
            assertEquals(me, JsonUtils.fromJson(match[0].getStringExtra("userBase1"), UserBaseVo.class).getUserId());
            assertEquals(girl.userId, JsonUtils.fromJson(match[0].getStringExtra("userBase2"), UserBaseVo.class).getUserId());
        }
    }

    @Test
    public void theMatchScreenShowsTheUserOnTheLeft() {
        UserBaseVo her = new UserBaseVo();
        her.setUserId(owner.userId);
        her.setNickName("房主");
        UserBaseVo self = new UserBaseVo();
        self.setUserId(me);
        self.setNickName("小明");
        // Here userBase1 is the owner and userBase2 the user, the reverse of the round test, with
        // m_userId naming the user; the left name is still expected to be the user's.
        Intent intent = new Intent(room.get(), PlayMatchingSuccessActivity.class)
                .putExtra("m_userId", me)
                .putExtra("userBase1", JsonUtils.toJson(her))
                .putExtra("userBase2", JsonUtils.toJson(self));
        // its hearts float up until it closes: frames come only as the clock is moved on
        ShadowChoreographer.setPaused(true);
        PlayMatchingSuccessActivity match = Robolectric.buildActivity(PlayMatchingSuccessActivity.class, intent).setup().get();

        TextView left = match.findViewById(R.id.tv_left_name);
        // awaitTime moves the paused clock on in 100 ms steps until the name appears.
        assertTrue(OtherUser.awaitTime(() -> "小明".contentEquals(left.getText())));
        assertEquals("房主", ((TextView) match.findViewById(R.id.tv_right_name)).getText().toString());
    }

    @Test
    public void aScreenshotInTheRoomIsOfferedAndSaved() throws Exception {
        // A 40 by 80 PNG is written under external storage so there is a real file for the dialog
        // to read.
        File shot = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/Screenshot_1.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screenshots.newest = shot;
        // Registering the provider under the media authority sends queries on MediaStore URIs to
        // Screenshots.
        Robolectric.setupContentProvider(Screenshots.class, MediaStore.AUTHORITY);

        // Signals a change on the external images URI; the room is expected to query it and show
        // the screenshot dialog.
        room.get().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        assertTrue(OtherUser.await(() -> ShadowDialog.getLatestDialog() instanceof ScreenshotDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // a second later the dialog's picture is saved and the media scanner told of it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The media scan broadcast's data URI must point to a file that exists.
        assertTrue(OtherUser.await(() -> scanned() != null));
        assertTrue(new File(scanned().getData().getPath()).isFile());
    }

    /**
     * Pops started intents off the app's queue until one targets the given class; the ones that
     * don't match are consumed and lost, and null means none matched.
     */
    private static Intent started(Class<?> screen) {
        for (Intent next; (next = shadowOf(App.getInstance()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Unlike started(), this reads the list of sent broadcasts without consuming it, so repeated
     * calls find the same intent.
     */
    private static Intent scanned() {
        for (Intent sent : shadowOf(App.getInstance()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                return sent;
            }
        }
        return null;
    }
}
