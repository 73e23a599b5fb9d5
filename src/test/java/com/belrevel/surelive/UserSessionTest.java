/*
 * Checks that UserSession writes its values to the user_session shared preferences file and reads
 * each back under its own getter. It then checks that clear logs the user out.
 */
package com.belrevel.surelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void sessionIsWrittenToDiskAndReadBackUnderEveryName() throws Exception {
        UserSession.setTickToken("tick-1");
        UserSession.setCurrentUserId("10086");
        UserSession.setPhoneNum("13800000000");
        UserSession.put("server_time", 1700000000L);
        UserSession.saveValue("is_set_pwd", true);
        // Runs posted main-looper work before the file is read, so a write done there has landed.
        shadowOf(Looper.getMainLooper()).idle();

        // The standard location of a shared preferences file named user_session.
        File file = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/user_session.xml");
        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Only the token is looked for in the raw file; the other values are checked through the
        // getters.
        assertTrue(stored.contains("tick-1"));

        assertTrue(UserSession.isLogin());
        assertEquals("tick-1", UserSession.getToken());
        assertEquals("10086", UserSession.getUserId());
        assertEquals("13800000000", UserSession.getPhone());
        assertEquals(1700000000L, UserSession.getLong("server_time"));
        assertTrue(UserSession.getBoolean("is_set_pwd"));
        // A key that was never stored returns the given default, 15.
        assertEquals(15, UserSession.getInt("AudioMixingVolume", 15));

        UserSession.clear();
        // Once the session is cleared, the same check that was true above reports no login.
        assertFalse(UserSession.isLogin());
    }
}
