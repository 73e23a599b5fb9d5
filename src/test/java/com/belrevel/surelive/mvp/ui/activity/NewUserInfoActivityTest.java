/*
 * Opens another user's older profile page and checks its moments list and its gift wall. The test
 * signs in a visitor, creates a second user, publishes one moment and records two gift kinds for
 * that user in the backend state, then builds NewUserInfoActivity with that user's id. Each wait
 * re-reads the live adapter data through rows, which finds the fragment of a given type and reads
 * the items behind its recycler_view. names turns gift rows into "name count" strings so a whole
 * order can be compared at once. Setting sort type 1 on the gift fragment must reorder the same
 * two rows.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import backend.Backend;
import backend.HomeService;
import backend.MomentService;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.moment.SquareMomentEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.ui.fragment.UserDynamicFragment;
import com.belrevel.surelive.mvp.ui.fragment.UserGiftFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewUserInfoActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theOlderProfileShowsTheUsersMomentsAndGiftWall() throws Exception {
        // The visitor is the account the page runs as, and star is the user whose profile it
        // opens.
        SignedIn.user("访客");
        String star = SignedIn.newUser("明星");
        // The moment goes straight into the backend state before the page exists, so the page's
        // first load already holds it.
        MomentService.moments(Backend.get().state()).publish(star, MomentProto.Content.newBuilder().setContType(4).setWord("你好").build());
        HomeService.Home home = HomeService.home(Backend.get().state());
        // Two gift kinds with counts 1 and 3, so the two sort orders put the rows in different
        // orders.
        home.receive(star, "G4", 1);
        home.receive(star, "G1", 3);

        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its fragments can attach
        // their views.
        NewUserInfoActivity page = Robolectric.buildActivity(NewUserInfoActivity.class, new Intent(app, NewUserInfoActivity.class)
                .putExtra("user_id", star).putExtra("start_from", 0)).setup().get();

        // rows is called again on every poll, because the fragment's view may not exist yet and
        // rows gives an empty list until it does.
        SignedIn.await(() -> NewUserInfoActivityTest.<SquareMomentEntity>rows(page, UserDynamicFragment.class).size() == 1);
        List<SquareMomentEntity> moments = rows(page, UserDynamicFragment.class);
        assertEquals("你好", moments.get(0).getMomentVO().getWord());

        // the gift wall: the most received first, then the dearest first
        SignedIn.await(() -> NewUserInfoActivityTest.<GiftListEntity>rows(page, UserGiftFragment.class).size() == 2);
        assertEquals(Arrays.asList("玫瑰 3", "蛋糕 1"), names(rows(page, UserGiftFragment.class)));
        // Every UserGiftFragment attached to the activity gets the new sort type.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserGiftFragment) {
                ((UserGiftFragment) fragment).setSortType(1);
            }
        }
        // No wait comes before this check, so setSortType must reorder the adapter's data within
        // the call itself.
        assertEquals(Arrays.asList("蛋糕 1", "玫瑰 3"), names(rows(page, UserGiftFragment.class)));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(NewUserInfoActivity page, Class<? extends Fragment> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
            }
        }
        return new ArrayList<>();
    }

    /**
     * For example, a gift named 玫瑰 with count 3 gives the string "玫瑰 3".
     */
    private static List<String> names(List<GiftListEntity> gifts) {
        List<String> names = new ArrayList<>();
        for (GiftListEntity gift : gifts) {
            names.add(gift.getGiftname() + " " + gift.getCount());
        }
        return names;
    }
}
