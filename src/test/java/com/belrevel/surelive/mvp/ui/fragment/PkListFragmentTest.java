/*
 * Seeds the server with two rooms, two PK records, star counts and MVP counts, then hosts the PK
 * list fragment in a bare activity and steps through its three tabs. Each tab switch reuses the
 * same RecyclerView, so every wait checks both the adapter's data size and that the laid-out rows
 * carry the new tab's views before they are read. The shared session is closed once, after all
 * tests.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserResult;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.HomeService;
import backend.PkService;
import backend.RoomFxService;

/**
 * The cross-room PK lists of a room (nothing in the build opens them; launched directly): its PK records, the
 * rooms by PK stars and the users by MVPs, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class PkListFragmentTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void showsTheRoomsRecordsThenTheRanks() throws Exception {
        WalletTestSession session = new WalletTestSession();
        HomeService.Home home = HomeService.home(session.backend.state());
        HomeService.Room mine = home.openRoom(session.userId, "夜听", 1);
        HomeService.Room other = home.openRoom(session.backend.state().newUser().userId, "星河", 1);
        RoomProto.RoomInfo2 otherInfo = RoomProto.RoomInfo2.newBuilder().setRoomId(other.roomId).setRoomName(other.name).build();
        PkService.Pk pk = PkService.pk(session.backend.state());
        // The win is added first and the loss second; the records tab must show them in that
        // order, with the win above the loss.
        pk.logsOf(mine.roomId).add(RoomResult.CrossRoomPkLog.newBuilder().setId("p2").setIsWin(1).setPkScore(880)
                .setTime("21:00").setRoom(otherInfo)
                .addMvps(UserResult.UserBase.newBuilder().setUserId(session.userId)).build());
        pk.logsOf(mine.roomId).add(RoomResult.CrossRoomPkLog.newBuilder().setId("p1").setIsWin(-1).setPkScore(120)
                .setTime("20:00").setRoom(otherInfo).build());
        // Twelve stars for the other room against three for this one put the other room at the top
        // of the ranks tab, while the header shows this room's own 3.
        RoomFxService.crossRoom(session.backend.state()).stars.put(other.roomId, 12);
        RoomFxService.crossRoom(session.backend.state()).stars.put(mine.roomId, 3);
        // These two counts appear as "x3" on the MVP row and as "x1" in the assist count.
        pk.mvps.put(session.userId, new int[]{3, 1});

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PkListFragment lists = PkListFragment.Companion.newInstance(mine.roomId, null);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lists).commitNow();
        RecyclerView rows = lists.getView().findViewById(R.id.recyclerView);
        // Waiting until no adapter updates are pending and at least two children exist means
        // getChildAt returns bound rows, not empty or stale ones.
        WalletTestSession.await(() -> rowsOf(rows) == 2 && !rows.hasPendingAdapterUpdates() && rows.getChildCount() >= 2);
        assertEquals("胜利", text(rows.getChildAt(0), R.id.tvPkStatus));
        assertEquals("失败", text(rows.getChildAt(1), R.id.tvPkStatus));

        lists.getView().findViewById(R.id.ivTabRanks).performClick();
        // Requiring the user-name view tells the rank rows apart from the record rows still shown
        // before the rebind.
        WalletTestSession.await(() -> rowsOf(rows) == 2 && !rows.hasPendingAdapterUpdates()
                && rows.getChildCount() >= 2 && rows.getChildAt(0).findViewById(R.id.txt_user_name) != null);
        assertEquals("星河", text(rows.getChildAt(0), R.id.txt_user_name));
        assertEquals("夜听", text(lists.getView(), R.id.tvRoomName));
        WalletTestSession.await(() -> "3".equals(text(lists.getView(), R.id.tv_s_level)));

        lists.getView().findViewById(R.id.ivTabMVP).performClick();
        WalletTestSession.await(() -> rowsOf(rows) == 1 && !rows.hasPendingAdapterUpdates()
                && rows.getChildCount() >= 1 && rows.getChildAt(0).findViewById(R.id.tvMVPScore) != null);
        assertEquals("x3", text(rows.getChildAt(0), R.id.tvMVPScore));
        assertEquals("x1", text(lists.getView(), R.id.tvAssistCount));
    }

    /**
     * Counts the adapter's data items, which can run ahead of the rows laid out on screen.
     */
    private static int rowsOf(RecyclerView rows) {
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
