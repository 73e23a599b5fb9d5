package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.fragment.MessageFragment;
import com.belrevel.surelive.mvp.ui.fragment.MineFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.SquareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.HomeService;
import backend.ProfileService;
import backend.State;

/**
 * The main screen: each tab shows its page (home first); the mine tab shows the user the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppDriver app;

    @After
    public void end() {
        if (app != null) {
            app.close();
        }
        MarsServiceProxy2.disconnect();
        // the next test's server knows nothing of this one's users
        Backend.get().reset();
    }

    @Test
    public void eachTabOpensItsPage() throws Exception {
        State.User user = Backend.start().state().newUser();
        user.sex = 2;
        start(user);
        MainActivity main = app.awaitFront(MainActivity.class);
        app.runUntil("home shown", () -> shown(main, RoomFragment.class));
        app.click(R.id.ll_tab_square);
        app.runUntil("square shown", () -> shown(main, SquareFragment.class));
        app.click(R.id.ll_tab_message);
        app.runUntil("messages shown", () -> shown(main, MessageFragment.class));
        app.click(R.id.ll_tab_mine);
        app.runUntil("mine shown", () -> shown(main, MineFragment.class));
        app.click(R.id.ll_tab_home);
        app.runUntil("home shown again", () -> shown(main, RoomFragment.class));
    }

    @Test
    public void theMineTabOpenedFirstShowsTheUsersFollowsAndMedalsAndOpensTheUsersPage() throws Exception {
        State state = Backend.start().state();
        State.User user = state.newUser();
        user.nickname = "小明";
        HomeService.home(state).follow(user.userId, state.newUser().userId);
        ProfileService.Profile profile = ProfileService.profiles(state).of(user.userId);
        profile.medals.put("M1", System.currentTimeMillis() + 3600 * 1000L);
        profile.usedMedals.add("M1");
        start(user);
        // the logon's user info has come before the tab is opened
        app.runUntil("the user's info loaded", () -> "小明".equals(AppSettings.getNickName()));

        app.click(R.id.ll_tab_mine);
        TextView follows = app.front().findViewById(R.id.tv_focus);
        RecyclerView medals = app.front().findViewById(R.id.rlv_medal);
        app.runUntil("one follow and one medal", () -> "1".equals(follows.getText().toString())
                && medals.getAdapter().getItemCount() == 1);
        app.click(R.id.rl_user_info);
        UserInfoActivity page = app.awaitFront(UserInfoActivity.class);
        assertEquals(user.userId, page.getIntent().getStringExtra("user_id"));
    }

    /** Starts the app from its icon with the user's token stored, as after an earlier sign-in. */
    private void start(State.User user) throws Exception {
        Backend.get().state().tokens.put("token-" + user.userId, user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("token-" + user.userId);
        app = new AppDriver().start();
    }

    /** Whether the only page shown is one of the type. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        boolean found = false;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                if (!type.isInstance(page)) {
                    return false;
                }
                found = true;
            }
        }
        return found;
    }
}
