/*
 * Tests of the moment screens against the in-process `Backend`. Before each test a new backend
 * starts and a visitor logs on through `TopicDetailsActivityTest.logOnVisitor`. Some tests build
 * one screen with Robolectric and poll with `TopicDetailsActivityTest.await`. Others start the
 * whole app on the square tab through `onTheSquare` and poll with `app.runUntil`, keeping the
 * driver in `app` so it is closed after each test. `feed`, `rowsOf` and `rows` read a list's shown
 * rows from its adapter, and moments are added straight into the server state through `moments`.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import backend.HomeService;
import backend.MomentService;
import backend.State;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.activity.liveroom.OtherUser;
import com.belrevel.surelive.mvp.ui.fragment.DynamicFragment;
import com.belrevel.surelive.mvp.ui.fragment.SquareFragment;
import com.belrevel.surelive.mvp.ui.fragment.UserDynamicFragment;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The moments' other screens against the backend stand-in: a moment's detail and its comments,
 * The moments' other screens against the backend stand-in: a moment's detail and its comments,
 * one user's moments, the moment square, the list of all topics, a video moment played full screen
 * from the square's feed and the square's personality tests; the square tab as a user starts the app:
 * a voice moment played and a picture moment's picture, the empty feed's empty state, and the
 * personality tests with the users of the same result.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentScreensTest {
    private Backend backend;
    /**
     * The visitor's id, which the comment test expects as the notifying user.
     */
    private String viewerId;
    private AppDriver app;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        viewerId = TopicDetailsActivityTest.logOnVisitor(backend);
        AppDriver.freshClicks();
    }

    @AfterClass
    public static void disconnect() {
        // Runs once after the whole class; `onTheSquare` also disconnects before each start.
        MarsServiceProxy2.disconnect();
    }

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void theSquaresVoiceMomentPlaysAndItsPictureMomentShowsThePicture() throws Exception {
        State.User author = backend.state().newUser();
        // Arbitrary bytes, compared byte for byte with the downloaded file.
        byte[] voice = {7, 7, 7, 7};
        // The stored file's key is "voice/" followed by the same path the moment carries.
        moments().files.put("voice/" + author.userId + "/v1.mp3", voice);
        moments().publish(author.userId, MomentProto.Content.newBuilder().setContType(3).setVoice(author.userId + "/v1.mp3")
                .setVoiceDuration(3).build());
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // A real 20 × 20 PNG, so the picture loader has something it can decode into a drawable.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        moments().files.put("sureimg/p1.png", picture.toByteArray());
        moments().publish(author.userId, MomentProto.Content.newBuilder().setContType(4).setWord("看图").addPics("p1.png").build());
        List<DataSource> played = new ArrayList<>();
        // the device's player takes any sound file it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // A duration of 3000 ms with no preparation delay, matching the moment's 3-second
            // voice.
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });

        RecyclerView feed = squareFeedOfANewUser();
        // The picture moment, published last, is expected at position 1, with the voice moment
        // below it at position 2.
        app.runUntil("the picture shown", () -> feed.findViewHolderForAdapterPosition(1) != null && ((ImageView)
                ((ViewGroup) feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_pictures))
                        .getChildAt(0)).getDrawable() != null);
        // Scrolls first, because the voice moment's view holder is null until its row is bound.
        feed.scrollToPosition(2);
        app.runUntil("the voice moment", () -> feed.findViewHolderForAdapterPosition(2) != null);
        feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_voice).performClick();

        // The download lands at "sure/" plus the voice file's name with ".aac" added.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "sure/v1.mp3.aac");
        // The player must be given the downloaded file's path, and the file must hold the served
        // bytes.
        app.runUntil("the voice played", () -> played.contains(DataSource.toDataSource(downloaded.getPath())));
        assertArrayEquals(voice, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void anEmptySquareShowsItsEmptyState() throws Exception {
        squareFeedOfANewUser();

        app.runUntil("the empty state", () -> AppDriver.texts(app.front()).contains("主动关注说不定就有故事了呢？"));
        // The empty state must not be the load-failure text.
        assertFalse(AppDriver.texts(app.front()).contains("加载失败，请稍后重试"));
    }

    @Test
    public void theSquaresTestsListTheTestsAndTheUsersOfTheSameResult() throws Exception {
        UserReqProto.SaveDataRequest result = UserReqProto.SaveDataRequest.newBuilder().setKey("character").setType(1)
                .setValue("B").build();
        try (OtherUser alike = new OtherUser(backend, "同类")) {
            // The other user saves the same result first, so the app's user finds one user alike.
            assertEquals(0, alike.send(result));
            app = onTheSquare(backend.state().newUser());
            // Sent as the app's user once the app is up.
            RequestHelper.request(result).timeout(10, TimeUnit.SECONDS).blockingFirst();
            app.click(R.id.cl_test);
            MoreTestActivity tests = app.awaitFront(MoreTestActivity.class);
            RecyclerView list = tests.findViewById(R.id.recycler_view);
            RecyclerView users = tests.findViewById(R.id.ll_same_layout).findViewById(R.id.recycler_view);

            app.runUntil("the tests and the user alike", () -> rowsOf(list).size() == 1 && rowsOf(users).size() == 1);
            // on the host the screen's window takes no layout pass after it is shown: the list is laid out as a frame would
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 400, 800);
            assertEquals("性格测试", ((TestSubject) rowsOf(list).get(0)).getTitle());
            assertEquals("同类", ((UserProto.UserInfo2) rowsOf(users).get(0)).getNickName());
            // after the header of the users alike
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // `getOrDefault` covers the user having no recorded tests yet, until the server keeps
            // test "1".
            app.runUntil("the test opened and kept", () -> app.front() instanceof WebViewActivity
                    && HomeService.home(backend.state()).tests.getOrDefault(UserSession.getUserId(), new HashSet<>()).contains("1"));
        }
    }

    @Test
    public void aCommentJoinsTheMomentsDetailAndNotifiesItsAuthor() {
        MomentService.Moment moment = moments().publish("20001", content("早安"));
        // The detail screen loads the moment named by the "moment_id" extra.
        Intent intent = new Intent(App.getInstance(), DynamicDetailActivity.class).putExtra("moment_id", moment.id);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        TextView word = activity.findViewById(R.id.tv_word);
        // The moment must be loaded before the comment is typed.
        await(() -> "早安".equals(word.getText().toString()));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("早上好");
        activity.findViewById(R.id.tv_send).performClick();

        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("评论 1", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
        // The comment is kept on the server's moment, and a comment notice is sent to the author.
        assertEquals("早上好", moment.comments.get(0).getCommentVO().getWord());
        NotificationResponses.NotifyItem notice = moments().notices.get("20001").get(0);
        assertEquals(MomentService.NOTIFY_COMMENT, notice.getSourceType());
        assertEquals(viewerId, notice.getNoteUserInfo().getUserId());
    }

    @Test
    public void aUsersMomentsListHoldsOnlyTheirs() {
        moments().publish(viewerId, content("第一条"));
        moments().publish("20002", content("别人的"));
        moments().publish(viewerId, content("第二条"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so its list exists before
        // `findViewById`.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserDynamicFragment.newInstance(viewerId)).commitNow();

        List<SquareMomentEntity> rows = rows((RecyclerView) host.findViewById(R.id.recycler_view));
        await(() -> rows.size() == 2);
        // Only the viewer's two moments, newest first.
        assertEquals(Arrays.asList("第二条", "第一条"), words(rows));
    }

    @Test
    public void anotherUsersMomentsLoadTheirNextPageAtTheEnd() {
        String author = backend.state().newUser().userId;
        // one moment more than a page: the oldest comes with the second page
        for (int i = 0; i <= MomentService.PAGE_SIZE; i++) {
            moments().publish(author, content("第" + i + "条"));
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserDynamicFragment.newInstance(author)).commitNow();

        RecyclerView list = host.findViewById(R.id.recycler_view);
        List<SquareMomentEntity> rows = rows(list);
        await(() -> rows.size() == MomentService.PAGE_SIZE);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> rows.size() == MomentService.PAGE_SIZE + 1);
        // The extra row at index `PAGE_SIZE` is the oldest moment.
        assertEquals("第0条", rows.get(MomentService.PAGE_SIZE).getMomentVO().getWord());
    }

    @Test
    public void theSquareShowsTheNewestMoments() {
        moments().publish("20001", content("旧的"));
        moments().publish("20002", content("新的"));
        DynamicSquareActivity activity = Robolectric.buildActivity(DynamicSquareActivity.class).setup().get();

        List<SquareMomentEntity> rows = rows((RecyclerView) activity.findViewById(R.id.recycler_view));
        await(() -> rows.size() == 2);
        // The newer moment is listed first.
        assertEquals(Arrays.asList("新的", "旧的"), words(rows));
    }

    @Test
    public void moreTopicsListsTheTopicsAndHandsOnTheChosenOne() {
        Intent intent = new Intent(App.getInstance(), MoreTopicActivity.class).putExtra("selected_topic_id", "2");
        MoreTopicActivity activity = Robolectric.buildActivity(MoreTopicActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three topics. The chosen id "2" marks the row at position 1 as selected.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isSelected());
        Chosen chosen = new Chosen();
        // The subscriber is registered before the click and removed after it, so the topic must be
        // posted during `performClick`.
        EventBus.register(chosen);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        EventBus.unregister(chosen);
        assertEquals("今日心情", chosen.topic.getContent());
        // Choosing a topic posts it and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoMomentInTheSquaresFeedPlaysFullScreen() {
        moments().publish("20001", MomentProto.Content.newBuilder().setContType(5).setWord("看视频").setVideo("v1.mp4").build());
        MainActivity main = squareTab();
        await(() -> AppDriver.find(main.getWindow().getDecorView(), "看视频") != null);

        rowOf(AppDriver.find(main.getWindow().getDecorView(), "看视频")).findViewById(R.id.rl_video_layout).performClick();

        // The click starts the full-screen activity, which Robolectric records without building,
        // so it is built from the recorded intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FullVideoActivity.class.getName(), opened.getComponent().getClassName());
        FullVideoActivity video = Robolectric.buildActivity(FullVideoActivity.class, opened).setup().get();
        JzvdStd player = video.findViewById(R.id.jzvd_std);
        // The player's URL is the video base URL followed by the moment's file name.
        assertEquals(ServerConfig2.getVideoUrl() + "v1.mp4", player.jzDataSource.getCurrentUrl());
        assertTrue(player.state == Jzvd.STATE_PREPARING || player.state == Jzvd.STATE_PLAYING);
        video.findViewById(R.id.iv_page_back).performClick();
        assertTrue(video.isFinishing());
    }

    /** The main screen of the logged-on user (as the logon opens it), on the square's tab. */
    private static MainActivity squareTab() {
        // The "isLogon" extra marks the main screen as opened by the logon.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("isLogon", true)).setup().get();
        main.findViewById(R.id.ll_tab_square).performClick();
        // Waits until the square's view is in place.
        await(() -> main.findViewById(R.id.cl_test) != null);
        return main;
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View view) {
        // The view must lie inside a `RecyclerView` row, and the walk stops at the list's direct
        // child.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Public, like its subscribing method, so the event bus can call `onTopic`. It holds the last
     * topic posted.
     */
    public static class Chosen {
        TopicConfig topic;

        @Subscribe
        public void onTopic(TopicConfig topic) {
            this.topic = topic;
        }
    }

    private RecyclerView squareFeedOfANewUser() throws Exception {
        app = onTheSquare(backend.state().newUser());
        return squareFeed(app);
    }

    /** The user starts the app with its stored token and opens the square tab. */
    static AppDriver onTheSquare(State.User user) throws Exception {
        // the loader waits for the long link's status 4: this start connects it anew
        MarsServiceProxy2.disconnect();
        // The token is stored on the server and in the session, so the app logs on from its icon.
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        AppDriver app = new AppDriver().start();
        app.awaitFront(MainActivity.class);
        app.click(R.id.ll_tab_square);
        return app;
    }

    /** The square's feed, once shown. */
    static RecyclerView squareFeed(AppDriver app) throws Exception {
        // Assumes `onTheSquare` has already brought `MainActivity` to the front.
        MainActivity main = (MainActivity) app.front();
        app.runUntil("the square's feed", () -> feed(main) != null);
        return feed(main);
    }

    /**
     * Looks for a `DynamicFragment` with a created view inside the `SquareFragment`'s child
     * fragments. It returns null until one exists, and `squareFeed` keeps polling until then.
     */
    private static RecyclerView feed(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SquareFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof DynamicFragment && child.getView() != null) {
                        return child.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        return null;
    }

    private MomentService.Moments moments() {
        return MomentService.moments(backend.state());
    }

    /**
     * Content type 4 with a word, the same type the picture moment uses.
     */
    private static MomentProto.Content content(String word) {
        return MomentProto.Content.newBuilder().setContType(4).setWord(word).build();
    }

    /**
     * The adapter's loaded rows, untyped. `rows` gives the same list typed as moments.
     */
    private static List<?> rowsOf(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<SquareMomentEntity> rows(RecyclerView list) {
        return ((BaseQuickAdapter<SquareMomentEntity, ?>) list.getAdapter()).getData();
    }

    /**
     * The words in row order, so the order can be compared directly.
     */
    private static List<String> words(List<SquareMomentEntity> rows) {
        List<String> words = new ArrayList<>();
        for (SquareMomentEntity row : rows) {
            words.add(row.getMomentVO().getWord());
        }
        return words;
    }
}
