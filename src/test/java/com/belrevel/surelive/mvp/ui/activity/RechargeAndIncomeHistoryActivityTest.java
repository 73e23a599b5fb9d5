/*
 * Places two recharge orders, of 600 and 3000, for the session's user through PayModel, then opens
 * the history page. The test checks that the list holds exactly those two records.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.model.common.PayModel;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recharge records of this month: the orders the user placed are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndIncomeHistoryActivityTest {
    /**
     * Runs once after all of the class's tests.
     */
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }


    @Test
    public void listsTheMonthsRechargeRecords() throws Exception {
        WalletTestSession session = new WalletTestSession();
        for (int money : new int[]{600, 3000}) {
            PayOrderParam param = new PayOrderParam();
            param.setMoney(money);
            param.setPayType(1);
            param.setUserId(session.userId);
            // blockingFirst waits for each order's reply, so both orders exist before the page
            // makes its first request.
            new PayModel().createOrder(param).blockingFirst();
        }

        RechargeAndIncomeHistoryActivity history = Robolectric.buildActivity(RechargeAndIncomeHistoryActivity.class).setup().get();

        RecyclerView records = history.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) records.getAdapter();
        // The wait accepts two or more rows, so an extra row fails the exact check on the next
        // line instead of running the wait out.
        WalletTestSession.await(() -> adapter.getData().size() >= 2);
        assertEquals(2, adapter.getData().size());
    }
}
