/*
 * Sets the wallet's broker status for the session user, builds the status screen and waits for its
 * info text: status 0 gives the submitted notice and status 2 gives the refusal. A new screen is
 * built after the status changes, so the new status is read at setup rather than by refreshing the
 * first screen.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.WalletService;

/**
 * A broker application's state: a submitted one shows the notice the static data gives, a refused
 * one the refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerStatusActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void submittedAndRefusedApplicationsShowTheirState() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.wallet(session.backend.state()).brokerStatus.put(session.userId, 0);
        BrokerStatusActivity submitted = Robolectric.buildActivity(BrokerStatusActivity.class).setup().get();
        TextView info = submitted.findViewById(R.id.tv_info);
        WalletTestSession.await(() -> info.getText().toString().startsWith("您的红娘/月老申请已成功提交"));
        // Only the start and the end of the notice are fixed text here, so both ends are checked
        // instead of the whole string.
        assertTrue(info.getText().toString().endsWith("审核结果将在3个工作日内通知您"));

        WalletService.wallet(session.backend.state()).brokerStatus.put(session.userId, 2);
        BrokerStatusActivity refused = Robolectric.buildActivity(BrokerStatusActivity.class).setup().get();
        TextView refusal = refused.findViewById(R.id.tv_info);
        WalletTestSession.await(() -> refusal.getText().toString().startsWith("您的红娘/月老申请被拒绝"));
    }
}
