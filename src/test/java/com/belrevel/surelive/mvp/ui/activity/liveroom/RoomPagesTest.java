/*
 * Robolectric tests of room pages and widgets that are shown in a LiveRoomActivity directly: the
 * hour rank sheet, the older rank fragment, the older input bar, the up-mic button in room and
 * square modes, and the VIP card board. Before each test a Backend starts, the app signs in, a
 * second user named 房主 is created, and the app enters that user's room from the intent it builds,
 * waiting until eight seats are listed. Each test then sets up state through OtherUser requests or
 * by writing the backend's State and WalletService maps directly, drives the page, and checks
 * either the screen or the backend. The private hourPage helper finds the hour page inside the
 * rank sheet's child fragments.
 */
package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.app.view.LiveRoomInputView1;
import com.belrevel.surelive.app.view.liveroom.RoomHourRankFragment;
import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;
import com.belrevel.surelive.mvp.ui.activity.UserInfoActivity;
import com.belrevel.surelive.mvp.ui.fragment.LiveRoomVIPRankFragment;
import com.belrevel.surelive.mvp.ui.view.BtnUpMicView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.HomeService;
import backend.State;
import backend.WalletService;

/**
 * The room's hour rank, its older rank page and its older input bar (nothing in the build opens them: each is
 * shown in the room directly) against the backend stand-in: the signed-in user in the room of a second user.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPagesTest {
    private Backend backend;
    private OtherUser owner;
    /**
     * Holds whichever extra user a test needs (the rival room's owner, the guest, the square user)
     * and stays null in the other tests.
     */
    private OtherUser rival;
    private LiveRoomActivity room;
    private String me;

    @Before
    public void enterTheOwnersRoom() throws Exception {
        backend = Backend.start();
        // The signed-in user's id; the room entered is the owner's, not this one.
        me = OtherUser.signInTheApp(backend, false);
        owner = new OtherUser(backend, "房主");
        Intent opened = owner.roomEnteredByTheApp();
        room = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup().get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
    }

    @After
    public void leave() throws Exception {
        // The owner is always created in @Before, so it is closed without a null check, unlike the
        // rival.
        owner.close();
        if (rival != null) {
            rival.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void theHourRankShowsThisRoomsPlaceAndEntersAnotherRankedRoom() throws Exception {
        // this hour: 52 diamonds given in the owner's room, 104 in the rival's
        assertEquals(0, owner.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(owner.userId).setGiftId("G4")
                .addToUserIds(owner.userId).setGiftNum(1).setGroupNum(1).build()));
        rival = new OtherUser(backend, "对手");
        // The rival enters its own room before giving in it.
        assertEquals(0, rival.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(rival.userId).build()));
        assertEquals(0, rival.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(rival.userId).setGiftId("G4")
                .addToUserIds(rival.userId).setGiftNum(2).setGroupNum(1).build()));

        RoomHourRankFragment.newInstance("房主的房间", owner.userId).show(room.getSupportFragmentManager(), RoomHourRankFragment.TAG);
        // the sheet opens on this hour's page
        assertTrue(OtherUser.await(() -> hourPage() != null && hourPage().getView() != null));
        View page = hourPage().getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // the rooms ranked this hour (other tests' rooms among them), with the rival's first
        assertTrue(OtherUser.await(() -> list.getAdapter().getItemCount() >= 2 && !list.hasPendingAdapterUpdates()
                && list.getChildCount() == list.getAdapter().getItemCount()));
        // The owner's room is second (104 above 52), so its badge uses the second-place icon and
        // its value shows 52.
        assertEquals(R.mipmap.icon_room_hour_rank2, shadowOf(page.findViewById(R.id.tv_my_rank).getBackground()).getCreatedFromResId());
        assertEquals(StringUtils.formatNumber("52"), ((TextView) page.findViewById(R.id.tv_rank_value)).getText().toString());
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int rivalRow = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Scans all rows, other tests' rooms included, for the rival's room id; if it appears
            // more than once, the last match is kept.
            rivalRow = rival.userId.equals(((RankRoomInfoEntity) rows.get(i)).getRoomId()) ? i : rivalRow;
        }
        assertEquals(1, ((RankRoomInfoEntity) rows.get(rivalRow)).getRank());
        list.getChildAt(rivalRow).performClick();
        assertTrue(OtherUser.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // AppDriver.find locates the dialog's 确定 button by its text; confirming moves the user to
        // the rival's room.
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The backend's home record of where me is must now name the rival's room.
        assertTrue(OtherUser.await(() -> HomeService.home(backend.state()).roomOf(me) != null
                && rival.userId.equals(HomeService.home(backend.state()).roomOf(me).roomId)));
    }

    @Test
    public void theOlderRankPageShowsTheGiversAndOpensAGiversCard() throws Exception {
        // the owner gives a rose (1 diamond) in the room: the room's rich board of the day has the owner
        assertEquals(0, owner.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(owner.userId).setGiftId("G1")
                .addToUserIds(owner.userId).setGiftNum(1).setGroupNum(1).build()));
        LiveRoomRankOldFragment ranks = LiveRoomRankOldFragment.newInstance(me, owner.userId);
        // The room activity serves as the fragment's rank callback.
        ranks.setRankCallback(room);
        // commitNow attaches the fragment and creates its view at once, so getView below is not
        // null.
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();

        // it opens on the rich boards, the day's first
        ViewPager rich = ranks.getView().findViewById(R.id.rich_view_pager);
        assertEquals(View.VISIBLE, rich.getVisibility());
        // The pager builds its pages after it is laid out, so the test waits until the first page
        // holds its recycler view.
        assertTrue(OtherUser.await(() -> rich.getChildCount() > 0 && ((RecyclerView) ((ViewGroup) rich.getChildAt(0)).findViewById(R.id.recycler_view)) != null));
        RecyclerView day = ((ViewGroup) rich.getChildAt(0)).findViewById(R.id.recycler_view);
        // Exactly one row is expected, since the owner is the only giver in this room.
        assertTrue(OtherUser.await(() -> day.getAdapter().getItemCount() == 1 && !day.hasPendingAdapterUpdates() && day.getChildCount() == 1));
        assertEquals(owner.userId, ((RankingProto.RankingItem) ((BaseQuickAdapter<?, ?>) day.getAdapter()).getData().get(0)).getUserId());

        // a tap on the giver opens the giver's card
        day.getChildAt(0).performClick();
        // The tap's startActivity is only recorded on the activity's shadow; the recorded intent
        // must target UserInfoActivity.
        Intent card = shadowOf(room).getNextStartedActivity();
        assertNotNull(card);
        assertEquals(UserInfoActivity.class.getName(), card.getComponent().getClassName());
    }

    @Test
    public void theOlderInputBarSendsATextAndHoldsBackASensitiveOne() throws Exception {
        LiveRoomInputView1 input = new LiveRoomInputView1(room);
        List<String> sent = new ArrayList<>();
        // The listener records each text the bar hands on, so an empty list shows that a text was
        // held back.
        input.setSendClickListener(new LiveRoomInputView1.SendListener() {
            @Override
            public void onSend(String text) {
                sent.add(text);
            }

            @Override
            public void onInputChanged(String text) {
            }
        });
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(input);
        EditText box = input.findViewById(R.id.et_message);

        // 傻瓜 is on the stand-in's sensitive word table
        box.setText("你是傻瓜");
        input.findViewById(R.id.btn_send).performClick();
        // A text containing 傻瓜 is stopped with a toast, and onSend never runs.
        assertEquals("内容含有敏感词", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        box.setText("晚上好");
        input.findViewById(R.id.btn_send).performClick();
        assertEquals(Collections.singletonList("晚上好"), sent);
        // After a send succeeds, the box is cleared.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void theUpMicButtonPutsAUserOnASeat() throws Exception {
        // the owner makes the app's user a manager; a guest is in the room
        assertEquals(0, owner.send(RoomReqProto.MicActionRequest.newBuilder().setRoomId(owner.userId)
                .setType(59).setUserId(me).build()));
        rival = new OtherUser(backend, "游客");
        assertEquals(0, rival.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        BtnUpMicView button = new BtnUpMicView(room);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(button);
        // The belong id chooses the button's mode; in room mode with status false the label reads
        // 抱上麦.
        button.setBelong(0, R.id.belong_room_online_fragment);
        button.setStatus(false);
        TextView label = button.findViewById(R.id.tv_info);
        assertEquals("抱上麦", label.getText().toString());

        List<String> done = new ArrayList<>();
        // The arguments are the room id and the guest's id; the callback records the guest once
        // the server accepts the request.
        button.requestUpMic(owner.userId, rival.userId, () -> done.add(rival.userId));
        assertTrue(OtherUser.await(() -> !done.isEmpty()));
        assertEquals("已抱麦", label.getText().toString());
        // the guest sits on the first free seat, on the room's screen too
        assertTrue(OtherUser.await(() -> rival.userId.equals(room.getMicOperator().getSeat(0).getUserId())));
    }

    @Test
    public void theSquaresInviteButtonInvitesAUserToTheUsersRoomOnce() throws Exception {
        rival = new OtherUser(backend, "广场用户");
        List<String> done = new ArrayList<>();
        // Each round uses a new button, so only the server's answer can show that the second
        // invitation was already sent.
        for (int i = 0; i < 2; i++) {
            BtnUpMicView button = new BtnUpMicView(room);
            ((ViewGroup) room.findViewById(android.R.id.content)).addView(button);
            button.setBelong(0, R.id.belong_square_online_fragment);
            button.setStatus(false);
            // The room id is left empty in square mode; the invitation notice names the app user's
            // own room.
            button.requestUpMic("", rival.userId, () -> done.add(rival.userId));
            // A final copy of the round's expected count, because the lambda cannot read the
            // changing i.
            int invitations = i + 1;
            assertTrue(OtherUser.await(() -> done.size() == invitations));
            assertEquals("已邀请", ((TextView) button.findViewById(R.id.tv_info)).getText().toString());
            if (i == 0) {
                // the user gets the invitation to the app user's room
                RoomProto.RoomInviteNotify invite = RoomProto.RoomInviteNotify.parseFrom(rival.push(BroadcastType.RoomResultRoomInvite));
                assertEquals(me, invite.getInviter().getUserId());
                assertEquals(me, invite.getRoomId());
            }
        }
        // the second time the server says invited already (46), which the button takes as done
        assertTrue(rival.pushes.stream().noneMatch(frame -> frame.cmdId == BroadcastType.RoomResultRoomInvite.getId()));
    }

    @Test
    public void theVipBoardListsTheRoomsCardHoldersAndTheUsersWayUp() throws Exception {
        // The fan is written straight into the backend state, with no signed-in client.
        State.User fan = backend.state().newUser();
        fan.nickname = "粉丝";
        Map<String, List<WalletService.Card>> cards = WalletService.wallet(backend.state()).cards;
        cards.put(fan.userId, Collections.singletonList(new WalletService.Card(2, owner.userId, 200, 0, 0)));
        cards.put(owner.userId, Collections.singletonList(new WalletService.Card(3, owner.userId, 500, 100, 12)));
        // Each Card's third value is the holder's contribution: 200 for the fan and 50 for me; 525
        // reads back the 50.
        cards.put(me, Collections.singletonList(new WalletService.Card(1, owner.userId, 50, 0, 0)));
        LiveRoomVIPRankFragment board = LiveRoomVIPRankFragment.newInstance(owner.userId, owner.userId);
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();

        RecyclerView list = board.getView().findViewById(R.id.recycler_view);
        // Three card holders give six rows, each a card-name header followed by the holder's name,
        // ordered by card: 星耀 (owner), 钻石 (fan), 白银 (me).
        assertTrue(OtherUser.await(() -> list.getAdapter().getItemCount() == 6 && !list.hasPendingAdapterUpdates()
                && list.getChildCount() == 6));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Even rows are headers read from tv_des, and odd rows are names read from
            // tv_user_name.
            TextView text = list.getChildAt(i).findViewById(i % 2 == 0 ? R.id.tv_des : R.id.tv_user_name);
            rows.add(text.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("星耀贵宾卡", "房主", "钻石贵宾卡", "粉丝", "白银贵宾卡", "小明"), rows);
        // the user's own card: 151 more to pass the fan's diamond card
        TextView mine = board.getView().findViewById(R.id.tv_my_rank);
        // The next card up is the fan's diamond card at 200; me has 50, so 200 − 50 = 150 only
        // ties it, and 151 more are needed to pass.
        assertTrue(OtherUser.await(() -> "距离升级钻石贵宾卡近30天还差151贡献值".contentEquals(mine.getText())));
        assertEquals("贡献值：50", ((TextView) board.getView().findViewById(R.id.tv_my_contribute)).getText().toString());
    }

    private Fragment hourPage() {
        // Finds the rank sheet by its tag and returns the child page whose hour_type argument is
        // 2; it returns null when the sheet is not added or that page does not exist yet.
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag(RoomHourRankFragment.TAG);
        for (Fragment page : sheet == null ? new java.util.ArrayList<Fragment>() : sheet.getChildFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("hour_type") == 2) {
                return page;
            }
        }
        return null;
    }
}
