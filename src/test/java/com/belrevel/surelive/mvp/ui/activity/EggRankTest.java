/*
 * Seeds the backend with a user at contribution level 1 and one egg-smash win, starts the whole
 * app through AppDriver, and checks the message tab's egg rank and then the EggRankActivity list
 * it opens. The user id and token are stored before the app starts, so the loader goes to
 * MainActivity as that user. The tab is clicked only after the app has read the user's levels,
 * which the rank's display setting is compared with.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.PkService;
import backend.ProfileService;
import backend.State;

/**
 * The egg rank on the message tab: a user whose contribution level reaches the display setting sees the
 * latest egg smash win the server holds, in the mallet's message template; a tap lists the wins.
 */
@RunWith(RobolectricTestRunner.class)
public class EggRankTest {

    @After
    public void end() {
        // Runs after each test to end whatever the test signed in.
        SignedIn.end();
    }

    @Test
    public void messageTabShowsTheLatestEggWin() throws Exception {
        State state = Backend.start().state();
        State.User user = state.newUser();
        // Maps the token to the new user, so the token stored in UserSession below is accepted as
        // this user's.
        state.tokens.put("egg-token", user.userId);
        ProfileService.profiles(state).of(user.userId).contributeLv = 1;
        // Action 10, the gift name and amount 2 are what make up the expected description
        // 砸10锤获得玫瑰x2 checked on both screens.
        PkService.pk(state).eggWins.add(GoodsProto.SmashEggItem.newBuilder()
                .setUser(UserProto.UserInfo2.newBuilder().setUserId(user.userId).setNickName("阿乙")).setAction(10)
                .setEggType(1).setGiftId("G1").setGiftName("玫瑰").setGiftPrice(1).setGiftAmount(2)
                .setTime(System.currentTimeMillis()).build());
        UserSession.setUserId(user.userId);
        UserSession.setTickToken("egg-token");

        AppDriver app = new AppDriver().start();
        MainActivity main = app.awaitFront(MainActivity.class);
        // Waits until the level 1 seeded above has been read, before the tab is opened.
        app.runUntil("the user's levels read", () -> AppSettings.getContributeLv() == 1);
        app.click(R.id.ll_tab_message);
        // One wait for two things: the rank container is visible and the first rank view already
        // carries the win's text.
        app.runUntil("egg rank shown", () -> main.findViewById(R.id.fl_egg_rank).getVisibility() == View.VISIBLE
                && "砸10锤获得玫瑰x2".equals(text(main.findViewById(R.id.eggRankView1), R.id.tvDes)));
        assertEquals("阿乙", text(main.findViewById(R.id.eggRankView1), R.id.tvNickName));

        // Tapping the rank's root view opens EggRankActivity.
        app.click(R.id.ll_root_view);
        EggRankActivity list = app.awaitFront(EggRankActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // One child and no pending updates means the single seeded win has been bound.
        app.runUntil("the wins listed", () -> rows.getChildCount() == 1 && !rows.hasPendingAdapterUpdates());
        assertEquals("砸10锤获得玫瑰x2", text(rows.getChildAt(0), R.id.tvDes));
        app.close();
    }

    private static String text(View view, int id) {
        // Returns null while the container is not there yet, so a runUntil condition reads false
        // instead of throwing; the id must name a TextView.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }
}
