/*
 * Robolectric tests that drive the room screen, opened from the intent RoomEnterHelper starts,
 * against a Backend started fresh for each test, covering the owner's background music and two web
 * games. Each test signs the app in with OtherUser.signInTheApp, builds the activity itself from
 * the captured intent, then waits with OtherUser.await until the room's seats or mic list are
 * filled before touching anything. Later checks also go through OtherUser.await, because the
 * room's replies come in after setup returns. The private helpers walk the view tree depth-first
 * to find a view by class or by text, and orders() reads the backend wallet's orders for the
 * signed-in user. A second user made by one test is closed after that test, and the Mars
 * connection is shut once after the whole class.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.MusicPanelView;
import com.belrevel.surelive.RoomBottomMoreView;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.UrlUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.app.view.EggWebView;
import com.belrevel.surelive.app.view.GashaponWebView;
import com.belrevel.surelive.app.widget.AutoHorizontalScrollTextView;
import com.belrevel.surelive.mvp.ui.activity.MusicLibraryActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.RoomService;
import backend.WalletService;
import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The room's background music (the owner's music panel, the music library, the Agora mixer) and its web
 * games (the smash-egg page over the room, the gashapon page of the older room family), from the room as
 * RoomEnterHelper opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicAndGamesTest {
    private Backend backend;
    /**
     * Set only by the gashapon test and null in the others, which is why leave() checks it before
     * closing.
     */
    private OtherUser owner;
    /**
     * The signed-in user's id, which also serves as the room id, since myRoomEntered enters the
     * user's own room.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, true);
    }

    @After
    public void leave() throws Exception {
        // Most tests never create an owner, so without this check leave() would throw on null
        // after them.
        if (owner != null) {
            owner.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        // Static and @AfterClass, so it runs once after every test in the class, not after each
        // one.
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void theOwnerMixesALibraryTrackAndAnEffectFromTheMusicPanel() throws Exception {
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, myRoomEntered()).setup().get();
        // Eight seats in the mic list is the point at which the room has loaded, and every later
        // step waits for it first.
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
        List<Integer> effectsDone = new ArrayList<>();
        // The handler is added to the engine singleton and records each finished effect's sound
        // id; the list is checked later for id 12, once the first effect has been tapped.
        RtcAudioEngine.getInstance().addEventHandler(new IRtcEngineEventHandler() {
            @Override
            public void onAudioEffectFinished(int soundId) {
                effectsDone.add(soundId);
            }
        });

        // the owner's more menu holds the background music: its panel opens the library
        MusicPanelView panel = openMusicPanel(room);
        panel.findViewById(R.id.iv_music_libs).performClick();
        // Under Robolectric, startActivity only records the intent on the application's shadow, so
        // the test takes that intent and builds the library activity itself.
        Intent opened = shadowOf((Application) App.getInstance()).getNextStartedActivity();
        assertEquals(MusicLibraryActivity.class.getName(), opened.getComponent().getClassName());
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class, opened).setup().get();
        RecyclerView tracks = library.findViewById(R.id.recycler_view);
        // Waits for the two tracks the backend lists; the taps below use child 0, so the first row
        // must be bound first.
        assertTrue(OtherUser.await(() -> tracks.getChildCount() == 2));

        // the first tap downloads 晴天, the next mixes it into the room
        tracks.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // The download is written under BytesSaver's music dir as the track name plus .mp3, and
        // the second tap is only valid once that file exists.
        File track = new File(BytesSaver.getMusicDir(), "晴天.mp3");
        assertTrue(OtherUser.await(track::exists));
        tracks.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // Mixing state and file path are read back from the engine singleton, which proves the
        // second tap sent the downloaded file to the mixer.
        assertEquals(RtcAudioEngine.STATE_PLAYING, RtcAudioEngine.getInstance().getMixingState());
        assertEquals(track.getAbsolutePath(), RtcAudioEngine.getInstance().getMixingFilePath());
        // Finishing the library returns control to the room, whose panel was closed when the
        // library opened.
        library.finish();

        // back in the room, the panel (closed as the library opened) opened again offers the track on the phone;
        // a sound effect plays
        assertFalse(panel.isPanelShowing());
        openMusicPanel(room);
        // find returns the first AutoHorizontalScrollTextView in a depth-first walk of the panel,
        // which here is the track-name label; startsWith ignores anything shown after the name.
        TextView name = find(panel, AutoHorizontalScrollTextView.class);
        assertTrue(OtherUser.await(() -> name.getText().toString().startsWith("晴天")));
        ViewGroup effects = panel.findViewById(R.id.gv_music);
        // The effect grid is filled on its own after the panel opens, so the test waits for both
        // effect cells before tapping the first.
        assertTrue(OtherUser.await(() -> effects.getChildCount() == 2));
        effects.getChildAt(0).findViewById(R.id.tv_music_name).performClick();
        assertTrue(OtherUser.await(() -> effectsDone.contains(12)));

        // the play button pauses the mixing, and resumes it
        panel.findViewById(R.id.rl_pause).performClick();
        assertEquals(RtcAudioEngine.STATE_PAUSED, RtcAudioEngine.getInstance().getMixingState());
        panel.findViewById(R.id.rl_pause).performClick();
        assertEquals(RtcAudioEngine.STATE_PLAYING, RtcAudioEngine.getInstance().getMixingState());
    }

    @Test
    public void theEggGameOpensOverTheRoomShowsTheSmashResultAndClosesItself() throws Exception {
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, myRoomEntered()).setup().get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));

        // The game icon hides while the egg page is shown and comes back when the page closes; the
        // last wait checks both.
        View game = room.findViewById(R.id.view_game);
        game.performClick();
        // The egg view is searched from the window's decor view, because it is placed over the
        // room rather than inside a known layout id.
        EggWebView egg = find(room.getWindow().getDecorView(), EggWebView.class);
        assertEquals(View.VISIBLE, egg.getVisibility());
        assertEquals(View.GONE, game.getVisibility());
        android.webkit.WebView page = (android.webkit.WebView) egg.getChildAt(0);
        // Room id and user id are both me, because the signed-in user is in their own room.
        assertEquals(UrlUtils.getH5Url("/h5activity/smashEgg") + "?roomId=" + me + "&userId=" + me,
                shadowOf(page).getLastLoadedUrl());

        // the server's result of a smash in this room: the public screen and the page are told
        assertTrue(backend.push(me, BroadcastType.BagResultSmashEggResultBroadcast.getId(), GoodsProto.SmashBroadcast.newBuilder()
                .setBroadcastType(0).setSmashUserBase(UserProto.UserInfo2.newBuilder().setUserId(me).setNickName("小明"))
                .addGiftList(GoodsProto.GiftItem.newBuilder().setGiftId("G1")).build()));
        RecyclerView chat = room.findViewById(R.id.lv_message);
        assertTrue(OtherUser.await(() -> shows(chat, "小明在砸蛋中获得")));
        // String.valueOf turns a not-yet-evaluated (null) script into "null", so the condition
        // stays false until the page has been told.
        assertTrue(OtherUser.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:smashBroadcast('")));

        // the page closes itself through its bridge: the game's icon comes back
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method close = bridge.getClass().getMethod("close", int.class);
        close.setAccessible(true);
        close.invoke(bridge, 0);
        assertTrue(OtherUser.await(() -> egg.getVisibility() == View.GONE && game.getVisibility() == View.VISIBLE));
    }

    @Test
    public void theGashaponPageRechargesThroughTheBridgeAndHidesItself() throws Exception {
        // Closed in leave() once this test ends.
        owner = new OtherUser(backend, "房主");
        // the voice room of the older family: nothing opens it (see README), opened with RoomEnterHelper's extras
        Intent opened = owner.roomEnteredByTheApp();
        // setClass points the intent RoomEnterHelper built at the older room activity and keeps
        // its extras.
        opened.setClass(App.getInstance(), LiveRoomMFriendsActivity.class);
        LiveRoomMFriendsActivity room = Robolectric.buildActivity(LiveRoomMFriendsActivity.class, opened).setup().get();
        // This room screen has a mic controller rather than an operator, and any seat count above
        // zero means it has loaded.
        assertTrue(OtherUser.await(() -> room.getMicController().getCount() > 0));

        // nothing gives a room its gashapon entry (RoomDataEntity.roomH5): opened as the room opens it then
        room.showGashaponView();
        GashaponWebView gashapon = find(room.getWindow().getDecorView(), GashaponWebView.class);
        // The gashapon page is a Tencent X5 WebView; getView returns the Android WebView
        // underneath, which is the one the Robolectric shadow records loads on.
        android.webkit.WebView page = ((com.tencent.smtt.sdk.WebView) gashapon.findViewById(R.id.webView)).getView();
        assertEquals(UrlUtils.getH5Url("/h5activity/gashapon") + "?userId=" + me + "&userName=" + AppSettings.getUserName()
                + "&version=4.3.0&channels=official", shadowOf(page).getLastLoadedUrl());

        // the page navigates: its own host loads in the view that has the bridge, another host does not
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/pay");
        assertEquals(UrlUtils.getH5Url("/h5activity/gashapon") + "?userId=" + me + "&userName=" + AppSettings.getUserName()
                + "&version=4.3.0&channels=official", shadowOf(page).getLastLoadedUrl());
        // A URL built by UrlUtils.getH5Url is on the page's own host and is loaded in the same
        // view, keeping the bridge.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, UrlUtils.getH5Url("/h5activity/gashapon?step=2"));
        assertEquals(UrlUtils.getH5Url("/h5activity/gashapon?step=2"), shadowOf(page).getLastLoadedUrl());

        // the page asks for 100 diamonds more: the recharge offers the first tier above (330 with its bonus, 30 yuan), ordered unpaid
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("Android");
        // Only the second argument's meaning, the 100 diamonds asked for, is stated in the comment
        // above.
        bridge.showRechargeDialog("1", "100", "10");
        RechargeDialog recharge = (RechargeDialog) ShadowDialog.getLatestDialog();
        TextView grade = recharge.findViewById(R.id.tv_recharge_grade);
        assertTrue(OtherUser.await(() -> "330（30元）".equals(grade.getText().toString())));
        recharge.findViewById(R.id.rl_ali_pay).performClick();
        // orders() re-reads the backend on every call, so the wait ends once the Alipay tap has
        // created the single order.
        assertTrue(OtherUser.await(() -> orders().size() == 1));
        assertEquals("R2", orders().get(0).productId);
        // The tier shown as 30元 is stored as 3000, that is 30 yuan in hundredths.
        assertEquals(3000, orders().get(0).money);

        // The hide request comes through the bridge, as the page would send it, and the visibility
        // change is waited on because it is not immediate.
        bridge.hideView();
        assertTrue(OtherUser.await(() -> gashapon.getVisibility() == View.GONE));
    }

    /** The app's user enters its own room through RoomEnterHelper as home enters it: the room screen's intent. */
    private Intent myRoomEntered() throws Exception {
        Application app = App.getInstance();
        // The room id is the user's own id; the intent this produces is taken from the application
        // shadow below.
        RoomEnterHelper.enterRoom(app, RoomProto.RoomInfo.newBuilder().setRoomId(me).build(), false, true);
        // A one-slot array lets the await lambda store the intent it finds, because a lambda
        // cannot assign a local variable.
        Intent[] opened = new Intent[1];
        assertTrue(OtherUser.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null));
        return opened[0];
    }

    /**
     * Opens the owner's more menu, taps its background-music entry and returns the panel once it
     * is showing.
     */
    private static MusicPanelView openMusicPanel(LiveRoomActivity room) {
        room.findViewById(R.id.iv_bottom_more).performClick();
        View[] item = new View[1];
        // The menu item is found by its visible text, because withText skips views that are not
        // shown.
        assertTrue(OtherUser.await(() -> (item[0] = withText(room.getWindow().getDecorView(), room.getString(R.string.txt_bg_music))) != null));
        View row = item[0];
        // The matched TextView may carry no click listener itself, so the loop climbs parents
        // until it reaches the row that does, and the tap goes to that row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // the more menu closes with the choice
        assertNull(find(room.getWindow().getDecorView(), RoomBottomMoreView.class));
        MusicPanelView panel = find(room.getWindow().getDecorView(), MusicPanelView.class);
        assertTrue(OtherUser.await(panel::isPanelShowing));
        return panel;
    }

    /**
     * Builds a new list on each call from the backend wallet, keeping only orders whose userId is
     * me.
     */
    private List<WalletService.Order> orders() {
        List<WalletService.Order> orders = new ArrayList<>();
        for (WalletService.Order order : WalletService.wallet(backend.state()).orders) {
            if (me.equals(order.userId)) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * Pre-order depth-first search that tests the view itself before its children and returns the
     * first instance of the type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches only a TextView that is shown and whose whole text equals the given string;
     * contentEquals compares the characters of any CharSequence.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike withText, this matches a substring and ignores visibility, so a chat row containing
     * the text anywhere counts.
     */
    private static boolean shows(View view, String text) {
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
