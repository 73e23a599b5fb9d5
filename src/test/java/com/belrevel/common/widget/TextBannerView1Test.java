/*
 * Puts a TextBannerView1 with two lines in an activity and taps its inner ViewFlipper before and
 * after advancing the clock. Each tap must report the text and index of the line shown at that
 * moment.
 */
package com.belrevel.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The hour-rank banner turns its lines and reports the line shown when tapped. */
@RunWith(RobolectricTestRunner.class)
public class TextBannerView1Test {

    @Test
    public void tapReportsTheLineShown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextBannerView1 banner = new TextBannerView1(activity);
        activity.setContentView(banner);
        final String[] tapped = new String[1];
        final int[] index = {-1};
        banner.setItemOnClickListener((text, i) -> {
            tapped[0] = text;
            index[0] = i;
        });
        banner.setDatas(Arrays.asList("小时榜第一", "小时榜第二"));
        ViewFlipper flipper = (ViewFlipper) banner.getChildAt(0);

        // Reads the starting child rather than assuming 0.
        int first = flipper.getDisplayedChild();
        flipper.performClick();
        assertEquals(first, index[0]);
        assertEquals(((TextView) flipper.getCurrentView()).getText().toString(), tapped[0]);

        // Advancing the main looper by 3.1 seconds is expected to turn the banner once, so with
        // two lines the shown index becomes 1 - first, for example 0 becoming 1.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        flipper.performClick();
        assertEquals(1 - first, index[0]);
        assertEquals(((TextView) flipper.getCurrentView()).getText().toString(), tapped[0]);
    }
}
