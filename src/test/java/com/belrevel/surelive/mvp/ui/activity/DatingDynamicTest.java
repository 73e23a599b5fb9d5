/*
 * Fills the dating feed's adapter through its presenter and checks the category each room gets.
 * Three other users open rooms. The signed-in user follows one of them and is followed by another,
 * and the third has no tie to the user. A plain FragmentActivity hosts a RecyclerView built in
 * code, and the view given to the presenter converts the rooms and sets them as the adapter's
 * data.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.Backend;
import backend.HomeService;

import com.belrevel.surelive.DatingDynamicContract;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.mvp.presenter.DatingDynamicPresenter;
import com.belrevel.surelive.mvp.ui.adapter.DatingDynamicAdapter;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating feed (nothing in the build shows it, so its presenter fills its adapter in a plain
 * list): the newest open rooms, each under its category by who follows whom.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingDynamicTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void roomsComeUnderTheirCategories() throws Exception {
        String userId = SignedIn.user("约会的人");
        HomeService.Home home = HomeService.home(Backend.get().state());
        String stranger = SignedIn.newUser("陌生人");
        String fan = SignedIn.newUser("粉丝");
        String idol = SignedIn.newUser("偶像");
        home.openRoom(stranger, "陌生人的房间", 1);
        home.openRoom(fan, "粉丝的房间", 1);
        home.openRoom(idol, "偶像的房间", 1);
        home.follow(userId, idol);
        home.follow(fan, userId);
        // The host activity only gives the list a window, so that its rows get bound and laid out.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        DatingDynamicAdapter adapter = new DatingDynamicAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        DatingDynamicPresenter presenter = new DatingDynamicPresenter(new DatingDynamicContract.View() {
            @Override
            public void showDynamics(RoomResult.RoomList rooms) {
                // the rows carry RoomInfo2's fields under the same numbers, as RoomModel reads them
                List<RoomProto.RoomInfo2> rows = new ArrayList<>();
                for (RoomResult.RoomInfo room : rooms.getListList()) {
                    try {
                        // Parses each RoomInfo's bytes again as a RoomInfo2. A parse failure is
                        // rethrown unchecked, since the callback cannot throw checked exceptions.
                        rows.add(RoomProto.RoomInfo2.parseFrom(room.toByteString()));
                    } catch (InvalidProtocolBufferException e) {
                        throw new IllegalStateException(e);
                    }
                }
                adapter.setNewData(rows);
            }
        });

        presenter.loadDynamics(1);

        // Waits until there are three rows and the third is bound, so row() finds a view holder at
        // each position checked.
        SignedIn.await(() -> adapter.getItemCount() >= 3 && !list.hasPendingAdapterUpdates()
                && list.findViewHolderForAdapterPosition(2) != null);
        // The expected order, idol then fan then stranger, is also the reverse of the order the
        // rooms were opened in.
        assertEquals("偶像 你关注的人", row(list, 0));
        assertEquals("粉丝 期待你上麦", row(list, 1));
        assertEquals("陌生人 你可能感兴趣的人", row(list, 2));
    }

    /**
     * Joins the row's nickname and category with a space. The holder must already be bound, which
     * the wait above ensures.
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_nickName)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.tv_category)).getText();
    }
}
