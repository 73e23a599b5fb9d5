/*
 * Drives the withdrawal presenter through an anonymous view that only counts results and keeps the
 * code button's latest text, against the test backend's wallet. The user gets a phone number and
 * an income of 5000. A too-large withdrawal is tried first and then one that fits, and each is
 * preceded by its own SMS request whose code is read back from the backend's login service. The
 * link is taken down once, after the class.
 */
package com.belrevel.surelive.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.belrevel.surelive.ActivityContract;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.LoginService;
import backend.WalletService;

/**
 * Withdrawing the anchor's income (the withdrawal screen's presenter; the screen is not in this
 * checkout): with the SMS code texted to the user's phone, an amount above the income is refused and
 * leaves it whole; one within it is taken from the income.
 */
@RunWith(RobolectricTestRunner.class)
public class CashPresenterTest {
    private static final String PHONE = "13700001111";

    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void withdrawalAboveTheIncomeIsRefused() throws Exception {
        WalletTestSession session = new WalletTestSession();
        // The phone goes onto the server's user record as well, since the presenter is asked to
        // text this same number.
        session.backend.state().users.get(session.userId).phoneNumber = PHONE;
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        wallet.income.put(session.userId, 5000L);
        int[] results = new int[1];
        String[] codeButton = new String[1];
        CashPresenter presenter = new CashPresenter(new ActivityContract.ActivityView() {
            @Override
            public void showCashResult(AnchorProto.CashResultProto cashResult) {
                results[0]++;
            }

            @Override
            public void setCodeButton(boolean enabled, String text) {
                codeButton[0] = text;
            }

            @Override
            public void onCodeSent() {
            }
        });

        presenter.sendSmsCode(PHONE);
        // Waits for both the issued code and the presenter's button update, so the code request
        // has fully come back before submitting.
        WalletTestSession.await(() -> LoginService.codeFor(session.backend.state(), PHONE) != null && codeButton[0] != null);
        // 6000 is more than the 5000 income, so this submission must be refused.
        presenter.submitCash("张三", "pay@example.com", LoginService.codeFor(session.backend.state(), PHONE), 6000);
        WalletTestSession.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // No result reached the view and the income is untouched, so the refusal happened before
        // any money moved.
        assertEquals(0, results[0]);
        assertEquals(5000L, (long) wallet.income.get(session.userId));

        presenter.sendSmsCode(PHONE);
        WalletTestSession.await(() -> LoginService.codeFor(session.backend.state(), PHONE) != null);
        presenter.submitCash("张三", "pay@example.com", LoginService.codeFor(session.backend.state(), PHONE), 3000);
        WalletTestSession.await(() -> results[0] == 1);
        // 5000 − 3000 leaves 2000 of income.
        assertEquals(2000L, (long) wallet.income.get(session.userId));
        presenter.onDestroy();
    }
}
