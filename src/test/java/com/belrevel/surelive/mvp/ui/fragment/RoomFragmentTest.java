/*
 * Exercises the home tab of MainActivity against the backend. Each test seeds users, rooms, gifts,
 * follows or red packets through HomeService, starts the app already signed in by a stored token,
 * and polls the UI with runUntil until the expected state shows. Rooms are named with a
 * per-instance tag, so rooms left in the backend by earlier tests are filtered out when lists are
 * read. start must run before any helper, because it creates the backend and the signed-in user.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.ChannelRoomDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RedPacketDialog;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.ui.activity.FollowAndFansActivity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.RankingListActivity;
import com.belrevel.surelive.mvp.ui.activity.RedPacketCenterActivity;
import com.belrevel.surelive.mvp.ui.activity.SearchActivity;
import com.belrevel.surelive.mvp.ui.activity.liveroom.LiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.HomeService;
import backend.State;

/**
 * The home tab (RoomFragment in MainActivity, reached from the start with a stored token) against
 * the backend stand-in: the room pages by type, banners and boards, a room entered by a tap, search
 * and the rankings, the red packet offered when the channel room's invitation is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFragmentTest {
    private Backend backend;
    private HomeService.Home home;
    private AppDriver app;
    /**
     * Set by openHome; null until the app has created the home tab.
     */
    private RoomFragment roomTab;
    /** Names of this test's own rooms (earlier tests' rooms stay in the stand-in). */
    private final String tag = "T" + System.nanoTime() % 100000;

    /**
     * Drops any connection left by an earlier test before the backend starts. It then writes the
     * same token into the server's token table and the local session, so the app starts signed in
     * and reaches MainActivity.
     */
    @Before
    public void start() throws Exception {
        MarsServiceProxy2.disconnect();
        backend = Backend.start();
        home = HomeService.home(backend.state());
        State.User me = user("我");
        backend.state().tokens.put("token-" + me.userId, me.userId);
        UserSession.setUserId(me.userId);
        UserSession.setTickToken("token-" + me.userId);
    }

    @After
    public void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    private State.User user(String nickname) {
        State.User user = backend.state().newUser();
        user.nickname = nickname;
        user.sex = 1;
        return user;
    }

    /** A room of a new owner, with the owner and others in it. */
    private HomeService.Room room(String name, int type, int members) {
        // Each room gets a new owner whose nickname is the room name plus 主, so the owner's name
        // also carries the tag.
        State.User owner = user(name + "主");
        HomeService.Room room = home.openRoom(owner.userId, name, type);
        home.enter(owner.userId, room.roomId);
        // The owner counts as the first member, so members of 3 means the owner plus two
        // listeners, each a fresh user.
        for (int i = 1; i < members; i++) {
            home.enter(user("听众").userId, room.roomId);
        }
        return room;
    }

    /**
     * Scans MainActivity's fragments for the home tab, then waits until the room types have
     * loaded, since page lookups and the pager switch depend on them.
     */
    private MainActivity openHome() throws Exception {
        app = new AppDriver().start();
        MainActivity main = app.awaitFront(MainActivity.class);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomFragment) {
                roomTab = (RoomFragment) fragment;
            }
        }
        app.runUntil("room types", () -> roomTab != null && roomTab.getRoomTypes() != null);
        return main;
    }

    /**
     * Returns null while the page for that type has not been created yet; roomsOf treats null as
     * an empty list, so polls can start early. Type 0 is the recommended page.
     */
    private RoomTypeFragment page(int typeId) {
        for (Fragment fragment : roomTab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof RoomTypeFragment && ((RoomTypeFragment) fragment).getTypeId() == typeId) {
                return (RoomTypeFragment) fragment;
            }
        }
        return null;
    }

    /** The names of this test's rooms the page lists, in order. */
    private List<String> roomsOf(RoomTypeFragment page) {
        List<String> names = new ArrayList<>();
        if (page != null && page.getView() != null) {
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                String name = ((RoomInfoEntity) item).getRoomName();
                // Rooms without the tag prefix come from other tests and are skipped.
                if (name.startsWith(tag)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    @Test
    public void pagesListTheRoomsOfTheirTypeUnderTheBannersAndBoards() throws Exception {
        // A type 1 room with one member and a type 2 room with three members: the recommended page
        // must list the fuller type 2 room first.
        room(tag + "交友屋", 1, 1);
        room(tag + "情感屋", 2, 3);
        State.User star = user(tag + "明星");
        // A gift of 520 from a new user to the star gives the charm board an entry to find later.
        home.gift(user("土豪").userId, star.userId, 520, "", System.currentTimeMillis());
        openHome();

        // the recommended page: every type, the fullest room first
        List<String> expected = new ArrayList<>();
        expected.add(tag + "情感屋");
        expected.add(tag + "交友屋");
        app.runUntil("recommended rooms", () -> expected.equals(roomsOf(page(0))));
        ViewPager pages = roomTab.getView().findViewById(R.id.view_page);
        // The pager index is the position of type 1 in the loaded type list, not the id itself.
        pages.setCurrentItem(roomTab.getRoomTypes().indexOf(roomTab.getRoomTypes().stream()
                .filter(type -> type.getId() == 1).findFirst().get()));
        app.runUntil("the rooms of type 1", () -> roomsOf(page(1)).size() == 1
                && roomsOf(page(1)).get(0).equals(tag + "交友屋"));

        // The banner view holds its ViewPager as its first child; exactly one banner must arrive.
        ViewPager banners = (ViewPager) ((ViewGroup) roomTab.getView().findViewById(R.id.banner)).getChildAt(0);
        app.runUntil("a banner", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 1);
        ViewGroup boards = roomTab.getView().findViewById(R.id.ranking_banner);
        assertEquals(3, boards.getChildCount());

        // a board opens the rankings, whose charm board lists the star
        boards.getChildAt(0).performClick();
        Activity rankings = app.awaitFront(RankingListActivity.class);
        app.runUntil("the star on the board", () -> shows(rankings.getWindow().getDecorView(), star.nickname));
    }

    @Test
    public void aTappedRoomIsEntered() throws Exception {
        HomeService.Room room = room(tag + "聊天室", 3, 5);
        openHome();
        app.runUntil("the room listed", () -> roomsOf(page(0)).contains(room.name));
        RecyclerView list = page(0).getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> rooms = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int row = 0;
        while (!room.name.equals(((RoomInfoEntity) rooms.getData().get(row)).getRoomName())) {
            row++;
        }
        // Adapter positions count header views, so the header count is added to the data index.
        list.findViewHolderForAdapterPosition(row + rooms.getHeaderLayoutCount()).itemView.performClick();
        LiveRoomActivity entered = app.awaitFront(LiveRoomActivity.class);
        // The room's member list on the server confirms the entry, not only the screen.
        app.runUntil("in the room", () -> room.members.contains(UserSession.getUserId()));
        // The intent's text becomes the failure message if the room screen is already finishing.
        assertTrue(entered.getIntent().toString(), !entered.isFinishing());
    }

    @Test
    public void theOlderRoomTypePageListsItsTypesRoomsAndEntersATappedOne() throws Exception {
        HomeService.Room room = room(tag + "旧页房", 5, 4);
        MainActivity main = openHome();
        // This page is not in the home tab's pager, so it is attached by hand over the activity's
        // content.
        CommonRoomTypeFragment older = CommonRoomTypeFragment.newInstance(5, 2);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> rooms = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until every data item has a laid-out child, so child index row matches data index
        // row; below, row is used directly as the adapter position.
        app.runUntil("the room listed", () -> rooms.getData().stream()
                .anyMatch(item -> room.name.equals(((RoomInfoEntity) item).getRoomName()))
                && !list.hasPendingAdapterUpdates() && list.getChildCount() == rooms.getData().size());
        int row = 0;
        while (!room.name.equals(((RoomInfoEntity) rooms.getData().get(row)).getRoomName())) {
            // Every room listed before the target must be of type 5.
            assertEquals(5, ((RoomInfoEntity) rooms.getData().get(row)).getRoomType());
            row++;
        }
        assertTrue(shows(list.getChildAt(row), room.name));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        app.awaitFront(LiveRoomActivity.class);
        app.runUntil("in the room", () -> room.members.contains(UserSession.getUserId()));
    }

    @Test
    public void searchFindsRoomsAndUsersByKeywordAndNothingForAnUnknownOne() throws Exception {
        room(tag + "音乐厅", 4, 1);
        State.User singer = user(tag + "歌手");
        openHome();
        roomTab.getView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = app.awaitFront(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        RecyclerView users = search.findViewById(R.id.rv_users);
        RecyclerView rooms = search.findViewById(R.id.rv_rooms);
        TextView empty = search.findViewById(R.id.tv_empty);

        keyword.setText(tag);
        search.findViewById(R.id.tv_search).performClick();
        // The test asks for at least one user rather than exactly one, because the room's owner is
        // named with the tag too and can also match.
        app.runUntil("the room and the user found", () -> count(rooms) == 1 && count(users) >= 1
                && shows(rooms, tag + "音乐厅") && shows(users, singer.nickname));

        // A keyword with a suffix that no name has must empty both lists and show the empty view.
        keyword.setText(tag + "无此");
        search.findViewById(R.id.tv_search).performClick();
        app.runUntil("nothing found", () -> empty.getVisibility() == View.VISIBLE
                && users.getVisibility() == View.GONE && rooms.getVisibility() == View.GONE);
    }

    @Test
    public void aKeywordSearchedAgainLeadsTheHistoryAndLeavesTheOthersWhole() throws Exception {
        openHome();
        roomTab.getView().findViewById(R.id.iv_search).performClick();
        SearchActivity search = app.awaitFront(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        ViewGroup history = search.findViewById(R.id.ll_history);
        // Searching 歌 again after 唱歌 must move it to the front of the history without adding a
        // second copy, which leaves [歌, 唱歌].
        for (String key : new String[]{"歌", "唱歌", "歌"}) {
            keyword.setText(key);
            search.findViewById(R.id.tv_search).performClick();
            app.runUntil(key + " first in the history", () -> history.getChildCount() > 0
                    && key.contentEquals(((TextView) history.getChildAt(0)).getText()));
        }

        List<String> keys = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            keys.add(((TextView) history.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("歌", "唱歌"), keys);
    }

    @Test
    public void theMessagePopupListsFollowedUsersInRoomsAndMoreOpensTheirRooms() throws Exception {
        // A two-member room whose owner the signed-in user follows.
        HomeService.Room room = room(tag + "夜话", 2, 2);
        State.User star = backend.state().users.get(room.ownerId);
        home.follow(UserSession.getUserId(), star.userId);
        openHome();
        app.runUntil("logged on", () -> MainActivity.isLogon);
        // the followed users load when the home tab comes back into view
        app.click(R.id.ll_tab_square);
        app.click(R.id.ll_tab_home);
        // Each poll taps the message icon again, advances the main looper's clock, and dismisses
        // any popup that does not yet list the star, so the next poll opens a fresh popup.
        app.runUntil("the popup lists the star", () -> {
            roomTab.getView().findViewById(R.id.iv_message).performClick();
            // the clock moves on, so that the popup's window is laid out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            boolean listed = popup != null && shows(popup.getContentView(), star.nickname);
            if (popup != null && !listed) {
                popup.dismiss();
            }
            return listed;
        });
        // The popup from the last poll is still open here, because a popup is dismissed only when
        // it lacks the star.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_more).performClick();
        FollowAndFansActivity followed = app.awaitFront(FollowAndFansActivity.class);
        RecyclerView list = followed.findViewById(R.id.recycler_view);
        app.runUntil("the followed room", () -> count(list) == 1 && shows(list, star.nickname));
    }

    @Test
    public void theRedPacketCenterShowsTheUsersPackets() throws Exception {
        String me = UserSession.getUserId();
        // One packet of 150 is already opened and one of 200 is unopened. The money field must
        // read 1.50, the count must report one unopened packet, and the records must hold both
        // packets.
        home.giveRedPacket(me, 150, 1, System.currentTimeMillis() - 1000).opened = true;
        home.giveRedPacket(me, 200, 1, System.currentTimeMillis());
        openHome();
        roomTab.getView().findViewById(R.id.cl_redPacket).performClick();
        RedPacketCenterActivity center = app.awaitFront(RedPacketCenterActivity.class);
        TextView money = center.findViewById(R.id.tv_money);
        TextView unopened = center.findViewById(R.id.tv_count);
        RecyclerView records = center.findViewById(R.id.recycler_view);
        app.runUntil("money, count and records", () -> "1.50".contentEquals(money.getText())
                && center.getString(R.string.txt_red_packet_count, 1).contentEquals(unopened.getText())
                && count(records) == 2);
    }

    @Test
    public void closingTheInvitationToTheChannelRoomOffersTheWaitingRedPacket() throws Exception {
        // A channel room and tips text make the invitation dialog appear on start; the unopened
        // packet of 888 is the one offered after the dialog is closed.
        State.User me = backend.state().users.get(UserSession.getUserId());
        me.channelRoom = room(tag + "频道", 1, 1).roomId;
        me.channelRoomTips = "邀请你进入频道的房间";
        home.giveRedPacket(me.userId, 888, 1, System.currentTimeMillis());
        openHome();
        View redPacket = roomTab.getView().findViewById(R.id.cl_redPacket);
        // Waits for the red packet entry, so the home data has loaded before the invitation is
        // closed.
        app.runUntil("the red packet's entry", () -> redPacket.getVisibility() == View.VISIBLE);
        app.dialogOverFront(ChannelRoomDialog.class).findViewById(R.id.tv_close).performClick();
        app.dialogOverFront(RedPacketDialog.class);
    }

    /**
     * Returns 0 before an adapter is set, so polls can call it early.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether a shown text view under the view holds the text. */
    static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree, because the check stops here before any children
        // are searched.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
