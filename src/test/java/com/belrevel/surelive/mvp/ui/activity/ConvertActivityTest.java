/*
 * Converts income into diamonds on the convert screen against the test backend. The user gets an
 * income of 5000 and a pay password set through the app's own model. The offered packages are read
 * from the screen's adapter and picked by price. The 98 package is refused with a toast and no
 * screen starts; the 30 package opens the password screen, and after the right password the
 * backend's diamonds and income both change.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.model.UpdatePasswordModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.RoomService;
import backend.WalletService;

/**
 * Converting an anchor's income into diamonds: a package above the income is refused on the spot;
 * one within it, after the pay password, takes its price from the income and adds its diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void packageAboveTheIncomeIsRefusedAndOneWithinItIsConverted() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // 5000 cents shows as 50.00: enough for the 30 package but not for the 98 one.
        wallet.income.put(session.userId, 5000L);
        // the pay password as the app sets it (the pay password screen's request)
        new UpdatePasswordModel().setPayPassword(null, "135790").timeout(10, TimeUnit.SECONDS).blockingFirst();
        RoomService.RoomState rooms = session.backend.state().of(RoomService.RoomState.class, RoomService.RoomState::new);
        // Taken before converting, so the wait below can spot the change whatever the starting
        // balance is.
        long diamonds = rooms.diamonds(session.userId);
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class,
                new Intent().putExtra("convert_type", 0)).setup().get();
        RecyclerView packages = convert.findViewById(R.id.recycler_view);
        // Both the income text and the package list must be in before packages are clicked by
        // index.
        WalletTestSession.await(() -> "50.00".equals(((TextView) convert.findViewById(R.id.tv_convert)).getText().toString())
                && packages.getAdapter().getItemCount() > 0);
        List<Recharge> offered = ((BaseQuickAdapter<Recharge, ?>) packages.getAdapter()).getData();

        // The adapter and view are passed as null; only the position picks the package.
        convert.onItemClick(null, null, indexOfPrice(offered, "98"));
        assertEquals("收益不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(convert).getNextStartedActivity());

        convert.onItemClick(null, null, indexOfPrice(offered, "30"));
        Intent verify = shadowOf(convert).getNextStartedActivity();
        VerifyPayPasswordActivity password = Robolectric.buildActivity(VerifyPayPasswordActivity.class, verify).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        password.findViewById(R.id.tv_sure).performClick();

        // the server takes the price from the income, then adds the diamonds
        WalletTestSession.await(() -> rooms.diamonds(session.userId) != diamonds);
        // The 30 package adds 300 diamonds, and 5000 − 3000 leaves 2000 of income.
        assertEquals(diamonds + 300, rooms.diamonds(session.userId));
        assertEquals(2000L, (long) wallet.income.get(session.userId));
    }

    /**
     * Finds a package by its price string; a price that is not offered fails the test instead of
     * giving an index.
     */
    private static int indexOfPrice(List<Recharge> recharges, String price) {
        for (int i = 0; i < recharges.size(); i++) {
            if (price.equals(recharges.get(i).getPrice())) {
                return i;
            }
        }
        throw new AssertionError("no package of " + price);
    }
}
