/*
 * Opens HistoryRecordActivity on the anchor's record pages with two income entries in the backend,
 * moves to the second page and checks that this month lists both entries with a total of 10.00.
 * After a date one month back is chosen, it checks that nothing is listed and the total reads
 * 0.00. The server time is synced and awaited before the activity opens. The income fragment is
 * polled for, because the ViewPager only creates it and its view after the page change.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.ServerHelper;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.ui.fragment.HistoryRecordFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.WalletService;

/**
 * The anchor's records: the income page lists this month's changes of the income with their total,
 * and a month picked before them lists none.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        // Drops WalletTestSession's connection once, after every test in the class has run.
        WalletTestSession.disconnect();
    }

    @Test
    public void incomePageListsTheMonthsRecords() throws Exception {
        // Supplies the backend and the user id that the entries below are booked to.
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // 1250 and -250 add up to 1000, which the page shows as ¥10.00, so amounts are kept in
        // hundredths.
        wallet.incomeLog.add(new WalletService.IncomeEntry(session.userId, "礼物收益", 1250));
        wallet.incomeLog.add(new WalletService.IncomeEntry(session.userId, "提现", -250));
        ServerHelper.syncServerTime();
        // A positive server_time means the sync has stored its answer.
        WalletTestSession.await(() -> UserSession.getLong("server_time") > 0);

        // The id extra selects the anchor's record pages.
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class,
                new Intent().putExtra("id", R.id.anchor_history_record)).setup().get();
        ((ViewPager) history.findViewById(R.id.view_pager)).setCurrentItem(1);
        // A one-element array lets the lambda store the page it finds, since a lambda cannot
        // assign a captured local.
        HistoryRecordFragment[] pages = new HistoryRecordFragment[1];
        WalletTestSession.await(() -> (pages[0] = incomePage(history)) != null);
        HistoryRecordFragment income = pages[0];
        BaseQuickAdapter<?, ?> records = (BaseQuickAdapter<?, ?>) ((RecyclerView) income.getView().findViewById(R.id.recycler_view)).getAdapter();
        TextView sum = income.getView().findViewById(R.id.tv_sum);
        WalletTestSession.await(() -> records.getData().size() == 2);
        assertEquals("合计：¥10.00元", sum.getText().toString());

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calls the page's date callback directly, as a picker would, with a date one month back
        // that none of the entries falls in.
        income.onDateSelected(lastMonth.getTime());
        WalletTestSession.await(() -> records.getData().isEmpty());
        assertEquals("合计：¥0.00元", sum.getText().toString());
    }

    /** The anchor's second page, the income's (type 2). */
    private static HistoryRecordFragment incomePage(HistoryRecordActivity history) {
        // Returns null until a HistoryRecordFragment of type 2 exists and has its view, so the
        // await keeps polling; getArguments is assumed non-null for each such fragment.
        for (Fragment page : history.getSupportFragmentManager().getFragments()) {
            if (page instanceof HistoryRecordFragment && page.getArguments().getInt("type") == 2 && page.getView() != null) {
                return (HistoryRecordFragment) page;
            }
        }
        return null;
    }
}
