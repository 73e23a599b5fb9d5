/*
 * Checks the medal screen's rules against the backend: an expired medal cannot be worn, at most
 * three can be worn, and the worn ones are saved when the screen is left. The test first opens the
 * screen with M4 expired, then closes it, renews M4 and opens a fresh screen. The h1600dp
 * qualifier gives a screen tall enough for all four rows to be laid out as child views, which
 * `await` and `click` depend on.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MedalActivityTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void expiredMedalAndFourthMedalAreRefusedAndThreeAreSaved() throws Exception {
        String userId = SignedIn.user("勋章");
        ProfileService.Profiles profiles = ProfileService.profiles(Backend.get().state());
        profiles.giveMedal(userId, "M1", DAY);
        profiles.giveMedal(userId, "M2", DAY);
        profiles.giveMedal(userId, "M3", DAY);
        // M4 is given with a negative day and is the fourth row (index 3), which is clicked to get
        // the expiry toast.
        profiles.giveMedal(userId, "M4", -DAY);

        ActivityController<MedalActivity> controller = Robolectric.buildActivity(MedalActivity.class).setup();
        click(await(controller.get()), 3);
        assertEquals("勋章已过期", ShadowToast.getTextOfLatestToast());
        // The first screen is destroyed so that the next one reloads the medals after M4 is
        // renewed.
        controller.pause().stop().destroy();

        profiles.giveMedal(userId, "M4", DAY);
        controller = Robolectric.buildActivity(MedalActivity.class).setup();
        RecyclerView list = await(controller.get());
        for (int i = 0; i < 4; i++) {
            click(list, i);
        }
        // The first three clicks wear M1 to M3, and the fourth is refused.
        assertEquals("最多只能佩戴3个勋章", ShadowToast.getTextOfLatestToast());

        controller.get().findViewById(R.id.iv_back).performClick();
        // Going back sends the worn list, and the server keeps it in the order the medals were
        // clicked.
        SignedIn.await(() -> profiles.of(userId).usedMedals.size() == 3);
        assertEquals(Arrays.asList("M1", "M2", "M3"), profiles.of(userId).usedMedals);
    }

    private static RecyclerView await(MedalActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both conditions are needed: `click` indexes laid-out child views, not adapter positions.
        SignedIn.await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return list;
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        list.getChildAt(position).performClick();
        // The condition is always true, so the call only gives the click's queued work one pass of
        // `SignedIn.await` before the next click.
        SignedIn.await(() -> true);
    }
}
