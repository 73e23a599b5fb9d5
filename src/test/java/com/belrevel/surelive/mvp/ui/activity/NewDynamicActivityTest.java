package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.Backend;
import backend.MomentService;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Publishing a moment against the backend stand-in: a text becomes the newest moment of its
 * author; an empty text is refused on the screen and never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDynamicActivityTest {
    private Backend backend;
    private String userId;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        userId = TopicDetailsActivityTest.logOnVisitor(backend);
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aPublishedTextIsTheNewestMoment() {
        NewDynamicActivity activity = Robolectric.buildActivity(NewDynamicActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天天气真好");

        activity.findViewById(R.id.tv_publish).performClick();

        List<MomentService.Moment> moments = MomentService.moments(backend.state()).moments;
        TopicDetailsActivityTest.await(() -> !moments.isEmpty() && activity.isFinishing());
        assertEquals(userId, moments.get(0).userId);
        assertEquals(4, moments.get(0).content.getContType());
        assertTrue(moments.get(0).content.getWord().length() > 0);
    }

    @Test
    public void anEmptyTextIsRefused() {
        NewDynamicActivity activity = Robolectric.buildActivity(NewDynamicActivity.class).setup().get();

        activity.findViewById(R.id.tv_publish).performClick();

        TopicDetailsActivityTest.await(() -> "发布内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MomentService.moments(backend.state()).moments.isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
