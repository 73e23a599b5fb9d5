package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.AppUtils;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.NewUserGiftDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RankingProto;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.app.view.liveroom.RoomGuardDialogFragment;
import com.belrevel.surelive.mvp.ui.view.LiveRedPacketView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.HomeService;
import backend.ProfileService;
import backend.RoomFxService;
import backend.RoomService;
import backend.WalletService;

/**
 * The room's effects (gifts, ranks, guards, red packets) against the backend stand-in: the signed-in user
 * in the room of a second user, entered through RoomEnterHelper as home enters it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEffectsTest {
    private Backend backend;
    private OtherUser owner;
    private LiveRoomActivity room;
    private String me;

    @Before
    public void enterTheOwnersRoom() throws Exception {
        backend = Backend.start();
        // a new user: the logon's init data (the new-user packet, not taken yet) turns the room's red packet on
        me = OtherUser.signInTheApp(backend, true);
        // the balance the wallet leaves in the settings (MineFragment)
        AppSettings.setDiamonds(RoomService.START_DIAMONDS);

        owner = new OtherUser(backend, "房主");
        Intent opened = owner.roomEnteredByTheApp();
        ActivityController<LiveRoomActivity> screen = Robolectric.buildActivity(LiveRoomActivity.class, opened).setup();
        room = screen.get();
        assertTrue(OtherUser.await(() -> room.getMicOperator().getCount() == 8));
    }

    @After
    public void leave() throws Exception {
        if (owner != null) {
            owner.close();
        }
    }

    @AfterClass
    public static void disconnect() {
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aGiftChangesTheRoomForEveryoneInIt() throws Exception {
        openGiftPanel();
        // the first gift (玫瑰, the free gift) is chosen; the owner is the recipient
        room.giftPanel.findViewById(R.id.tv_give).performClick();

        AnchorProto.SendGiftsBroadcast seen = AnchorProto.SendGiftsBroadcast.parseFrom(owner.push(BroadcastType.LiveResultLiveRoomSendGiftsBroadcast));
        assertEquals(me, seen.getFromUserBase().getUserId());
        assertEquals("G1", seen.getGiftId());
        assertEquals(owner.userId, seen.getReceiverInfos(0).getToUserId());
        assertEquals(0, seen.getNewContribute());
        assertEquals(RoomService.START_DIAMONDS, diamonds(me));

        // the owner's gift (蛋糕, 52) reaches this room: its contribution grows to 52
        assertEquals(0, owner.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(owner.userId).setGiftId("G4")
                .addToUserIds(me).setGiftNum(1).setGroupNum(1).build()));
        assertTrue(OtherUser.await(() -> AppUtils.formatCount(52).equals(room.countText.getText().toString())));
    }

    @Test
    public void aGiftAboveTheBalanceShowsTheShortfallAndIsNotSent() throws Exception {
        openGiftPanel();
        ViewPager pager = room.giftPanel.findViewById(R.id.gift_view_page);
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        // 城堡 costs 1314 of the 1000 diamonds
        page.getLayoutManager().findViewByPosition(5).findViewById(R.id.ll_gift_content).performClick();
        idle();

        assertEquals(View.VISIBLE, room.giftPanel.findViewById(R.id.rl_bottom2).getVisibility());
        assertEquals(View.GONE, room.giftPanel.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("余额不足，还差314钻石", ((TextView) room.giftPanel.findViewById(R.id.tv_difference_money)).getText().toString());
        room.giftPanel.findViewById(R.id.tv_give).performClick();
        idle();
        assertEquals(RoomService.START_DIAMONDS, diamonds(me));
    }

    @Test
    public void theRankDrawerShowsWhoGaveInTheRoom() throws Exception {
        openGiftPanel();
        // 棒棒糖 (5 diamonds), tapped until the panel shows it chosen (a reload of the panel's gifts chooses the first)
        assertTrue(OtherUser.await(() -> {
            View lollipop = ((RecyclerView) ((ViewPager) room.giftPanel.findViewById(R.id.gift_view_page)).getChildAt(0))
                    .getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_gift_content);
            if (lollipop.getBackground() == null) {
                lollipop.performClick();
            }
            return lollipop.getBackground() != null;
        }));
        room.giftPanel.findViewById(R.id.tv_give).performClick();
        owner.push(BroadcastType.LiveResultLiveRoomSendGiftsBroadcast);
        room.giftPanel.hidePanel();

        room.findViewById(R.id.rl_room_charm_lv).performClick();
        // Robolectric draws no frames: the drawer's slide is stepped as each frame would step it
        DrawerLayout drawer = room.findViewById(R.id.drawer_layout);
        assertTrue(OtherUser.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        }));

        // the drawer shows the givers' day board: this user, 5 diamonds
        ViewPager givers = room.findViewById(R.id.rich_view_pager);
        assertTrue(givers.isShown());
        RecyclerView day = (RecyclerView) ((ViewGroup) givers.getChildAt(0)).getChildAt(0);
        assertTrue(OtherUser.await(() -> {
            List<?> rows = ((BaseQuickAdapter<?, ?>) day.getAdapter()).getData();
            return rows.size() == 1 && me.equals(((RankingProto.RankingItem) rows.get(0)).getUserId())
                    && ((RankingProto.RankingItem) rows.get(0)).getRankScore() == 5;
        }));
    }

    @Test
    public void guardingTheOwnerListsTheTiersAtEachOpeningAndCreatesAnOrderThatStaysUnpaid() throws Exception {
        DialogFragment first = openGuardTiers();
        first.getDialog().onBackPressed();
        assertTrue(OtherUser.await(() -> !first.isAdded()));
        // the room opens the same pay dialog again: its tiers are listed again
        DialogFragment pay = openGuardTiers();
        pay.getDialog().findViewById(R.id.tv_alipay).performClick();

        // the first tier (30 days, 30 yuan) is ordered; the payment stand-in leaves it unpaid: no guard starts
        assertTrue(OtherUser.await(() -> orders().size() == 1));
        assertEquals("R11", orders().get(0).productId);
        assertEquals(3000, orders().get(0).money);
        assertTrue(ProfileService.profiles(backend.state()).guards.isEmpty());
    }

    @Test
    public void aListenerTakesTheRoomsRedPacketAfterTheWait() throws Exception {
        LiveRedPacketView packet = room.findViewById(R.id.live_redpacket_view);
        assertTrue(OtherUser.await(() -> packet.getVisibility() == View.VISIBLE && packet.countdownSeconds > 0));
        // the whole wait goes by, for the server and for the countdown
        RoomFxService.roomFx(backend.state()).listenSince.put(me, System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(RoomFxService.LISTEN_SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RoomFxService.LISTEN_SECONDS));
        assertEquals(0, packet.remainSeconds);

        packet.findViewById(R.id.rl_redPacket).performClick();

        assertTrue(OtherUser.await(() -> ShadowDialog.getLatestDialog() instanceof NewUserGiftDialog));
        List<HomeService.RedPacket> taken = HomeService.home(backend.state()).redPackets.get(me);
        assertEquals(1, taken.size());
        assertEquals(RoomFxService.LISTEN_PACKET_MONEY, taken.get(0).money);
    }

    /** The guard dialog's apply button, from the room's guard icon: the pay dialog once it lists the tiers. */
    private DialogFragment openGuardTiers() {
        room.findViewById(R.id.rl_room_guard).performClick();
        assertTrue(OtherUser.await(() -> room.getSupportFragmentManager().findFragmentByTag(RoomGuardDialogFragment.DIALOG_TAG) != null));
        RoomGuardDialogFragment guard = (RoomGuardDialogFragment) room.getSupportFragmentManager().findFragmentByTag(RoomGuardDialogFragment.DIALOG_TAG);
        assertTrue(OtherUser.await(() -> guard.getView() != null && guard.getView().findViewById(R.id.tv_apply_guard) != null));
        guard.getView().findViewById(R.id.tv_apply_guard).performClick();

        assertTrue(OtherUser.await(() -> room.getSupportFragmentManager().findFragmentByTag("room_guard_recharge_dialog_fragment") != null));
        DialogFragment pay = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("room_guard_recharge_dialog_fragment");
        assertTrue(OtherUser.await(() -> pay.getDialog() != null && pay.getDialog().isShowing()
                && ((RecyclerView) pay.getDialog().findViewById(R.id.rv_guard_type)).getAdapter().getItemCount() > 0));
        return pay;
    }

    private List<WalletService.Order> orders() {
        List<WalletService.Order> orders = new ArrayList<>();
        for (WalletService.Order order : WalletService.wallet(backend.state()).orders) {
            if (me.equals(order.userId)) {
                orders.add(order);
            }
        }
        return orders;
    }

    private void openGiftPanel() {
        room.findViewById(R.id.iv_gift_panel).performClick();
        // the panel has its gifts and, once it shows the owner's profile, the owner as the recipient (a seat list
        // coming before the profile leaves no recipient chosen)
        assertTrue(OtherUser.await(() -> room.giftPanel != null && room.giftPanel.isShowing()
                && room.giftPanel.getNormalGifts() != null && !room.giftPanel.getNormalGifts().isEmpty()
                && "房主".contentEquals(((TextView) room.giftPanel.findViewById(R.id.tv_user_name)).getText())
                && owner.userId.equals(room.giftPanel.getSelectedRecipientId())));
    }

    private long diamonds(String userId) {
        return backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(userId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
