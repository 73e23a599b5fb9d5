package com.belrevel.surelive.mvp.ui.activity;


import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        SignedIn.await(() -> "0".equals(fans.getText().toString()));
        starPage.findViewById(R.id.ll_follow).performClick();
        SignedIn.await(() -> "1".equals(fans.getText().toString()));

        TextView starFans = open(star).findViewById(R.id.tv_fans_num);
        TextView myFollows = open(me).findViewById(R.id.tv_follow_num);
        SignedIn.await(() -> "1".equals(starFans.getText().toString()) && "1".equals(myFollows.getText().toString()));
    }

    private static UserInfoActivity open(String userId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, new Intent(app, UserInfoActivity.class)
                .putExtra("user_id", userId).putExtra("start_from", 0)).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        SignedIn.await(() -> name.getText().length() > 0);
        return page;
    }
}
