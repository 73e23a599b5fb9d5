package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveRing2ActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void comingToTheRingShowsWhoIsThereAndCloseLeavesIt() throws Exception {
        SignedIn.user("心动");
        LoveRing2Activity ring = Robolectric.setupActivity(LoveRing2Activity.class);
        TextView online = ring.findViewById(R.id.tvOnlineNum);
        SignedIn.await(() -> online.getText().length() > 0);
        assertEquals("当前在线用户：1", online.getText().toString());

        ring.findViewById(R.id.ivClose).performClick();
        SignedIn.await(ring::isFinishing);
    }
}
