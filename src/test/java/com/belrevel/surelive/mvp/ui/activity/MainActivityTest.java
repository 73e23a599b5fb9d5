package com.belrevel.surelive.mvp.ui.activity;

import android.support.v4.app.Fragment;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.ui.fragment.MessageFragment;
import com.belrevel.surelive.mvp.ui.fragment.MineFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.SquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/** The main screen's tabs: each tap shows its page (home first). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabOpensItsPage() throws Exception {
        State.User user = Backend.start().state().newUser();
        user.sex = 2;
        Backend.get().state().tokens.put("tabs-token", user.userId);
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("tabs-token");

        AppDriver app = new AppDriver().start();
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
        app.close();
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
