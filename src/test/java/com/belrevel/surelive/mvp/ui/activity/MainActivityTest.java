/*
 * Robolectric tests that start the whole app from its icon against the in-process `Backend` and
 * check what the main screen brings up. Each test first fills the server `State` with a user and
 * that user's data. It then calls `start` to store the user's token and launch through
 * `AppDriver`, and polls with `runUntil`, `awaitFront` or `dialogOverFront` until the screen,
 * dialog or view text appears. `end` runs after every test and clears the driver, the Mars long
 * link, the task connection flag, the IM manager and the backend state, so each test starts from
 * nothing.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.http.mars.net.task.ITask;
import com.belrevel.surelive.AgreementDialog;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.ChannelRoomDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedPacketDialog;
import com.belrevel.surelive.TeenagerDialog;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.CertificationActivity;
import com.belrevel.surelive.mvp.ui.fragment.MessageFragment;
import com.belrevel.surelive.mvp.ui.fragment.MineFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.SquareFragment;
import com.tencent.imsdk.TIMManager;
import com.tencent.mars.stn.StnLogic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import backend.AppInitService;
import backend.Backend;
import backend.HomeService;
import backend.ImService;
import backend.ProfileService;
import backend.State;
import backend.StaticDataService;

/**
 * The main screen: each tab shows its page (home first); what the start brings up for the user the
 * stand-in holds (the mine tab's data, the update prompt, the start-up popups); the message tab's unread badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The running app's driver, set by `start`. It stays null when a test fails before starting,
     * which is why `end` checks it before closing.
     */
    private AppDriver app;

    @After
    public void end() {
        if (app != null) {
            app.close();
        }
        // The order matters: the app is closed first, then the link's static pieces are torn down,
        // and only then is the server state cleared.
        MarsServiceProxy2.disconnect();
        // the next test's app starts as a new process, with no long link (the disconnect above ends only the first)
        StnLogic.destroy();
        // `ITask` keeps its connection flag in a static, which would otherwise carry over to the
        // next test in the same JVM.
        ITask.setConnected(false);
        TIMManager.reset();
        // the next test's server knows nothing of this one's users, rooms and versions
        Backend.get().reset();
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        State.User user = Backend.start().state().newUser();
        user.sex = 2;
        start(user);
        MainActivity main = app.awaitFront(MainActivity.class);
        // `shown` only passes when the home page alone is visible. While tabs are switching, two
        // pages can be visible at once, so each step waits for this condition instead of checking
        // once.
        app.runUntil("home shown", () -> shown(main, RoomFragment.class));
        app.click(R.id.ll_tab_square);
        app.runUntil("square shown", () -> shown(main, SquareFragment.class));
        app.click(R.id.ll_tab_message);
        app.runUntil("messages shown", () -> shown(main, MessageFragment.class));
        app.click(R.id.ll_tab_mine);
        app.runUntil("mine shown", () -> shown(main, MineFragment.class));
        app.click(R.id.ll_tab_home);
        app.runUntil("home shown again", () -> shown(main, RoomFragment.class));
    }

    @Test
    public void theMineTabOpenedFirstShowsTheUsersFollowsAndMedalsAndOpensTheUsersPage() throws Exception {
        State state = Backend.start().state();
        State.User user = state.newUser();
        user.nickname = "小明";
        // The user follows one newly made user, so the mine tab's follow count is expected to read
        // "1".
        HomeService.home(state).follow(user.userId, state.newUser().userId);
        ProfileService.Profile profile = ProfileService.profiles(state).of(user.userId);
        // The medal expires one hour (3600 × 1000 ms) from now and is also marked as worn, and the
        // medal list is expected to hold exactly this one item.
        profile.medals.put("M1", System.currentTimeMillis() + 3600 * 1000L);
        profile.usedMedals.add("M1");
        start(user);
        // the logon's user info has come before the tab is opened
        app.runUntil("the user's info loaded", () -> "小明".equals(AppSettings.getNickName()));

        app.click(R.id.ll_tab_mine);
        TextView follows = app.front().findViewById(R.id.tv_focus);
        RecyclerView medals = app.front().findViewById(R.id.rlv_medal);
        app.runUntil("one follow and one medal", () -> "1".equals(follows.getText().toString())
                && medals.getAdapter().getItemCount() == 1);
        app.click(R.id.rl_user_info);
        UserInfoActivity page = app.awaitFront(UserInfoActivity.class);
        // The user page receives the shown user's id as its "user_id" extra.
        assertEquals(user.userId, page.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void aNewerVersionOfTheChannelOpensTheUpdatePrompt() throws Exception {
        State state = Backend.start().state();
        StaticDataService.channels(state).version = "9.9.9";
        start(state.newUser());
        UpdateActivity prompt = app.awaitFront(UpdateActivity.class);
        // The first argument prints every text on the prompt if the version is missing, so a
        // failure shows what was shown instead.
        assertTrue(AppDriver.texts(prompt).toString(), AppDriver.texts(prompt).toString().contains("9.9.9"));
    }

    @Test
    public void anUnderAgeUnverifiedUserIsOfferedTheTeenagerModeThenTheCertification() throws Exception {
        State.User user = Backend.start().state().newUser();
        user.authType = 1;
        user.youngType = 2;
        start(user);
        // `tap` waits for each dialog in turn, so the teenager dialog must be dismissed before the
        // agreement dialog appears. Its positive button then opens the certification screen.
        tap(TeenagerDialog.class, R.id.tv_notice_cancel);
        tap(AgreementDialog.class, R.id.tv_positive);
        app.awaitFront(CertificationActivity.class);
    }

    @Test
    public void theRoomTheUserIsInvitedToIsOfferedWithItsTitle() throws Exception {
        State state = Backend.start().state();
        State.User owner = state.newUser();
        // The room is opened under the owner's id, and `channelRoom` on the invited user points at
        // that same id.
        HomeService.home(state).openRoom(owner.userId, "频道的房间", 1);
        State.User user = state.newUser();
        user.channelRoom = owner.userId;
        user.channelRoomTips = "邀请你进入频道的房间";
        start(user);
        Dialog invitation = app.dialogOverFront(ChannelRoomDialog.class);
        TextView title = invitation.findViewById(R.id.tv_room_title);
        // The title comes from the room as loaded from the server, so the test waits for it. The
        // tips come from the user's own data and are read once the title is in.
        app.runUntil("the room's title", () -> "频道的房间".equals(title.getText().toString()));
        assertEquals("邀请你进入频道的房间", ((TextView) invitation.findViewById(R.id.tv_room_channel_tips)).getText().toString());
    }

    @Test
    public void theUsersRedPacketOpensWithItsMoney() throws Exception {
        State state = Backend.start().state();
        State.User user = state.newUser();
        // 888 is shown as "8.88", that is, the amount is split into two decimal places (888 /
        // 100).
        HomeService.RedPacket packet = HomeService.home(state).giveRedPacket(user.userId, 888, 1, System.currentTimeMillis());
        start(user);
        tap(RedPacketDialog.class, R.id.iv_redPacket);
        RedPacketActivity opened = app.awaitFront(RedPacketActivity.class);
        assertEquals("8.88", ((TextView) opened.findViewById(R.id.tv_money)).getText().toString());
        // Opening the packet from the dialog also marks it opened on the server.
        assertTrue(packet.opened);
    }

    @Test
    public void theMessageBadgeRisesWithNewMessagesAndDropsWhenTheChatIsRead() throws Exception {
        State state = Backend.start().state();
        State.User user = state.newUser();
        State.User peer = state.newUser();
        peer.nickname = "阿乙";
        // Fetches the IM store kept in the state, creating it with `Im::new` if it is not there
        // yet.
        ImService.Im im = state.of(ImService.Im.class, ImService.Im::new);
        // the earlier sign-in stored the IM signature with the token
        UserSession.saveTlsSig(user.userId, String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((user.userId + AppInitService.APP_KEY).getBytes(StandardCharsets.UTF_8)))));
        start(user);
        MainActivity main = app.awaitFront(MainActivity.class);
        TextView badge = main.findViewById(R.id.unread_message);
        // the home tab is shown: the message tab has not been opened yet
        for (int i = 1; i <= 4; i++) {
            // Four system messages from the peer, expected to make the badge read "4".
            im.system(peer.userId, user.userId, "你好" + i);
        }
        app.runUntil("4 unread", () -> badge.isShown() && "4".contentEquals(badge.getText()));

        app.click(R.id.ll_tab_message);
        app.runUntil("the chat listed", () -> AppDriver.find(main.getWindow().getDecorView(), "阿乙") != null);
        View row = AppDriver.find(main.getWindow().getDecorView(), "阿乙");
        // Walks up from the nickname's text view to the list row, which is the `RecyclerView`'s
        // direct child and the view that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        app.awaitFront(ChatActivity.class);
        app.click(R.id.iv_back);
        // After the chat is read and closed, the badge must be hidden. The next message must then
        // read "1" and not "5", which shows that the count started again from zero.
        app.runUntil("the badge gone", () -> app.front() == main && !badge.isShown());
        im.system(peer.userId, user.userId, "又来了");
        app.runUntil("1 unread", () -> badge.isShown() && "1".contentEquals(badge.getText()));
    }

    /** Starts the app from its icon with the user's token stored, as after an earlier sign-in. */
    private void start(State.User user) throws Exception {
        // The server maps "token-<id>" back to the id. `UserSession` then holds the same id and
        // token that an earlier sign-in would have left, so the app logs on without a sign-in
        // screen. This must run before the driver starts, and it replaces `app`.
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        app = new AppDriver().start();
    }

    /** Taps the view of the dialog of the type once it shows over the screen in front. */
    private void tap(Class<? extends Dialog> type, int id) throws Exception {
        app.dialogOverFront(type).findViewById(id).performClick();
    }

    /** Whether the only page shown is one of the type. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        // Hidden pages are skipped. Any visible page of another type gives false, and no visible
        // page at all also gives false. For example, a visible `RoomFragment` next to a visible
        // `SquareFragment` fails while checking for `RoomFragment`.
        boolean found = false;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                if (!type.isInstance(page)) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }
}
