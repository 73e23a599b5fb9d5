/*
 * Seeds four VIP cards and one open room for a session user, shows the card fragment in a bare
 * activity, and follows its click into the card bag screen. The fragment must show three of the
 * four cards. The bag must list all four and mark the card whose room is open as live.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.activity.MyCarBagActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.HomeService;
import backend.WalletService;

/**
 * VIP cards: a user's page shows three of the cards the server holds; tapping them opens the card
 * bag, which lists them all with their rooms and marks the live one.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPCardFragmentTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void userPageShowsThreeCardsAndTheCardBagListsThemAll() throws Exception {
        WalletTestSession session = new WalletTestSession();
        // A900001 is given an open room named 夜听, which makes the first card the live one.
        HomeService.home(session.backend.state()).openRoom("A900001", "夜听", 1);
        WalletService.wallet(session.backend.state()).cards.put(session.userId, Arrays.asList(
                new WalletService.Card(3, "A900001", 5200, 800, 12), new WalletService.Card(2, "A900002", 900, 0, 3),
                new WalletService.Card(1, "A900003", 300, 0, 5), new WalletService.Card(1, "A900004", 100, 0, 7)));
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VIPCardFragment cards = new VIPCardFragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cards).commitNow();

        // The user id is set after the fragment is attached, and the card load is awaited below.
        cards.setUserId(session.userId);

        RecyclerView shown = cards.getView().findViewById(R.id.recycler_view);
        WalletTestSession.await(() -> shown.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, cards.getView().getVisibility());

        cards.getView().performClick();
        // The click's intent is captured rather than followed, then used to build the bag screen
        // so that its extras reach it.
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(MyCarBagActivity.class.getName(), open.getComponent().getClassName());
        MyCarBagActivity bag = Robolectric.buildActivity(MyCarBagActivity.class, open).setup().get();
        RecyclerView list = bag.findViewById(R.id.recycler_view);
        // Requiring four laid-out children as well lets the getChildAt calls below read bound
        // rows.
        WalletTestSession.await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        View live = list.getChildAt(0);
        assertEquals("夜听", ((TextView) live.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_living).getVisibility());
        // No room was opened for the second card's room, so its live mark is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_living).getVisibility());
        assertTrue(bag.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
    }
}
