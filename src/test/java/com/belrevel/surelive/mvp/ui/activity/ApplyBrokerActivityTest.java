/*
 * Takes a broker application through three screens against the test backend: entry, requirements
 * and status. Each screen is built from the intent the one before it started. The wallet marks the
 * user certified and the session gets a phone number before the first screen is built.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WalletTestSession;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.WalletService;

/**
 * Applying to be a broker: a certified user with a bound phone goes on to the requirements, applies,
 * and is shown the application's state; the server holds it as submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBrokerActivityTest {
    @AfterClass
    public static void disconnect() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void certifiedUserApplies() throws Exception {
        WalletTestSession session = new WalletTestSession();
        WalletService.Wallet wallet = WalletService.wallet(session.backend.state());
        // Certification 2 and the phone set below are what the entry screen checks before letting
        // the user go on.
        wallet.certification.put(session.userId, 2);
        UserSession.setPhoneNumber("13700003333");

        ApplyBrokerActivity apply = Robolectric.buildActivity(ApplyBrokerActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The tap is repeated on each pass until a screen starts, so a tap made before the entry
        // screen has its data does not fail the test.
        WalletTestSession.await(() -> {
            apply.findViewById(R.id.tv_apply).performClick();
            return (next[0] = shadowOf(apply).getNextStartedActivity()) != null;
        });
        assertEquals(ApplyBrokerActivity2.class.getName(), next[0].getComponent().getClassName());

        ApplyBrokerActivity2 requirements = Robolectric.buildActivity(ApplyBrokerActivity2.class, next[0]).setup().get();
        // A click only acts once the requirements screen has made the button clickable, so the
        // test waits for that first.
        WalletTestSession.await(() -> requirements.tvApply.isClickable());
        requirements.tvApply.performClick();
        WalletTestSession.await(() -> (next[0] = shadowOf(requirements).getNextStartedActivity()) != null);
        assertEquals(BrokerStatusActivity.class.getName(), next[0].getComponent().getClassName());
        // Status 0 is the submitted state, the same value BrokerStatusActivityTest uses for a
        // submitted application.
        assertEquals(0, (int) wallet.brokerStatus.get(session.userId));
    }
}
