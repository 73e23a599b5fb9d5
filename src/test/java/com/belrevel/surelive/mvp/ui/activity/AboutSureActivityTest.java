/*
 * Opens settings as a signed-in user, follows the about entry to the about screen and checks its
 * version label. It then taps the version check and waits for the already-latest toast. SignedIn
 * sets up the user here and ends the session in the After hook.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutSureActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void settingsOpenAboutWhoseCheckFindsNoNewerVersion() throws Exception {
        SignedIn.user("关于");
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.findViewById(R.id.tv_about).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The about screen is built from the intent that settings started, so it gets whatever
        // extras settings put there.
        AboutSureActivity about = Robolectric.buildActivity(AboutSureActivity.class, next).setup().get();
        assertEquals("V1.0.0.1", ((TextView) about.findViewById(R.id.tv_sure_version)).getText().toString());

        // the stand-in's channel table holds version 1.0.0 for this channel, the app's own
        about.findViewById(R.id.tv_check_version).performClick();
        // Only that toast ends the wait; an update offer or no answer at all runs into the
        // timeout.
        SignedIn.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
