/*
 * Switches teenager mode with the password field and tv_switch. The test turns the mode on with
 * 1234, fails to turn it off with 4321, then turns it off with 1234. After each step it checks the
 * Backend profile's teenager flag, the local teenager_mode flag and the state text on screen. The
 * long link is dropped after the test.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
public class TeenagerModeActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void turnsOnWithAPasswordAndOffOnlyWithThatPassword() throws Exception {
        String userId = SignedIn.user("青青");
        ProfileService.Profile profile = ProfileService.profiles(Backend.get().state()).of(userId);
        TeenagerModeActivity activity = Robolectric.setupActivity(TeenagerModeActivity.class);
        EditText password = activity.findViewById(R.id.et_password);
        TextView state = activity.findViewById(R.id.tv_state);

        password.setText("1234");
        activity.findViewById(R.id.tv_switch).performClick();
        // The Backend profile and the local flag must both be set before the label is checked.
        SignedIn.await(() -> profile.teenager && UserSession.getBoolean("teenager_mode"));
        assertEquals(activity.getString(R.string.txt_teenager_opened), state.getText().toString());

        password.setText("4321");
        activity.findViewById(R.id.tv_switch).performClick();
        // The wait is for a toast that differs from the turned-on text, since that text may still
        // be the latest toast; the mode then stays on, both in the Backend and on screen.
        SignedIn.await(() -> ShadowToast.getTextOfLatestToast() != null
                && !activity.getString(R.string.txt_teenager_opened).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.teenager);
        assertEquals(activity.getString(R.string.txt_teenager_opened), state.getText().toString());

        password.setText("1234");
        activity.findViewById(R.id.tv_switch).performClick();
        // Only the matching password clears the local flag, and with it the Backend's.
        SignedIn.await(() -> !UserSession.getBoolean("teenager_mode"));
        assertFalse(profile.teenager);
        assertEquals(activity.getString(R.string.txt_teenager_closed), state.getText().toString());
    }
}
