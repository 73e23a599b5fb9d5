/*
 * Tests of the message side's lists against the in-process `Backend`. Most tests sign in through
 * `SignedIn`, fill the server state, and then either build a screen with Robolectric or call a
 * presenter or model with a view that records what it receives, polling with `SignedIn.await`.
 * `logOn` switches the session between users, so that one user can act on another's moments before
 * the screen is opened as the owner. The two report tests start the whole app through `AppDriver`
 * as a staff user set up by `signedInBefore`, and close it themselves.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.CommentRequestProto;
import com.belrevel.surelive.ContributorListContract;
import com.belrevel.surelive.CountryContract;
import com.belrevel.surelive.FriendUserDbManager;
import com.belrevel.surelive.MessageEvent2;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.mvp.model.SecretaryModel;
import com.belrevel.surelive.mvp.model.entity.CountryEntity;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.presenter.BlackListPresenter;
import com.belrevel.surelive.mvp.presenter.MessagePresenter;
import com.belrevel.surelive.mvp.ui.activity.liveroom.OtherUser;
import com.tencent.imsdk.TIMManager;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.AppInitService;
import backend.Backend;
import backend.ChatService;
import backend.ContactService;
import backend.HomeService;
import backend.ImService;
import backend.MomentService;
import backend.ProfileService;
import backend.State;

/**
 * The lists of the message side against the backend stand-in: the make-friend records and deleting
 * them all; the interactive notifications (comments and likes on the user's moments) and clearing a
 * kind; the blacklist; the friends kept for the chat; the secretary's WeChat binding; a report sent to
 * the system group fills the patrol manager's report row, whose notices list the reporters and each one's reports;
 * a report a user makes reaches that list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    @After
    public void end() {
        SignedIn.end();
        // the next test's app keeps no IM conversations of this one's (the patrol manager's report notices)
        TIMManager.reset();
    }

    @Test
    public void makeFriendRecordsShowNewestFirstAndDeleteAll() throws Exception {
        String me = SignedIn.user("阿甲");
        State state = Backend.get().state();
        ContactService.Records records = state.of(ContactService.Records.class, ContactService.Records::new);
        String anchor = SignedIn.newUser("红娘");
        // Records at 1000 and 2000 ms. The newer one (阿丙) is expected above 阿乙 in the shown text
        // order.
        records.add(state, me, anchor, SignedIn.newUser("阿乙"), 1000L);
        records.add(state, me, anchor, SignedIn.newUser("阿丙"), 2000L);

        Activity screen = Robolectric.buildActivity(MakeFriendRecordActivity.class).setup().get();
        SignedIn.await(() -> texts(screen).contains("阿乙"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.indexOf("阿丙") < shown.indexOf("阿乙"));

        // The delete button opens a dialog, and the dialog's "删除所有记录" entry does the deleting.
        AppDriver.find(screen.getWindow().getDecorView(), "删除").performClick();
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除所有记录").performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // An empty list is hidden rather than left empty.
        SignedIn.await(() -> list.getVisibility() == View.GONE);
        // the server forgot them too
        Activity again = Robolectric.buildActivity(MakeFriendRecordActivity.class).setup().get();
        SignedIn.await(() -> texts(again).contains("暂无相亲记录"));
        assertTrue(!texts(again).contains("阿乙"));
    }

    @Test
    public void makeFriendRecordsLoadTheNextPageAtTheEnd() throws Exception {
        String me = SignedIn.user("阿甲");
        State state = Backend.get().state();
        ContactService.Records records = state.of(ContactService.Records.class, ContactService.Records::new);
        String anchor = SignedIn.newUser("红娘");
        String dater = SignedIn.newUser("阿乙");
        // one record more than a page of 20: the oldest comes with the second page
        for (int i = 0; i <= 20; i++) {
            // Times 1000 to 1020: 21 records, the oldest at 1000.
            records.add(state, me, anchor, dater, 1000L + i);
        }

        Activity screen = Robolectric.buildActivity(MakeFriendRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // `getData` is the list of rows loaded so far, which grows when the next page arrives.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        SignedIn.await(() -> rows.getData().size() == 20);
        // Scrolling to the last row triggers loading more, bringing the count from 20 to 21.
        list.scrollToPosition(rows.getItemCount() - 1);
        SignedIn.await(() -> rows.getData().size() == 21);
    }

    @Test
    public void commentsAndLikesOfMyMomentsListedByKindAndCleared() throws Exception {
        String me = SignedIn.user("阿甲");
        MomentService.Moment moment = MomentService.moments(Backend.get().state())
                .publish(me, MomentProto.Content.newBuilder().setWord("今天天气好").build());
        // another user likes and comments the moment
        logOn(SignedIn.newUser("阿乙"));
        // The moment-id request is the like. Each request blocks until its reply arrives or
        // `LIMIT_MS` runs out.
        RequestHelper.request(MomentProto.MomentIdRequest.newBuilder().setMomentId(moment.id).build())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        RequestHelper.request(CommentRequestProto.WordMessage.newBuilder().setMomentId(moment.id).setWord("好看").build())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        // The session is switched back so the notifications screen loads the author's notices.
        logOn(me);

        Activity screen = Robolectric.buildActivity(InteractiveNotificationActivity.class).setup().get();
        SignedIn.await(() -> texts(screen).contains("评论了你:好看") && texts(screen).contains("阿乙"));
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Page 0 lists the comments and page 1 the likes.
        pager.setCurrentItem(1);
        SignedIn.await(() -> texts(screen).contains("赞了你的动态"));

        // clearing the likes leaves the comment
        screen.findViewById(R.id.iv_right).performClick();
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除所有通知").performClick();
        SignedIn.await(() -> !texts(screen).contains("赞了你的动态"));
        // The server's notices for the author drop to one, and the one left is the comment.
        SignedIn.await(() -> MomentService.moments(Backend.get().state()).notices.get(me).size() == 1);
        assertEquals(MomentService.NOTIFY_COMMENT, MomentService.moments(Backend.get().state()).notices.get(me).get(0).getSourceType());
    }

    @Test
    public void aLongPressedNotificationIsNotOpened() throws Exception {
        String me = SignedIn.user("阿甲");
        MomentService.Moment moment = MomentService.moments(Backend.get().state())
                .publish(me, MomentProto.Content.newBuilder().setWord("今天天气好").build());
        logOn(SignedIn.newUser("阿乙"));
        RequestHelper.request(CommentRequestProto.WordMessage.newBuilder().setMomentId(moment.id).setWord("好看").build())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        logOn(me);

        Activity screen = Robolectric.buildActivity(InteractiveNotificationActivity.class).setup().get();
        SignedIn.await(() -> texts(screen).contains("评论了你:好看"));
        View row = AppDriver.find(screen.getWindow().getDecorView(), "评论了你:好看");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // a finger held on the row past the long-press time, then lifted
        long at = SystemClock.uptimeMillis();
        // A down event at (1, 1) in the row's coordinates.
        row.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper's clock by the tap timeout plus the long-press timeout plus 100
        // ms, so the long-press callback fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        row.onTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what the lift queued, so a click, if one had been posted, would have started its
        // activity before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // the press is the delete popup's: the moment is not opened, so its notification is not deleted either
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void blacklistHoldsTheUsersBlockedWhoseNameHoldsTheKey() throws Exception {
        String me = SignedIn.user("阿甲");
        String blocked = SignedIn.newUser("阿乙");
        // Two blocked users, and only 阿乙's name holds the key "阿".
        ProfileService.profiles(Backend.get().state()).of(me).blacklist.add(blocked);
        ProfileService.profiles(Backend.get().state()).of(me).blacklist.add(SignedIn.newUser("小丙"));
        List<List<UserProto.UserInfo2>> shown = new ArrayList<>();
        // no screen of the build shows the blacklist: its presenter, as a screen would hold it
        new BlackListPresenter(new ContributorListContract.ContributorListView() {
            @Override
            public void showContributors(boolean refresh, List<UserProto.UserInfo2> list) {
            }

            @Override
            public void onBlackList(boolean clearList, List<UserProto.UserInfo2> list) {
                shown.add(list);
            }
        }).loadBlackList(true, "阿");
        SignedIn.await(() -> shown.size() == 1);
        assertEquals(1, shown.get(0).size());
        assertEquals(blocked, shown.get(0).get(0).getUserId());
    }

    @Test
    public void blacklistLoadsItsNextPageOnLoadMore() throws Exception {
        String me = SignedIn.user("阿甲");
        String last = null;
        // 21 blocked users, 小1 to 小21, and `last` ends as the 21st.
        for (int i = 1; i <= 21; i++) {
            last = SignedIn.newUser("小" + i);
            ProfileService.profiles(Backend.get().state()).of(me).blacklist.add(last);
        }
        List<List<UserProto.UserInfo2>> shown = new ArrayList<>();
        BlackListPresenter presenter = new BlackListPresenter(new ContributorListContract.ContributorListView() {
            @Override
            public void showContributors(boolean refresh, List<UserProto.UserInfo2> list) {
            }

            @Override
            public void onBlackList(boolean clearList, List<UserProto.UserInfo2> list) {
                shown.add(list);
            }
        });
        presenter.loadBlackList(true, "小");
        SignedIn.await(() -> shown.size() == 1);
        assertEquals(20, shown.get(0).size());
        // loading more appends the 21st, not the first page again
        presenter.loadBlackList(false, "小");
        SignedIn.await(() -> shown.size() == 2);
        assertEquals(1, shown.get(1).size());
        assertEquals(last, shown.get(1).get(0).getUserId());
    }

    @Test
    public void friendsLoadedSortedByHeaderAndKept() throws Exception {
        String me = SignedIn.user("阿甲");
        HomeService.Home home = HomeService.home(Backend.get().state());
        // A follow in both directions makes a friend.
        for (String name : new String[]{"小丙", "阿乙"}) {
            String friend = SignedIn.newUser(name);
            home.follow(me, friend);
            home.follow(friend, me);
        }
        home.follow(me, SignedIn.newUser("阿丁")); // followed only: no friend
        List<ArrayList<FriendUserInfo>> shown = new ArrayList<>();
        // no screen of the build loads the friends through it: the presenter, as a screen would hold it
        new MessagePresenter(new CountryContract.CountryView() {
            @Override
            public void showCountries(List<CountryEntity> countries) {
            }

            @Override
            public void onLoadError() {
            }

            @Override
            public void showFriends(ArrayList<FriendUserInfo> friends) {
                shown.add(friends);
            }
        }).loadFriends();
        SignedIn.await(() -> shown.size() == 1);
        assertEquals(2, shown.get(0).size());
        // The friends are expected in header order, 阿乙 before 小丙.
        assertEquals("阿乙", shown.get(0).get(0).getUserName());
        assertEquals("小丙", shown.get(0).get(1).getUserName());
        // The friend is written to the local database after the list is delivered, so the test
        // polls for it.
        SignedIn.await(() -> FriendUserDbManager.getInstance().findByUserId(shown.get(0).get(1).getUserId()) != null);
    }

    @Test
    public void secretaryKeepsTheWechatBindingPage() throws Exception {
        String me = SignedIn.user("阿甲");
        // nothing in the build binds WeChat yet: the secretary's model, as a screen would call it
        new SecretaryModel().bindWechat();
        ChatService.Data data = Backend.get().state().of(ChatService.Data.class, ChatService.Data::new);
        // The binding is saved on the server asynchronously, so the entry is polled for before its
        // fields are checked.
        SignedIn.await(() -> data.get(me, "1100") != null);
        assertEquals(1, data.get(me, "1100").getType());
        assertTrue(data.get(me, "1100").getValue().endsWith("/h5activity/bingingWechat"));
    }

    @Test
    public void aReportToTheSystemGroupFillsTheReportRowWhoseNoticesListTheReports() throws Exception {
        Backend backend = Backend.start();
        State.User patrol = backend.state().staff("10001");
        String reported = SignedIn.newUser("捣乱者");
        // `OtherUser` is a second signed-in client, closed when the try block ends.
        try (OtherUser reporter = new OtherUser(backend, "举报人")) {
            // the patrol manager starts the app with what an earlier sign-in stored
            signedInBefore(patrol.userId);
            AppDriver app = new AppDriver().start();
            MainActivity main = app.awaitFront(MainActivity.class);
            app.click(R.id.ll_tab_message);
            // The row must already be shown before the report is sent, so the report's arrival is
            // seen while the tab is open.
            app.runUntil("the report row", () -> main.findViewById(R.id.rl_prohibition).isShown());

            // the report the user's page sends (entrance 1, the profile; reason 2) reaches the system group
            assertEquals(0, reporter.send(ReportProtos.ReportRequest.newBuilder().setIllegalId(reported).setEntrance(1).setReason(2).build()));
            TextView detail = main.findViewById(R.id.tv_prohibition_detail);
            // The row's text is built from the reporter's nickname, the entrance and the reported
            // user's nickname with its id in parentheses. The notify dot is also expected to show.
            app.runUntil("the report in the row", () -> detail.getText().toString().equals("举报人通过个人主页举报捣乱者(" + reported + ")")
                    && main.findViewById(R.id.iv_prohibition_notify).isShown());

            app.click(R.id.rl_prohibition);
            Activity notices = app.awaitFront(ProhibitionActivity.class);
            SignedIn.await(() -> texts(notices).contains("举报人"));
            View row = AppDriver.find(notices.getWindow().getDecorView(), "举报人");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // Clicking a reporter's row lists that reporter's reports, with their source and
            // reason.
            row.performClick();
            SignedIn.await(() -> texts(notices).contains("捣乱者(" + reported + ")")
                    && texts(notices).contains("来源：个人主页  理由：色情暴力违规"));
            // The app is closed inside the try, before the reporter client is closed.
            app.close();
        }
    }

    @Test
    public void closedReportNoticesNoLongerHearTheMessages() throws Exception {
        Backend backend = Backend.start();
        signedInBefore(backend.state().staff("10001").userId);
        AppDriver app = new AppDriver().start();
        MainActivity main = app.awaitFront(MainActivity.class);
        app.click(R.id.ll_tab_message);
        app.runUntil("the report row", () -> main.findViewById(R.id.rl_prohibition).isShown());
        // The observer count before the notices screen opens is the baseline.
        int listeners = MessageEvent2.getInstance().countObservers();

        app.click(R.id.rl_prohibition);
        Activity notices = app.awaitFront(ProhibitionActivity.class);
        // Opening the notices must add exactly one observer, and finishing it must remove it
        // again, leaving the baseline.
        app.runUntil("the notices listening", () -> MessageEvent2.getInstance().countObservers() == listeners + 1);
        notices.finish();
        app.awaitFront(MainActivity.class);
        assertEquals(listeners, MessageEvent2.getInstance().countObservers());
        app.close();
    }

    /** What an earlier sign-in of the user left on the device: its token and its IM signature. */
    private static void signedInBefore(String userId) throws Exception {
        // Unlike `logOn`, nothing is requested here: only what the device keeps is written. The
        // signature is the MD5 of the id plus `APP_KEY`, written as 32 hex digits with leading
        // zeros kept by `%032x`.
        Backend.get().state().tokens.put("token-" + userId, userId);
        UserSession.setUserId(userId);
        UserSession.setTickToken("token-" + userId);
        UserSession.saveTlsSig(userId, String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((userId + AppInitService.APP_KEY).getBytes(StandardCharsets.UTF_8)))));
    }

    private static void logOn(String userId) {
        // The token has to be on the server before the login request uses it.
        Backend.get().state().tokens.put("token-" + userId, userId);
        // Blocks until the login reply arrives or `LIMIT_MS` passes. The session's user id is then
        // set, so later requests are made as this user.
        new LoginModel().loginWithToken(userId, "token-" + userId).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        UserSession.setUserId(userId);
    }
}
