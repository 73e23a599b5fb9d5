/*
 * Checks the room's lists: online members in their own screen and in the live room's drawer,
 * drawer paging in a bare fragment host, removing a manager, and random matching's cards. Each
 * test starts a fresh backend and signs the app's user in. Users made with OtherUser are closed by
 * try-with-resources, as the class has no @After. The local await drives both the main looper's
 * clock and real time, so simulated delays and background network threads both move on. The
 * helpers find the home tab's recommended page, a room's laid-out row, and text anywhere in a view
 * tree.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RequestHelper;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.RoomManagerModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.user.MemberInfoVo;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.RandomMatchingActivity;
import com.belrevel.surelive.mvp.ui.activity.RoomManagerActivity;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.mvp.ui.fragment.OnlineMemberFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomTypeFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.HomeService;
import backend.RoomService;
import backend.State;

/**
 * The room's lists against the backend stand-in: a room's online members (in its drawer, from the start), its
 * managers (one removed by the owner),
 * and random matching's cards of other users.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomListsTest {
    private Backend backend;
    private String me;

    @Before
    public void logOn() throws Exception {
        backend = Backend.start();
        me = OtherUser.signInTheApp(backend, false);
        // The session's id is set to the signed-in user, so screens reading the session see this
        // user.
        UserSession.setUserId(me);
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void onlineMembersListsWhoIsInTheRoomAndClosesOnTheUserCardsEvent() throws Exception {
        // Java closes the two resources in reverse order: the guest first, then the owner.
        try (OtherUser owner = new OtherUser(backend, "房主"); OtherUser guest = new OtherUser(backend, "听众")) {
            assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            // Room ids equal owner ids in these tests, because each owner enters the room keyed by
            // their own user id.
            Intent intent = new Intent(App.getInstance(), OnlineMembersActivity.class).putExtra("roomId", owner.userId);
            OnlineMembersActivity members = Robolectric.buildActivity(OnlineMembersActivity.class, intent).setup().get();
            RecyclerView list = members.findViewById(R.id.recycler_view);

            // Only the owner and the guest entered, so exactly two rows, one showing each name.
            await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2
                    && shows(list, "房主") && shows(list, "听众"));

            EventBus.post(new EventMessage<>("xiaohui_online"));
            // The posted event must finish the screen; the wait checks isFinishing.
            await(members::isFinishing);
        }
    }

    @Test
    public void onlineMembersPulledToRefreshListEachMemberOnce() throws Exception {
        try (OtherUser owner = new OtherUser(backend, "房主"); OtherUser guest = new OtherUser(backend, "听众")) {
            assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            Intent intent = new Intent(App.getInstance(), OnlineMembersActivity.class).putExtra("roomId", owner.userId);
            OnlineMembersActivity members = Robolectric.buildActivity(OnlineMembersActivity.class, intent).setup().get();
            // rows holds the list object the adapter had at this moment; the later checks read
            // this same object.
            List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) members.findViewById(R.id.recycler_view)).getAdapter()).getData();
            await(() -> rows.size() == 2);
            // A copy of the first rows, kept so that rows can be compared by identity after the
            // refresh.
            List<Object> first = new ArrayList<>(rows);

            ((SmartRefreshLayout) members.findViewById(R.id.refresh_layout)).autoRefresh();
            // the reloaded page has come once a member it brought is listed
            await(() -> rows.stream().anyMatch(row -> first.stream().noneMatch(old -> old == row)));
            // After the reload the list still has two rows, so a refresh that appends members
            // twice fails here.
            assertEquals(2, rows.size());
        }
    }

    @Test
    public void theMembersDrawerListsEachMemberOnce() throws Exception {
        try (OtherUser owner = new OtherUser(backend, "甲房主"); OtherUser guest = new OtherUser(backend, "小红")) {
            assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            owner.joinGroup(owner.userId);
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
            // the app started as a device starts it, with the user's token stored
            MarsServiceProxy2.disconnect();
            backend.state().tokens.put("token-" + me, me);
            UserSession.setTickToken("token-" + me);
            AppDriver app = new AppDriver().start();
            try {
                // the owner's room tapped in the home tab's recommended list
                MainActivity main = app.awaitFront(MainActivity.class);
                RecyclerView rooms = recommended(main).getView().findViewById(R.id.recycler_view);
                // A one-element array lets the lambda hand back the row it found, since lambdas
                // capture only effectively final locals.
                View[] row = new View[1];
                app.runUntil("the owner's room listed", () -> (row[0] = roomRow(rooms, owner.userId)) != null);
                row[0].performClick();
                LiveRoomActivity room = app.awaitFront(LiveRoomActivity.class);
                app.runUntil("in the room", () -> room.getMicOperator().getCount() == RoomService.SEATS);

                room.findViewById(R.id.ll_online_member).performClick();
                DrawerLayout drawers = room.findViewById(R.id.drawer_layout);
                List<String> names = new ArrayList<>();
                // Names are read from the adapter's data rather than the views, so rows below the
                // drawer count as well.
                app.runUntil("the members listed", () -> {
                    // Robolectric draws no frames: the drawer's slide is stepped as each frame would step it
                    drawers.computeScroll();
                    names.clear();
                    // The drawer's list is null until its fragment has inflated; an empty list
                    // just keeps the wait going.
                    RecyclerView members = room.findViewById(R.id.left_slide).findViewById(R.id.recycler_view);
                    // the rows of the list, those below the drawer's height too
                    for (Object member : members == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) members.getAdapter()).getData()) {
                        names.add(((MemberInfoVo) member).getBase().getNickName());
                    }
                    return names.size() >= 3;
                });
                // The wait stops at three names or more, and equality with these three then also
                // rules out a fourth, duplicate row and checks the order.
                assertEquals(Arrays.asList("小明", "甲房主", "小红"), names);
            } finally {
                app.close();
            }
        }
    }

    @Test
    public void theMembersDrawerListsTheMembersPastItsFirstPage() throws Exception {
        HomeService.Home home = HomeService.home(backend.state());
        String owner = backend.state().newUser().userId;
        home.openRoom(owner, "大房间", 1);
        // 22 members: the first page brings 21 of them (with the user's own row, 22 rows), the next the last one
        home.enter(owner, owner);
        for (int i = 1; i < 22; i++) {
            home.enter(backend.state().newUser().userId, owner);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnlineMemberFragment drawer = OnlineMemberFragment.newInstance(owner, owner);
        // commitNow attaches the fragment synchronously, so its view exists on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        drawer.updateRoom(owner, owner, false, 0);
        RecyclerView list = drawer.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // 22 rows before paging.
        await(() -> rows.getData().size() == 22);

        // Scrolling to the last row makes the list ask for its next page, which adds the one
        // member left: 23 rows.
        list.scrollToPosition(rows.getItemCount() - 1);
        await(() -> rows.getData().size() == 23);
    }

    @Test
    public void theOwnerRemovesAManagerFromTheManagersList() throws Exception {
        // The app's user enters their own room through the app's request path; the room id is that
        // user's id.
        assertTrue(RequestHelper.request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build())
                .blockingFirst().isSuccess());
        try (OtherUser guest = new OtherUser(backend, "小红")) {
            assertEquals(0, guest.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(me).build()));
            assertTrue(new RoomManagerModel().setManager(me, guest.userId, 3).blockingFirst().isSuccess());
            Intent intent = new Intent(App.getInstance(), RoomManagerActivity.class).putExtra("roomId", me);
            RoomManagerActivity managers = Robolectric.buildActivity(RoomManagerActivity.class, intent).setup().get();
            RecyclerView list = managers.findViewById(R.id.rv_managers);
            await(() -> shows(list, "小红"));

            // Removes the only listed manager through the button on the list's first row.
            list.getChildAt(0).findViewById(R.id.iv_remove_manager).performClick();

            // The removal shows both as an empty adapter and as the visible empty view.
            await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                    && managers.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void randomMatchingShowsOtherUsersAndStartsAChatWithOne() throws Exception {
        State.User other = backend.state().newUser();
        other.nickname = "路人甲";
        RandomMatchingActivity matching = Robolectric.buildActivity(RandomMatchingActivity.class).setup().get();
        ViewPager pager = matching.findViewById(R.id.pager_matching);
        // Waits until the pager has cards and has laid out at least one page.
        await(() -> pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);

        View card = pager.getChildAt(0);
        card.findViewById(R.id.tv_chat).performClick();

        Intent chat = shadowOf(matching).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must be with another user, never with the signed-in one.
        assertTrue(!me.equals(chat.getStringExtra("identify")));
        String name = ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
        // The card's name matches the backend's nickname for the user the chat opened with, so the
        // card and the chat refer to the same person.
        assertEquals(name, backend.state().users.get(chat.getStringExtra("identify")).nickname);
    }

    /**
     * Searches the activity's fragments for a RoomFragment, then its child pages for the one with
     * type id 0; if none is found, the test fails.
     */
    private static RoomTypeFragment recommended(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment instanceof RoomFragment ? fragment.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (page instanceof RoomTypeFragment && ((RoomTypeFragment) page).getTypeId() == 0) {
                    return (RoomTypeFragment) page;
                }
            }
        }
        throw new AssertionError("no recommended page");
    }

    /** The laid-out row of the room in the list (scrolled to), or null. */
    private static View roomRow(RecyclerView list, String roomId) {
        // Adapter positions count the header views: with one header, a room at data index 2 sits
        // at position 3.
        BaseQuickAdapter<?, ?> rooms = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < rooms.getData().size(); i++) {
            if (roomId.equals(((RoomInfoEntity) rooms.getData().get(i)).getRoomId())) {
                list.scrollToPosition(i + rooms.getHeaderLayoutCount());
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i + rooms.getHeaderLayoutCount());
                // The row is null until the list has laid it out after the scroll; runUntil keeps
                // calling until it appears.
                return row == null ? null : row.itemView;
            }
        }
        return null;
    }

    /**
     * A depth-first search for text contained in any TextView of the tree, substrings included.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, its clock moving on, until the condition holds (AppDriver.LIMIT_MS at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is measured in wall-clock time, because each round also sleeps for real.
        long until = System.currentTimeMillis() + AppDriver.LIMIT_MS;
        // A condition that already holds returns at once, with no idling.
        while (!condition.getAsBoolean()) {
            assertTrue("waited " + AppDriver.LIMIT_MS + " ms", System.currentTimeMillis() < until);
            // Each round moves the main looper's clock 20 ms, then sleeps 20 ms so background
            // threads can deliver their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
