package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.R;
import com.belrevel.surelive.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void invisibleModeIsSavedAndShownNextTime() throws Exception {
        String userId = SignedIn.user("隐身");
        ProfileService.Profile profile = ProfileService.profiles(Backend.get().state()).of(userId);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        ((Switch) activity.findViewById(R.id.switch_invisible)).setChecked(true);
        SignedIn.await(() -> profile.invisible && UserSession.getBoolean(AppConstants3.INVISIBLE_KEY));

        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.switch_invisible)).isChecked());
    }
}
