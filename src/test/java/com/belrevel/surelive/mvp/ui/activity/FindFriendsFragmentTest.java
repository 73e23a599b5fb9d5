/*
 * Seeds two rooms, one locked with a password and one with 50 extra members whose owner has posted
 * a text moment, then hosts FindFriendsFragment in a bare activity. It checks that the fuller room
 * is in the top row with its owner's moment as its line and a pin icon. It then finds the locked
 * room's row by id, clicks it and expects a refusal toast instead of entry.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import backend.HomeService;
import backend.MomentService;

import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomMomentData;
import com.belrevel.surelive.mvp.ui.fragment.FindFriendsAdapter;
import com.belrevel.surelive.mvp.ui.fragment.FindFriendsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The square's find-friends page (its tab is made by NewSquarePresenter, which nothing in the
 * build shows, so the page is hosted directly): open rooms with their owners' lines, the fullest
 * pinned first; a room with a password can't be entered from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsFragmentTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theFullestRoomIsPinnedAndALockedRoomIsNotEntered() throws Exception {
        SignedIn.user("找朋友的人");
        HomeService.Home home = HomeService.home(Backend.get().state());
        String lockedOwner = SignedIn.newUser("锁门的人");
        HomeService.Room locked = home.openRoom(lockedOwner, "锁着的房间", 2);
        // A password on the room makes it the locked one clicked at the end.
        locked.password = "1234";
        String fullOwner = SignedIn.newUser("热闹的人");
        HomeService.Room full = home.openRoom(fullOwner, "热闹的房间", 1);
        // Fifty guests make this room the fullest, so it should take row 0 even though it was
        // opened after the locked one.
        for (int i = 0; i < 50; i++) {
            full.members.add("guest" + i);
        }
        // This moment supplies the tv_content line on the full room's row.
        MomentService.moments(Backend.get().state()).publish(fullOwner,
                MomentProto.Content.newBuilder().setContType(4).setWord("快来聊天").build());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FindFriendsFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);

        // Waits for at least two rows, since the order can only be judged once both rooms are
        // loaded.
        SignedIn.await(() -> list.getAdapter().getItemCount() >= 2 && !list.hasPendingAdapterUpdates()
                && list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        assertEquals("热闹的房间", ((TextView) top.itemView.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("快来聊天", ((TextView) top.itemView.findViewById(R.id.tv_content)).getText().toString());
        // A drawable on iv_find_top marks the pinned row.
        assertNotNull(((ImageView) top.itemView.findViewById(R.id.iv_find_top)).getDrawable());

        // Only the top row's place is fixed, so the locked room's row is looked up by room id in
        // the adapter's data.
        List<RoomMomentData> rows = ((FindFriendsAdapter) list.getAdapter()).getData();
        int lockedRow = 0;
        // There is no bound check: if the locked room is not listed, get throws and the test
        // fails.
        while (!rows.get(lockedRow).getRoomId().equals(locked.roomId)) {
            lockedRow++;
        }
        // The row may lie off screen; scrolling lays it out so that a view holder exists to click.
        list.scrollToPosition(lockedRow);
        // A final copy of lockedRow, which the loop reassigns and a lambda therefore cannot
        // capture.
        int position = lockedRow;
        SignedIn.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        SignedIn.await(() -> "房间暂时无法进入".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
