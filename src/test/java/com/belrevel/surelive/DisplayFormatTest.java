/*
 * Checks display helpers against fixed inputs: counts shown in 万 above 9999, clock and
 * remaining-time strings, date checks against a bound flag, and version comparison.
 */
package com.belrevel.surelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DisplayFormatTest {

    @Test
    public void countsAbove9999AreShownInWan() {
        assertEquals("9999", StringUtils.formatNumber("9999"));
        // 10000 gives "1万" with no decimal, while 12345 keeps one decimal ("1.2万"). A non-numeric
        // "--" comes back unchanged.
        assertEquals("1万", StringUtils.formatNumber(10000L));
        assertEquals("1.2万", StringUtils.formatNumber("12345"));
        assertEquals("--", StringUtils.formatNumber("--"));
    }

    @Test
    public void timesAndCountdowns() {
        // 65 seconds is one minute and five seconds, printed as "01:05".
        assertEquals("01:05", AppUtils.formatTime(65));
        long now = System.currentTimeMillis();
        // The expected text is built from the same instant, so the check holds whatever the
        // current time.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(now)), AppUtils.formatTime(now, 2));
        // Three days plus 5 seconds shows only "3天"; the leftover seconds are dropped.
        assertEquals("3天", AppUtils.formatRemainTime(3 * 86400 + 5));
    }

    @Test
    public void validityWindowsFollowTheirBounds() {
        assertTrue(AppUtils.checkTime("2000-01-01 00:00:00", true));
        assertFalse(AppUtils.checkTime("2000-01-01 00:00:00", false));
        // An empty date passes the check even with false.
        assertTrue(AppUtils.checkTime("", false));
        assertTrue(AppUtils.isVersionNewer("1.0.10"));
        assertFalse(AppUtils.isVersionNewer("1.0.0"));
    }
}
