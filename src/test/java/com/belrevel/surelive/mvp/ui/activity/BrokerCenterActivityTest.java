/*
 * Two tests drive the broker center against the test backend's wallet. The first seeds an income
 * of 5000 and a certification, and checks that the screen shows ¥50.00 and two tasks and refuses a
 * withdrawal with a toast. It then raises the income to 15000, refreshes the screen by pausing and
 * resuming it, and expects the withdrawal page to open. The second seeds an income log, opens the
 * flow record from the title menu's sheet and checks its single row and its sum. The link is taken
 * down once, after the class.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;
import com.belrevel.surelive.mvp.model.entity.staticentity.Task;
import com.belrevel.surelive.mvp.ui.web.WebViewActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.WalletService;

/**
 * The broker center of a certified broker: it shows the income that can be withdrawn and the on-mic
 * tasks; a withdrawal below the lowest amount is refused on the spot, one above it opens the
 * withdrawal page. Its menu opens the flow into the income this month.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerCenterActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void showsIncomeAndTasksAndChecksTheWithdrawal() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // Income is held in cents: 5000 shows as ¥50.00, which is below the lowest withdrawal of
        // 100.
        wallet.income.put(session.userId, 5000L);
        wallet.certification.put(session.userId, 2);
        UserSession.setPhoneNumber("13700002222");

        ActivityController<BrokerCenterActivity> controller = Robolectric.buildActivity(BrokerCenterActivity.class).setup();
        BrokerCenterActivity center = controller.get();
        TextView canWithdraw = center.findViewById(R.id.tv_can_withdraw);
        // The unchecked cast is used only to read the adapter's data list.
        BaseQuickAdapter<Task, ?> tasks = (BaseQuickAdapter<Task, ?>) ((RecyclerView) center.findViewById(R.id.recycler_view_task)).getAdapter();
        // Waits for both the income text and the two tasks, since either may arrive after setup
        // returns.
        WalletTestSession.await(() -> "¥50.00".equals(canWithdraw.getText().toString()) && tasks.getData().size() == 2);
        assertEquals("今日上麦满30分钟", tasks.getData().get(0).getBrokderTaskDesc());

        center.findViewById(R.id.tv_withdraw).performClick();
        WalletTestSession.await(() -> "最低提现金额不低于100".equals(ShadowToast.getTextOfLatestToast()));

        // 15000 cents is ¥150.00, above the lowest amount. Pausing and then resuming makes the
        // screen fetch the income again, as the wait below shows.
        wallet.income.put(session.userId, 15000L);
        controller.pause().resume();
        WalletTestSession.await(() -> "¥150.00".equals(canWithdraw.getText().toString()));
        center.findViewById(R.id.tv_withdraw).performClick();
        Intent[] page = new Intent[1];
        WalletTestSession.await(() -> (page[0] = shadowOf(center).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
    }

    @Test
    public void menuOpensTheFlowOfTheMonth() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // One task entry of 500 and one withdrawal of −200. The list shows one row and the sum
        // ¥5.00, so the withdrawal is left out of both.
        wallet.incomeLog.add(new WalletService.IncomeEntry(session.userId, "今日上麦满30分钟", 500));
        wallet.incomeLog.add(new WalletService.IncomeEntry(session.userId, WalletService.WITHDRAWAL, -200));
        BrokerCenterActivity center = Robolectric.buildActivity(BrokerCenterActivity.class).setup().get();

        center.findViewById(R.id.title_bar_right_text).performClick();
        // The menu button opens a dialog, and tap walks that dialog's views to the row with the
        // given text.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "流水记录");
        Intent flow = shadowOf(center).getNextStartedActivity();
        FlowRecordActivity records = Robolectric.buildActivity(FlowRecordActivity.class, flow).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        WalletTestSession.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("合计：¥5.00元", ((TextView) records.findViewById(R.id.tv_sum)).getText().toString());
    }

    /** Taps the row of the sheet that shows the text. */
    private static void tap(View view, String text) {
        // Depth-first walk over the tree. A matching TextView is clicked and its branch ends
        // there, but the walk goes on, so every matching view is clicked, not only the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
