package com.belrevel.surelive.mvp.ui.activity;

import static com.belrevel.surelive.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.HomeService;
import backend.ProfileService;

/** The level page, opened from the mine tab: the user's charm level and what the next one takes. */
@RunWith(RobolectricTestRunner.class)
public class LevelDescriptionActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theMineTabsLevelPageShowsTheCharmLevelAndTheWayToTheNext() throws Exception {
        String me = SignedIn.user("有魅力");
        ProfileService.Profile profile = ProfileService.profiles(Backend.get().state()).of(me);
        profile.charmLv = 2;
        profile.charm = 1000;
        // a user the user follows: the mine tab counts it once the user's data (with the id the level page is opened
        // with) has come
        HomeService.home(Backend.get().state()).follow(me, SignedIn.newUser("偶像"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getContext(), MainActivity.class).putExtra("isLogon", true)).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // the main screen reloads the user's data as it comes back to the front, now into the mine tab
        controller.pause().resume();
        SignedIn.await(() -> main.findViewById(R.id.tv_focus) != null
                && "1".equals(((TextView) main.findViewById(R.id.tv_focus)).getText().toString()));

        main.findViewById(R.id.ll_level).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(me, opened.getStringExtra("user_id"));
        LevelDescriptionActivity levels = Robolectric.buildActivity(LevelDescriptionActivity.class, opened).setup().get();
        AppDriver.find(levels.getWindow().getDecorView(), "魅力等级").performClick();

        // charm levels need level * level * 200: Lv.3 takes 1800, 800 more than the user's 1000
        SignedIn.await(() -> texts(levels).contains("当前等级 Lv.2") && texts(levels).contains("距离下一级还需800"));
    }
}
