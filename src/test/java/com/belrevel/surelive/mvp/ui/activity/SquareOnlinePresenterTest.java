/*
 * Checks the square's online members in two ways. The first test runs the whole app, where a
 * second user kept online by OtherUser must appear after the 在线的人 tab is tapped. The second test
 * runs SquareOnlinePresenter alone, with a view written in the test, over a square seeded in the
 * Backend. Calls go in a fixed order there: reload first, then the view's onReloaded callback asks
 * for the members. After each test the long link is dropped, so the next test connects anew.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import backend.Backend;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.mvp.ui.activity.liveroom.OtherUser;
import backend.HomeService;

import com.belrevel.surelive.SquareOnlineContract;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;
import com.belrevel.surelive.mvp.presenter.SquareOnlinePresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The square's online members (nothing in the build opens their screen, so the presenter runs
 * with a view of the test's): the user comes on the square, and the list shows the others on it,
 * the newest first, without the user. The square's online page lists another user online.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareOnlinePresenterTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theSquaresOnlinePageListsTheUsersOnline() throws Exception {
        // try-with-resources closes the other user when the test ends, even if a wait or an
        // assertion fails.
        try (OtherUser online = new OtherUser(Backend.start(), "在线的阿乙")) {
            AppDriver app = MomentScreensTest.onTheSquare(Backend.get().state().newUser());
            // runUntil only checks the condition, so the tab is looked up again afterwards; find
            // returns null until the tab's text is in the window.
            app.runUntil("the online tab", () -> AppDriver.find(app.front().getWindow().getDecorView(), "在线的人") != null);
            AppDriver.find(app.front().getWindow().getDecorView(), "在线的人").performClick();

            app.runUntil("the user online listed", () -> AppDriver.texts(app.front()).contains("在线的阿乙"));
            app.close();
        }
    }

    @Test
    public void comingOnTheSquareListsTheOtherMembers() throws Exception {
        String viewerId = SignedIn.user("广场上的人");
        String first = SignedIn.newUser("先来的");
        String second = SignedIn.newUser("后来的");
        HomeService.Square square = HomeService.square(Backend.get().state());
        synchronized (square) {
            square.members.clear();
            // second comes ahead of first in the seeded list, so the expected order below differs
            // from the order the users were made in.
            square.members.addAll(Arrays.asList(second, first));
        }
        List<String> shown = new ArrayList<>();
        // A one-element array lets the anonymous view reach the presenter that is built around it,
        // since the view exists before the presenter reference does.
        SquareOnlinePresenter[] presenter = new SquareOnlinePresenter[1];
        presenter[0] = new SquareOnlinePresenter(new SquareOnlineContract.View2() {
            @Override
            public void showMembers(List<MemberInfoVo> members) {
                for (MemberInfoVo member : members) {
                    shown.add(member.getBase().getUserId());
                }
            }

            @Override
            public void onReloaded() {
                // Members are asked for only after the reload is reported, so they reflect the
                // square that the viewer has just joined.
                presenter[0].loadMembers(1, 3);
            }
        });

        presenter[0].reload();

        SignedIn.await(() -> !shown.isEmpty());
        // The reload puts the viewer at the head of the square's members, yet the shown list
        // leaves the viewer out and keeps second before first.
        assertEquals(viewerId, square.members.get(0));
        assertEquals(Arrays.asList(second, first), shown);
    }
}
