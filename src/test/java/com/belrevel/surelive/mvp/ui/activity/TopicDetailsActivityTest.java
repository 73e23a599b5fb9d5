/*
 * Before each test the Backend is started and a visitor logs on: logOnVisitor clears the moments
 * and notices, connects the long link and sends a signed visitor login, then logs on with the
 * returned token. Two tests open TopicDetailsActivity for topic 1 directly and wait with await,
 * which idles the main looper between checks. Two start the whole app on the square through
 * MomentScreensTest and wait with AppDriver.runUntil. Moments are published straight into the
 * Backend's Moments, and the feed is read from the recycler view's adapter data. The long link is
 * dropped once, after all tests.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.HomeService;
import backend.MomentService;
import backend.State;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.common.http.mars.net.RequestUtils;
import com.belrevel.surelive.AccountProto;
import com.belrevel.surelive.App;
import com.belrevel.surelive.DeviceIdUtil;
import com.belrevel.surelive.DeviceInfo;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.AppDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * A topic's page against the backend stand-in, logged on as a visitor: its feed lists the topic's
 * moments, newest first, with the topic's counts; a tap on a moment's heart likes it, raises its
 * count and gives its author a like notification; a topic opened from the square's feed lists its
 * moments, with the button to the room their author is in; the square's topics count their moments.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {
    private Backend backend;
    /**
     * The visitor's user id from logOn; the like test expects it as the liker and as the notifying
     * user.
     */
    private String viewerId;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        viewerId = logOnVisitor(backend);
    }

    /** No moments yet; connects the long link and logs on as a visitor; the visitor's user id. */
    static String logOnVisitor(Backend backend) throws Exception {
        // Moments and notices are cleared first, so feed sizes and notice counts start from none.
        MomentService.Moments moments = MomentService.moments(backend.state());
        moments.moments.clear();
        moments.notices.clear();
        AppDriver.initApp();

        // Seconds since the epoch; the same string goes into the params and into the signed text.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        AccountProto.ParamMap.Builder params = DeviceInfo.newParamMap("visitor");
        params.addParamKey("time").addParamValue(time);
        // sign is the MD5 of the upper-cased device id, the time and the app key joined in that
        // order; for example, device id ab, time 100 and key k give md5("AB100k").
        params.addParamKey("sign").addParamValue(md5(DeviceIdUtil.getDeviceId().toUpperCase() + time
                + App.getInstance().getString(R.string.formal_app_key)));
        // The visitor login returns a user id and a tick token, and the LoginInfo request below
        // logs on with them over the link.
        UserProto.LoginResponse login = RequestUtils.<UserProto.LoginResponse>get(params.build())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().getData();
        JsonResultModel<Object> logon = RequestUtils.get(AccountProto.LoginInfo.newBuilder()
                .setUserId(login.getUserId()).setTickToken(login.getTickToken()).setRelogon(false).build())
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst();
        assertTrue(logon.isSuccess());
        return login.getUserId();
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aTopicListsItsMomentsNewestFirst() {
        MomentService.Moments moments = MomentService.moments(backend.state());
        // Topic 1 gets two moments from two authors and topic 2 gets one; 20001 posts before
        // 20003, so newest first reads 晚安 then 早安.
        moments.publish("20001", content("早安", "1"));
        moments.publish("20002", content("晒猫", "2"));
        moments.publish("20003", content("晚安", "1"));

        TopicDetailsActivity activity = open("1");
        List<SquareMomentEntity> feed = feed(activity);
        await(() -> feed.size() == 2);

        List<String> words = new ArrayList<>();
        for (SquareMomentEntity entity : feed) {
            words.add(entity.getMomentVO().getWord());
        }
        assertEquals(java.util.Arrays.asList("晚安", "早安"), words);
        TextView count = activity.findViewById(R.id.tv_topic_count);
        // The header counts topic 1's two moments and its two distinct authors, 20001 and 20003.
        await(() -> count.getText().toString().equals("2条动态 · 2人参与"));
    }

    @Test
    public void aTopicOpenedFromTheSquareListsItsMomentsWithTheirAuthorsRooms() throws Exception {
        State.User singer = backend.state().newUser();
        HomeService.Home home = HomeService.home(backend.state());
        // The singer opens a room and enters it, so the singer's moments can show the room button.
        home.enter(singer.userId, home.openRoom(singer.userId, "夜话", 1).roomId);
        MomentService.Moments moments = MomentService.moments(backend.state());
        moments.publish(singer.userId, content("早安", "1"));
        // A moment by another author in topic 2, which the topic page must leave out.
        moments.publish(backend.state().newUser().userId, content("晒猫", "2"));
        moments.publish(singer.userId, content("晚安", "1"));
        AppDriver app = MomentScreensTest.onTheSquare(backend.state().newUser());
        RecyclerView square = MomentScreensTest.squareFeed(app);
        // The row at position 1 is awaited until its topic label is visible, since the click below
        // taps that label to open the topic.
        app.runUntil("the newest moment's topic", () -> square.findViewHolderForAdapterPosition(1) != null
                && square.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic).getVisibility() == View.VISIBLE);

        square.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_topic).performClick();

        TopicDetailsActivity topic = app.awaitFront(TopicDetailsActivity.class);
        List<SquareMomentEntity> feed = feed(topic);
        app.runUntil("the topic's moments", () -> feed.size() == 2);
        assertEquals(java.util.Arrays.asList("晚安", "早安"), java.util.Arrays.asList(feed.get(0).getMomentVO().getWord(),
                feed.get(1).getMomentVO().getWord()));
        RecyclerView list = topic.findViewById(R.id.recycler_view);
        // Row 0 is the singer's 晚安; its tv_room shows because its author is in a room.
        app.runUntil("the author's room to enter", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_room).getVisibility() == View.VISIBLE);
        app.close();
    }

    @Test
    public void theSquaresTopicsCountTheirMoments() throws Exception {
        MomentService.Moments moments = MomentService.moments(backend.state());
        // Both moments are in topic 1, so the topic's entry on the square reads 2条动态.
        moments.publish("20001", content("早安", "1"));
        moments.publish("20002", content("晚安", "1"));
        AppDriver app = MomentScreensTest.onTheSquare(backend.state().newUser());
        MomentScreensTest.squareFeed(app);
        app.runUntil("the topic's 2 moments", () -> AppDriver.texts(app.front()).contains("2条动态"));
        app.close();
    }

    @Test
    public void likingAMomentCountsItAndNotifiesItsAuthor() {
        // publish returns the moment, whose likers and id the test checks afterwards.
        MomentService.Moment moment = MomentService.moments(backend.state()).publish("20001", content("早安", "1"));
        TopicDetailsActivity activity = open("1");
        List<SquareMomentEntity> feed = feed(activity);
        await(() -> feed.size() == 1);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).performClick();

        TextView likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count);
        // The count already reads 1 right after the click, before any wait; the Backend's side is
        // awaited below.
        assertEquals("1", likes.getText().toString());
        // Waits for both the liker recorded on the moment and a notice list under the author's id,
        // 20001.
        await(() -> moment.likers.contains(viewerId) && MomentService.moments(backend.state()).notices.get("20001") != null);
        List<NotificationResponses.NotifyItem> notices = MomentService.moments(backend.state()).notices.get("20001");
        // Exactly one notice: a like, from the visitor, about this moment.
        assertEquals(1, notices.size());
        assertEquals(MomentService.NOTIFY_LIKE, notices.get(0).getSourceType());
        assertEquals(viewerId, notices.get(0).getNoteUserInfo().getUserId());
        assertEquals(moment.id, notices.get(0).getSourceId());
    }

    private static MomentProto.Content content(String word, String topic) {
        return MomentProto.Content.newBuilder().setContType(4).setWord(word).setTopic(topic).build();
    }

    private static TopicDetailsActivity open(String topicId) {
        Intent intent = new Intent(App.getInstance(), TopicDetailsActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic_title", "今日心情");
        return Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<SquareMomentEntity> feed(TopicDetailsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<SquareMomentEntity, ?>) list.getAdapter()).getData();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier done) {
        // Unlike SignedIn.await, this checks the condition before the first idle and idles without
        // moving the clock, so delayed posts do not run.
        long end = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the pause is rethrown unchecked, so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive, and %032x pads with zeros to
            // 32 hex digits, which a digest with leading zero bytes would otherwise lose.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
