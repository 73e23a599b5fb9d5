/*
 * Tests UserInfoActivity with a user signed in through SignedIn. In the first test, following
 * another user raises the counts on new profile pages for both users. In the second, going from
 * MainActivity to the profile and back five times leaves the IM login and the app session in
 * place. Activities are driven by hand with Robolectric controllers, so each round trip's
 * lifecycle order is the test's own. open builds a profile page for a user id and waits until its
 * name is filled in.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belrevel.surelive.App;
import com.belrevel.surelive.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ImService;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void followingAUserCountsOneFanForItAndOneFollowForMe() throws Exception {
        String me = SignedIn.user("粉丝");
        String star = SignedIn.newUser("明星");

        UserInfoActivity starPage = open(star);
        TextView fans = starPage.findViewById(R.id.tv_fans_num);
        // Waiting for 0 fans makes sure the page has loaded before the follow click.
        SignedIn.await(() -> "0".equals(fans.getText().toString()));
        starPage.findViewById(R.id.ll_follow).performClick();
        SignedIn.await(() -> "1".equals(fans.getText().toString()));

        // New pages load the counts again, so the star's fans and the follower's follows must both
        // read 1 there.
        TextView starFans = open(star).findViewById(R.id.tv_fans_num);
        TextView myFollows = open(me).findViewById(R.id.tv_follow_num);
        SignedIn.await(() -> "1".equals(starFans.getText().toString()) && "1".equals(myFollows.getText().toString()));
    }

    @Test
    public void aUserWhoOpensTheProfileAndComesBackFiveTimesStaysSignedIn() throws Exception {
        String me = SignedIn.user("常在");
        String friend = SignedIn.newUser("老朋友");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getContext(), MainActivity.class).putExtra("isLogon", true)).setup();
        // The mine tab shows the user's nickname once loaded; the loop then taps the user info row
        // on that tab.
        main.get().findViewById(R.id.ll_tab_mine).performClick();
        SignedIn.await(() -> main.get().findViewById(R.id.tv_nickName) != null
                && "常在".equals(((TextView) main.get().findViewById(R.id.tv_nickName)).getText().toString()));

        for (int i = 0; i < 5; i++) {
            // The click only records the intent in Robolectric, so the test builds
            // UserInfoActivity itself from getNextStartedActivity after pausing and stopping main.
            main.get().findViewById(R.id.rl_user_info).performClick();
            main.pause().stop();
            ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            TextView name = profile.get().findViewById(R.id.tv_name);
            SignedIn.await(() -> "常在".equals(name.getText().toString()));
            // After back, the profile pauses, main restarts and resumes, and only then is the
            // profile stopped and destroyed.
            profile.get().onBackPressed();
            profile.pause();
            main.restart().resume();
            profile.stop().destroy();
            // After each round trip the IM login must still be this user.
            SignedIn.await(() -> me.equals(TIMManager.getInstance().getLoginUser()));
        }

        // still signed in: a text of another user reaches the IM session, and nothing sent the user to sign in again
        Backend.get().state().of(ImService.Im.class, ImService.Im::new).system(friend, me, "还在吗");
        // A system text from friend to me is put through the Backend's IM; its arrival as the last
        // message of the C2C conversation with friend shows the IM session is live.
        SignedIn.await(() -> TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend).getLastMsg() != null);
        assertFalse(main.get().isFinishing());
        assertNotEquals("你已在另外一台设备登录!", ShadowToast.getTextOfLatestToast());
        main.pause().stop().destroy();
    }

    private static UserInfoActivity open(String userId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class)
                .putExtra("user_id", userId).putExtra("start_from", 0)).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        // A non-empty name shows the page has loaded, so callers can read its counts next.
        SignedIn.await(() -> name.getText().length() > 0);
        return page;
    }
}
