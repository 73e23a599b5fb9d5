package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.MomentService;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerConfig2;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.ui.fragment.UserDynamicFragment;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The moments' other screens against the backend stand-in: a moment's detail and its comments,
 * one user's moments, the moment square, the list of all topics, a video moment played full screen
 * from the square's feed and the square's personality tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentScreensTest {
    private Backend backend;
    private String viewerId;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        viewerId = TopicDetailsActivityTest.logOnVisitor(backend);
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aCommentJoinsTheMomentsDetailAndNotifiesItsAuthor() {
        MomentService.Moment moment = moments().publish("20001", content("早安"));
        Intent intent = new Intent(App.getInstance(), DynamicDetailActivity.class).putExtra("moment_id", moment.id);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        TextView word = activity.findViewById(R.id.tv_word);
        await(() -> "早安".equals(word.getText().toString()));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("早上好");
        activity.findViewById(R.id.tv_send).performClick();

        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("评论 1", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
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
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, UserDynamicFragment.newInstance(viewerId)).commitNow();

        List<SquareMomentEntity> rows = rows((RecyclerView) host.findViewById(R.id.recycler_view));
        await(() -> rows.size() == 2);
        assertEquals(Arrays.asList("第二条", "第一条"), words(rows));
    }

    @Test
    public void theSquareShowsTheNewestMoments() {
        moments().publish("20001", content("旧的"));
        moments().publish("20002", content("新的"));
        DynamicSquareActivity activity = Robolectric.buildActivity(DynamicSquareActivity.class).setup().get();

        List<SquareMomentEntity> rows = rows((RecyclerView) activity.findViewById(R.id.recycler_view));
        await(() -> rows.size() == 2);
        assertEquals(Arrays.asList("新的", "旧的"), words(rows));
    }

    @Test
    public void moreTopicsListsTheTopicsAndHandsOnTheChosenOne() {
        Intent intent = new Intent(App.getInstance(), MoreTopicActivity.class).putExtra("selected_topic_id", "2");
        MoreTopicActivity activity = Robolectric.buildActivity(MoreTopicActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_select).isSelected());
        Chosen chosen = new Chosen();
        EventBus.register(chosen);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        EventBus.unregister(chosen);
        assertEquals("今日心情", chosen.topic.getContent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoMomentInTheSquaresFeedPlaysFullScreen() {
        moments().publish("20001", MomentProto.Content.newBuilder().setContType(5).setWord("看视频").setVideo("v1.mp4").build());
        MainActivity main = squareTab();
        await(() -> AppDriver.find(main.getWindow().getDecorView(), "看视频") != null);

        rowOf(AppDriver.find(main.getWindow().getDecorView(), "看视频")).findViewById(R.id.rl_video_layout).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FullVideoActivity.class.getName(), opened.getComponent().getClassName());
        FullVideoActivity video = Robolectric.buildActivity(FullVideoActivity.class, opened).setup().get();
        JzvdStd player = video.findViewById(R.id.jzvd_std);
        assertEquals(ServerConfig2.getVideoUrl() + "v1.mp4", player.getUrl());
        assertTrue(player.isPlaying());
        video.findViewById(R.id.iv_page_back).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theSquaresTestEntryListsThePersonalityTestsAndOpensOne() {
        MainActivity main = squareTab();
        main.findViewById(R.id.cl_test).performClick();

        MoreTestActivity tests = Robolectric.buildActivity(MoreTestActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = tests.findViewById(R.id.recycler_view);
        // the header (users of the same character) comes first, then the test
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View test = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("性格测试", ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        test.performClick();

        Intent opened = shadowOf(tests).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://api.app.example/h5/test.html", ((H5Entity) opened.getSerializableExtra("h5Entity")).getUrl());
    }

    /** The main screen of the logged-on user (as the logon opens it), on the square's tab. */
    private static MainActivity squareTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class).putExtra("isLogon", true)).setup().get();
        main.findViewById(R.id.ll_tab_square).performClick();
        await(() -> main.findViewById(R.id.cl_test) != null);
        return main;
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static class Chosen {
        TopicConfig topic;

        @Subscribe
        public void onTopic(TopicConfig topic) {
            this.topic = topic;
        }
    }

    private MomentService.Moments moments() {
        return MomentService.moments(backend.state());
    }

    private static MomentProto.Content content(String word) {
        return MomentProto.Content.newBuilder().setContType(4).setWord(word).build();
    }

    @SuppressWarnings("unchecked")
    private static List<SquareMomentEntity> rows(RecyclerView list) {
        return ((BaseQuickAdapter<SquareMomentEntity, ?>) list.getAdapter()).getData();
    }

    private static List<String> words(List<SquareMomentEntity> rows) {
        List<String> words = new ArrayList<>();
        for (SquareMomentEntity row : rows) {
            words.add(row.getMomentVO().getWord());
        }
        return words;
    }
}
