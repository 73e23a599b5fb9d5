/*
 * Checks the red packet record model against the test backend. The test gives the session user
 * twelve packets with every second one opened, reads two record pages and the summary through the
 * model, and compares them with what that seeding implies. The session and its long link come up
 * inside the test, and the After hook takes the link down so the next test starts without one.
 */
package com.belrevel.surelive.mvp.model;

import static org.junit.Assert.assertEquals;

import backend.HomeService;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.WalletTestSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The older red packet records model (nothing in the build creates it) against the backend stand-in: the packets page
 * by key, newest first, and the info sums the opened ones' money and counts the others.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRecordModelTest {

    @After
    public void end() throws InterruptedException {
        WalletTestSession.disconnect();
    }

    @Test
    public void theRedPacketsPageByKeyAndSum() throws Exception {
        WalletTestSession session = new WalletTestSession();
        HomeService.Home home = HomeService.home(session.backend.state());
        // RED_PACKET_PAGE + 2 packets leave exactly two for the second page; the expected lists
        // below spell out ten amounts and then two, so they assume a page of ten.
        for (int money = 1; money <= HomeService.RED_PACKET_PAGE + 2; money++) {
            // Even amounts are marked opened and odd ones are not, which the summary assertions
            // below rely on.
            home.giveRedPacket(session.userId, money, 1, money).opened = money % 2 == 0;
        }
        RedPacketRecordModel model = new RedPacketRecordModel();

        // Empty keys ask for the first page, and that page's last key then asks for the next one.
        RedPacketRecordProto.RecordPage first = model.getRecordPage(session.userId, "", "")
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().getData();
        RedPacketRecordProto.RecordPage second = model.getRecordPage(session.userId, first.getLastKey(), "")
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().getData();
        RedPacketCenterProto.RedEnvelopeInfo info = model.getRedEnvelopeInfo(session.userId, "")
                .timeout(AppDriver.LIMIT_MS, TimeUnit.MILLISECONDS).blockingFirst().getData();

        assertEquals(Arrays.asList(12L, 11L, 10L, 9L, 8L, 7L, 6L, 5L, 4L, 3L), money(first));
        assertEquals(Arrays.asList(2L, 1L), money(second));
        // An empty last key on the second page is what says no page follows.
        assertEquals("", second.getLastKey());
        // The opened packets are the even ones, 2+4+6+8+10+12 = 42 in money. There are six
        // unopened odd ones as well, so the count of 6 alone cannot tell which set is counted.
        assertEquals(2 + 4 + 6 + 8 + 10 + 12, info.getMoney());
        assertEquals(6, info.getCount());
    }

    /**
     * Flattens a page to its packets' money in list order, so a wrong order fails assertEquals
     * just as a wrong amount does.
     */
    private static List<Long> money(RedPacketRecordProto.RecordPage page) {
        List<Long> money = new ArrayList<>();
        for (RedEnvelopeProto2.RedPacketData packet : page.getListList()) {
            money.add(packet.getMoney());
        }
        return money;
    }
}
