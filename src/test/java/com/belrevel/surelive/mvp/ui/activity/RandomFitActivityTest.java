/*
 * Starts a random voice match from the square's random view and likes the card it shows. A visitor
 * is logged on through TopicDetailsActivityTest, and a second user publishes one voice moment. A
 * SquareRandomView inside a bare FragmentActivity starts RandomFitActivity, and the test builds
 * that activity from the same intent. Once the card shows the singer's name and duration, a tap on
 * like must follow the singer, add the visitor to the moment's likers and show the empty view.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.mvp.ui.activity.TopicDetailsActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.HomeService;
import backend.MomentService;
import backend.State;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.fragment.SquareRandomView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The random voice match, opened from the square's random view: a voice card of another user;
 * liking it follows its owner and likes the voice, and a card is handed out once.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomFitActivityTest {

    /**
     * Runs once after all of the class's tests, not after each one.
     */
    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void likingAVoiceCardFollowsItsOwnerAndLeavesNoMoreCards() throws Exception {
        Backend backend = Backend.start();
        String viewerId = TopicDetailsActivityTest.logOnVisitor(backend);
        State.User singer = backend.state().newUser();
        singer.nickname = "唱歌的人";
        // The duration of 12 is what the card must later show as "12″".
        MomentService.Moment voice = MomentService.moments(backend.state()).publish(singer.userId, MomentProto.Content.newBuilder().setContType(3)
                .setVoice("v1.mp3").setVoiceDuration(12).build());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SquareRandomView randomView = new SquareRandomView(host);
        randomView.findViewById(R.id.start_random).performClick();
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds it itself from this intent.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RandomFitActivity.class.getName(), opened.getComponent().getClassName());

        RandomFitActivity activity = Robolectric.buildActivity(RandomFitActivity.class, opened).setup().get();
        TextView nickName = activity.findViewById(R.id.tv_nick_name);
        await(() -> "唱歌的人".equals(nickName.getText().toString()));
        assertEquals("12″", ((TextView) activity.findViewById(R.id.tv_voice_duration)).getText().toString());

        activity.findViewById(R.id.tv_like).performClick();

        // Three separate waits, because the follow, the like and the empty view can each arrive at
        // a different time.
        await(() -> HomeService.home(backend.state()).followed(viewerId).contains(singer.userId));
        await(() -> voice.likers.contains(viewerId));
        await(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
