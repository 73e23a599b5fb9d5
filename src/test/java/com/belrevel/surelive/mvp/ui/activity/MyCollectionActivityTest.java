/*
 * A signed-in user favourites a hall that a second user opens, then follows the favourites entry
 * view into the collection list and removes the favourite from a row's long-press sheet. The
 * backend's home state is used directly, both to set up the room and to check that the user's
 * favourites end up empty. The user must be signed in before the model call, and SignedIn.end
 * clears the session after each test.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.app.view.MyLoveRoomLiveEntryView;
import com.belrevel.surelive.mvp.model.MyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.HomeService;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void favouriteHallIsListedFromTheEntryAndDroppedFromItsSheet() throws Exception {
        // me is the account whose favourites are checked at the end; the owner created next only
        // hosts the hall.
        String me = SignedIn.user("收藏者");
        HomeService.Home home = HomeService.home(Backend.get().state());
        String owner = SignedIn.newUser("厅主");
        HomeService.Room room = home.openRoom(owner, "收藏的厅", 1);
        // The owner enters the hall before it is favourited, so the hall is occupied when the
        // entry later asks how many favourites are open.
        home.enter(owner, room.roomId);
        // The favourite goes through the app's own model; the timeout makes a silent server fail
        // the test instead of hanging it.
        assertTrue(new MyModel().favourHall(room.roomId, true).timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().isSuccess());

        // the entry counts the open favourites and opens the list
        Activity host = Robolectric.setupActivity(Activity.class);
        // A bare host activity lets the intent the entry starts be read back from the host's
        // shadow.
        MyLoveRoomLiveEntryView entry = new MyLoveRoomLiveEntryView(host);
        entry.loadOnlineCount();
        // The entry stays hidden until its count has loaded.
        SignedIn.await(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals("1个房间正在开播", ((TextView) entry.findViewById(R.id.tv_count)).getText().toString());
        entry.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The captured intent is passed on, so the list starts with whatever extras the entry put
        // in it.
        MyCollectionActivity list = Robolectric.buildActivity(MyCollectionActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // All three conditions are needed: the count alone can be true before layout, when the
        // view holder for row 0 is still null.
        SignedIn.await(() -> rows.getAdapter().getItemCount() == 1 && !rows.hasPendingAdapterUpdates()
                && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("收藏的厅", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());

        row.performLongClick();
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消收藏").performClick();
        // Both the list and the server state must drop the hall.
        SignedIn.await(() -> rows.getAdapter().getItemCount() == 0 && home.favourites(me).isEmpty());
    }
}
