/*
 * Each test gets a fresh WalletTestSession and MyWalletActivity from @Before, and @AfterClass
 * disconnects once after all of them. The shown balance is compared as plain text with the
 * diamonds the server's RoomState holds for the session's user. The recharge test waits for the
 * balance and the grade list, taps the Alipay row, waits for the unpaid toast, and then checks the
 * orders, the clipboard and both balances.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.RoomService;
import backend.WalletService;

/**
 * The wallet against the backend stand-in: it shows the balance the server holds, and a recharge
 * creates an order whose payment comes back unpaid, leaving the balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    /**
     * The session supplies the backend and the userId that the server-side checks read.
     */
    private WalletTestSession session;
    private MyWalletActivity wallet;

    @Before
    public void openWallet() throws Exception {
        session = new WalletTestSession();
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
    }

    private String balance() {
        // No formatting is applied, so the text must equal String.valueOf of the server's number
        // exactly.
        return ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString();
    }

    private String serverBalance() {
        // of(..., RoomState::new) yields the room state held in the backend, creating it if
        // absent; its diamonds for this user are the expected balance.
        return String.valueOf(session.backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new)
                .diamonds(session.userId));
    }

    @Test
    public void showsTheBalanceTheServerHolds() throws Exception {
        WalletTestSession.await(() -> balance().equals(serverBalance()));
    }

    @Test
    public void rechargeOrderComesBackUnpaidAndLeavesTheBalance() throws Exception {
        RecyclerView grades = wallet.findViewById(R.id.recycler_view);
        // The grades are waited for as well, so the pay click does not fire before there is a
        // grade to order.
        WalletTestSession.await(() -> balance().equals(serverBalance()) && ((BaseQuickAdapter<?, ?>) grades.getAdapter()).getData().size() > 0);
        String before = balance();

        wallet.findViewById(R.id.rl_ali_pay).performClick();

        // String.valueOf turns a missing toast (null text) into "null", so the condition stays
        // false until the toast appears.
        WalletTestSession.await(() -> "支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<WalletService.Order> orders = new ArrayList<>();
        // The backend's order list is shared by all users, so only this session's orders are
        // counted.
        for (WalletService.Order order : WalletService.wallet(session.backend.state()).orders) {
            if (session.userId.equals(order.userId)) {
                orders.add(order);
            }
        }
        // Exactly one order: the single tap created it, and it carries the amount 600.
        assertEquals(1, orders.size());
        assertEquals(600, orders.get(0).money);
        // the signed order string goes to the pay channel only, not to the clipboard other apps read
        assertFalse(((ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        // An unpaid order must change neither the shown balance nor the server's balance.
        assertEquals(before, balance());
        assertEquals(before, serverBalance());
    }
}
