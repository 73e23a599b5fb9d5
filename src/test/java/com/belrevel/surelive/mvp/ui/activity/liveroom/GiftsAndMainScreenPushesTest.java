package com.belrevel.surelive.mvp.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.BroadcastType;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LevelUpgradeDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.view.liveroom.gift.GiftRecipientView;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.activity.login.LoginActivity;
import com.belrevel.surelive.mvp.ui.activity.login.LoginByPhoneActivity;
import com.belrevel.surelive.mvp.ui.fragment.RoomFragment;
import com.belrevel.surelive.mvp.ui.fragment.RoomTypeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.LoginService;
import backend.RoomService;
import backend.State;

/**
 * From the start, with the diamonds the backend stand-in keeps: gifts picked and given by taps in a room entered
 * from the home tab, and what other users' gifts and follows push to the user's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsAndMainScreenPushesTest {
    private Backend backend;
    private AppDriver app;
    private MainActivity main;
    private OtherUser owner;
    private final List<OtherUser> others = new ArrayList<>();
    private String me;
    @Rule
    public final TestName test = new TestName();

    @Before
    public void start() throws Exception {
        MarsServiceProxy2.disconnect();
        backend = Backend.start();
        State.User user = backend.state().newUser();
        user.nickname = "小明";
        // the tests named so sign in by phone code; the others start with a token stored by an earlier sign-in
        boolean byCode = test.getMethodName().startsWith("signedInByPhoneCode");
        if (!byCode) {
            backend.state().tokens.put("token-" + user.userId, user.userId);
            UserSession.setUserId(user.userId);
            UserSession.setTickToken("token-" + user.userId);
        }
        me = user.userId;
        owner = other("房主");
        assertEquals(0, owner.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        owner.joinGroup(owner.userId);
        app = new AppDriver().start();
        if (byCode) {
            user.sex = 1;
            user.phoneNumber = "138" + user.userId + "00";
            app.awaitFront(LoginActivity.class);
            app.click(R.id.btn_login);
            app.awaitFront(LoginByPhoneActivity.class).<EditText>findViewById(R.id.et_phone).setText(user.phoneNumber);
            app.click(R.id.tv_get_code);
            app.runUntil("code texted", () -> LoginService.codeFor(backend.state(), user.phoneNumber) != null);
            app.front().<CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
            app.front().<EditText>findViewById(R.id.et_code).setText(LoginService.codeFor(backend.state(), user.phoneNumber));
            app.click(R.id.btn_login);
        }
        main = app.awaitFront(MainActivity.class);
        app.runUntil("logged on", () -> MainActivity.isLogon);
    }

    @After
    public void leave() throws Exception {
        app.close();
        ShadowChoreographer.setPaused(false);
        for (OtherUser other : others) {
            other.close();
        }
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void aGiftPickedAndGivenByTapsIsPaidFromTheServersBalance() throws Exception {
        LiveRoomActivity room = enterTheOwnersRoomWithTheBalanceShown();
        // 城堡 costs 1314 of the 1000 diamonds: the shortfall bar takes the give button's place
        tap(gift(room, 5));
        assertTrue(OtherUser.awaitTime(() -> room.giftPanel.findViewById(R.id.rl_bottom2).isShown()
                && "余额不足，还差314钻石".contentEquals(((TextView) room.giftPanel.findViewById(R.id.tv_difference_money)).getText())));
        assertEquals(View.GONE, room.giftPanel.findViewById(R.id.rl_bottom).getVisibility());

        // 棒棒糖 (5 diamonds) goes to the owner
        tap(gift(room, 1));
        assertTrue(OtherUser.awaitTime(() -> room.giftPanel.findViewById(R.id.tv_give).isShown()));
        tap(room.giftPanel.findViewById(R.id.tv_give));
        AnchorProto.SendGiftsBroadcast seen = AnchorProto.SendGiftsBroadcast.parseFrom(owner.push(BroadcastType.LiveResultLiveRoomSendGiftsBroadcast));
        assertEquals(me, seen.getFromUserBase().getUserId());
        assertEquals("G2", seen.getGiftId());
        assertEquals(owner.userId, seen.getReceiverInfos(0).getToUserId());
        assertTrue(OtherUser.awaitTime(() -> "995".contentEquals(balance(room).getText())));
        assertEquals(RoomService.START_DIAMONDS - 5,
                backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(me));

        // the room collapsed, the mine tab shows the same balance
        room.giftPanel.hidePanel();
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_room_minimize).performClick();
        app.awaitFront(MainActivity.class);
        app.click(R.id.ll_tab_mine);
        app.runUntil("995 on the mine tab", () -> "995".contentEquals(((TextView) main.findViewById(R.id.tv_diamonds)).getText()));
    }

    @Test
    public void straightAfterSigningInTheRoomShowsTheBalanceAndTheGiverSeesTheFreeRose() throws Exception {
        // the mine tab not opened: the balance came with the logon
        LiveRoomActivity room = enterTheOwnersRoom();
        // 玫瑰, the free gift, goes to the owner: the giver's own screen shows it, and it costs nothing
        tap(gift(room, 0));
        tap(room.giftPanel.findViewById(R.id.tv_give));
        assertTrue(OtherUser.awaitTime(() -> AppDriver.texts(room).contains("小明 送给 房主 玫瑰 x1")));
        assertEquals(RoomService.START_DIAMONDS,
                backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new).diamonds(me));
    }

    @Test
    public void afterTheFreeRoseTheRoomEnteredAgainShowsItsWaitNotTheRoseFree() throws Exception {
        LiveRoomActivity room = enterTheOwnersRoom();
        tap(gift(room, 0));
        tap(room.giftPanel.findViewById(R.id.tv_give));
        owner.push(BroadcastType.LiveResultLiveRoomSendGiftsBroadcast);
        // left by back and 退出房间, and entered again: the panel shows the wait the server tells
        room.giftPanel.hidePanel();
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(room.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_room_exit).performClick();
        app.awaitFront(MainActivity.class);
        LiveRoomActivity again = enterTheOwnersRoom();
        // the panel's rose shows the countdown from its next tick
        assertTrue(OtherUser.awaitTime(() -> AppDriver.texts(again).stream().anyMatch(text -> text.matches("0[23]:\\d\\d后可免费送"))
                && !AppDriver.texts(again).contains("可免费赠送")));
    }

    @Test
    public void signedInByPhoneCodeTheRoomEnteredStraightAwayShowsTheBalanceAndAGiftIsGiven() throws Exception {
        // the mine tab not opened: the logon's balance push came before the main screen listened
        LiveRoomActivity room = enterTheOwnersRoom();
        // 棒棒糖 (5 diamonds) goes to the owner
        tap(gift(room, 1));
        assertTrue(OtherUser.awaitTime(() -> room.giftPanel.findViewById(R.id.tv_give).isShown()));
        tap(room.giftPanel.findViewById(R.id.tv_give));
        assertTrue(OtherUser.awaitTime(() -> "995".contentEquals(balance(room).getText())));
    }

    @Test
    public void givingPastALevelOfTheLevelTableOpensTheLevelUpDialog() throws Exception {
        LiveRoomActivity room = enterTheOwnersRoomWithTheBalanceShown();
        // 跑车 (520 diamonds) takes the contribution past the levels of 100 and 400 diamonds
        tap(gift(room, 4));
        assertTrue(OtherUser.awaitTime(() -> room.giftPanel.findViewById(R.id.tv_give).isShown()));
        // the dialog's animations never end: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true);
        tap(room.giftPanel.findViewById(R.id.tv_give));
        // the level-up dialog, among the dialogs the gift brings (its own broadcast comes back to the giver too)
        Dialog[] levelUp = new Dialog[1];
        assertTrue(OtherUser.awaitTime(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LevelUpgradeDialog && dialog.isShowing()
                        && ((TextView) dialog.findViewById(R.id.tv_upgrade_info)).getText().toString().contains("富豪2级")) {
                    levelUp[0] = dialog;
                }
            }
            return levelUp[0] != null;
        }));
        levelUp[0].findViewById(R.id.btn_sure).performClick();
        assertTrue(OtherUser.awaitTime(() -> !levelUp[0].isShowing()));
    }

    @Test
    public void aBigGiftInARoomShowsItsBannerOnAnotherUsersMainScreen() throws Exception {
        // frames come only as the clock moves on (else the banner's scroll would run through in one go)
        ShadowChoreographer.setPaused(true);
        OtherUser rich = other("土豪");
        assertEquals(0, rich.send(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(owner.userId).build()));
        // 跑车 (520 diamonds) is shown in the whole app
        assertEquals(0, rich.send(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(owner.userId).setGiftId("G5")
                .addToUserIds(owner.userId).setGiftNum(1).setGroupNum(1).build()));
        assertTrue(OtherUser.awaitTime(() -> AppDriver.texts(main).stream()
                .anyMatch(text -> text.contains("房主的房间房间里土豪土豪给房主送了1个跑车x1"))));
    }

    @Test
    public void aNewFollowerRaisesTheFanCountOnTheMineTab() throws Exception {
        app.click(R.id.ll_tab_mine);
        TextView fans = main.findViewById(R.id.tv_fans);
        // the user's info, asked at the logon, has come (an answer coming after the push would show its older count)
        app.runUntil("no fans", () -> "0".contentEquals(fans.getText())
                && "小明".contentEquals(((TextView) main.findViewById(R.id.tv_nickName)).getText()));
        OtherUser fan = other("粉丝");
        assertEquals(0, fan.send(ChatProto.FriendFlagMessage.newBuilder().setFriendId(me).setFlag(true).build()));
        app.runUntil("one fan", () -> "1".contentEquals(fans.getText()));
    }

    private OtherUser other(String nickname) throws Exception {
        OtherUser other = new OtherUser(backend, nickname);
        others.add(other);
        return other;
    }

    /** The mine tab shows the diamonds the server keeps; then the owner's room is entered (enterTheOwnersRoom). */
    private LiveRoomActivity enterTheOwnersRoomWithTheBalanceShown() throws Exception {
        app.click(R.id.ll_tab_mine);
        app.runUntil("1000 on the mine tab", () -> "1000".contentEquals(((TextView) main.findViewById(R.id.tv_diamonds)).getText()));
        app.click(R.id.ll_tab_home);
        return enterTheOwnersRoom();
    }

    /** The owner's room is tapped in the home tab's list and its gift panel opened: it shows the 1000 diamonds. */
    private LiveRoomActivity enterTheOwnersRoom() throws Exception {
        RecyclerView list = recommended().getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> rooms = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] row = {-1};
        app.runUntil("the owner's room listed", () -> {
            for (int i = 0; i < rooms.getData().size(); i++) {
                if (owner.userId.equals(((RoomInfoEntity) rooms.getData().get(i)).getRoomId())) {
                    row[0] = i + rooms.getHeaderLayoutCount();
                    // the rooms of the earlier tests' owners may come first
                    list.scrollToPosition(row[0]);
                }
            }
            return row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
        });
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        LiveRoomActivity room = app.awaitFront(LiveRoomActivity.class);
        app.runUntil("in the room", () -> room.getMicOperator().getCount() == RoomService.SEATS);
        room.findViewById(R.id.iv_gift_panel).performClick();
        // the panel shows the balance and, once it shows the owner's profile, the owner as the recipient (a seat list
        // coming before the profile leaves no recipient chosen)
        assertTrue(OtherUser.awaitTime(() -> room.giftPanel != null && room.giftPanel.isShowing()
                && gift(room, 5) != null && gift(room, 5).getWidth() > 0 && "1000".contentEquals(balance(room).getText())
                && "房主".contentEquals(((TextView) room.giftPanel.findViewById(R.id.tv_user_name)).getText())
                && owner.userId.equals(((GiftRecipientView) room.giftPanel.findViewById(R.id.rv_select_recipient)).getSelectUserId())));
        return room;
    }

    private RoomTypeFragment recommended() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof RoomTypeFragment && ((RoomTypeFragment) page).getTypeId() == 0) {
                        return (RoomTypeFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no recommended page");
    }

    /** The icon of the gift at the position on the panel's first page. */
    private static View gift(LiveRoomActivity room, int position) {
        RecyclerView page = (RecyclerView) ((ViewPager) room.giftPanel.findViewById(R.id.gift_view_page)).getChildAt(0);
        View item = page == null ? null : page.getLayoutManager().findViewByPosition(position);
        return item == null ? null : item.findViewById(R.id.iv_gift);
    }

    private static TextView balance(LiveRoomActivity room) {
        return room.giftPanel.findViewById(R.id.rl_bottom).findViewById(R.id.tv_money);
    }

    /** A finger on the middle of the view: the window hands the touch to whatever takes it there. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the view's click runs from the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }
}
