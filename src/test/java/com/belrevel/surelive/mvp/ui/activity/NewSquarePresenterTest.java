package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import backend.Backend;
import backend.HomeService;

import com.belrevel.surelive.NewSquareContract;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.ui.fragment.FindFriendsFragment;
import com.belrevel.surelive.mvp.ui.fragment.NewSquarePresenter;
import com.belrevel.surelive.mvp.ui.fragment.OnlineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The square as the public configs shape it (nothing in the build shows this square, so the
 * presenter runs with a view of the test's): its tabs from config 72 ("3&1": the online users, then
 * find friends), and the owner of the room the user is in may speak on its public screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewSquarePresenterTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theTabsFollowTheConfigAndARoomOwnerMaySpeak() throws Exception {
        String userId = SignedIn.user("开房的人");
        HomeService.Home home = HomeService.home(Backend.get().state());
        home.openRoom(userId, "我的房间", 1);
        home.enter(userId, userId);
        List<String> titles = new ArrayList<>();
        List<Fragment> tabs = new ArrayList<>();
        Boolean[] canPublic = new Boolean[1];
        NewSquarePresenter presenter = new NewSquarePresenter(new NewSquareContract.View() {
            @Override
            public void setTabs(String[] names, ArrayList<Fragment> fragments) {
                titles.addAll(java.util.Arrays.asList(names));
                tabs.addAll(fragments);
            }

            @Override
            public void setCanPublic(boolean can) {
                canPublic[0] = can;
            }

            @Override
            public void setBanner(List<SquareBanner> banners) {
            }
        });

        presenter.quearyTab();
        presenter.checkCanPublic();

        SignedIn.await(() -> !titles.isEmpty() && canPublic[0] != null);
        assertArrayEquals(new String[]{"在线的人", "寻友推荐"}, titles.toArray());
        assertTrue(tabs.get(0) instanceof OnlineFragment);
        assertTrue(tabs.get(1) instanceof FindFriendsFragment);
        assertEquals(Boolean.TRUE, canPublic[0]);
    }
}
