/*
 * Signs in a user who guards one anchor and is guarded by one fan, opens GuardActivity, and checks
 * that the first page shows the anchor and the second the fan with the value 520. It then names
 * the guard team through EditNameDialog: a two-character name is refused with a toast, and a
 * three-character name is saved on the server and closes the dialog. The h1600dp qualifier runs
 * the test on a screen 1600dp tall.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.EditNameDialog;
import com.belrevel.surelive.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GuardActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void bothPagesShowTheirGuardsAndTheTeamTakesOnlyAThreeCharacterName() throws Exception {
        String me = SignedIn.user("团长");
        ProfileService.Profiles profiles = ProfileService.profiles(Backend.get().state());
        // The user guards the anchor here; the next call makes the fan guard the user, and its
        // last argument, 520, is the number looked for on the second page.
        profiles.guard(me, SignedIn.newUser("主播"), 30, 100);
        profiles.guard(SignedIn.newUser("铁粉"), me, 30, 520);

        GuardActivity activity = Robolectric.setupActivity(GuardActivity.class);
        View screen = activity.getWindow().getDecorView();
        // my guards on the first page; my team (its closest guard and the intimacy) on the second
        SignedIn.await(() -> AppDriver.find(screen, "主播") != null);
        ((ViewPager) activity.findViewById(R.id.view_page)).setCurrentItem(1);
        SignedIn.await(() -> AppDriver.find(screen, "铁粉") != null && AppDriver.find(screen, "520") != null);

        activity.findViewById(R.id.iv_guard_setting).performClick();
        // Taken as the latest dialog shown, so the click on iv_guard_setting must show it
        // synchronously.
        EditNameDialog dialog = (EditNameDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        name.setText("守护");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A two-character name gets the tips text, and the dialog stays open for the next try with
        // the same field.
        assertEquals(activity.getString(R.string.txt_guard_edit_name_tips), ShadowToast.getTextOfLatestToast());
        name.setText("守护团");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Done only when the server profile holds the new name and the dialog has closed.
        SignedIn.await(() -> "守护团".equals(profiles.of(me).guardName) && !dialog.isShowing());
    }
}
