/*
 * Builds a LiveUserCardView for another user in a bare activity and drives it against the backend.
 * In the first test a follow hides the follow button, and a second card for the same user hides it
 * too, which shows the server kept the follow. In the second test a reason picked in the report
 * dialog lands in the profiles' report list as reporter, reported user, entrance and reason. The
 * card helper returns only after the nickname has loaded.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrevel.surelive.AppDriver;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.ui.view.LiveUserCardView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.ProfileService;

@RunWith(RobolectricTestRunner.class)
public class LiveUserCardViewTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void theCardShowsTheUserAndFollowsItForGood() throws Exception {
        SignedIn.user("粉丝");
        String star = SignedIn.newUser("明星");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        LiveUserCardView card = card(host, star);
        TextView follow = card.findViewById(R.id.tv_follow);
        // Before the follow, the button is shown with its label.
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // Waits for the button to hide after the click.
        SignedIn.await(() -> follow.getVisibility() == View.GONE);

        // the server keeps the follow: a new card for the same user offers none
        View again = card(host, star).findViewById(R.id.tv_follow);
        SignedIn.await(() -> again.getVisibility() == View.GONE);
    }

    @Test
    public void aReportSendsTheReasonChosen() throws Exception {
        String me = SignedIn.user("路人");
        String star = SignedIn.newUser("明星");
        LiveUserCardView card = card(Robolectric.buildActivity(Activity.class).setup().get(), star);

        // The report click opens a dialog, and the reason is picked by its text among the latest
        // dialog's views.
        card.findViewById(R.id.tv_report).performClick();
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "色情暴力违规").performClick();
        List<String[]> reports = ProfileService.profiles(Backend.get().state()).reports;
        // Waits for the report to reach the server before the last entry is read.
        SignedIn.await(() -> !reports.isEmpty());
        // the first choice is reason 2, sent from the card (entrance 1)
        assertArrayEquals(new String[]{me, star, "1", "2"}, reports.get(reports.size() - 1));
    }

    private static LiveUserCardView card(Activity host, String userId) throws InterruptedException {
        // Built directly with an empty attribute set, as if inflated from a layout tag without
        // attributes.
        LiveUserCardView card = new LiveUserCardView(host, Robolectric.buildAttributeSet().build());
        host.setContentView(card);
        // Viewer mode with callbacks that do nothing, so the tests observe only the card's views
        // and the backend.
        card.setViewerMode(true, new LiveUserCardView.CardActionListener() {
            @Override
            public void onGuardClick(String userId, String guardianName) {
            }

            @Override
            public void onSendGift() {
            }

            @Override
            public void onFollow(String userId) {
            }

            @Override
            public void dismiss() {
            }
        });
        // Loading is asynchronous; the wait below returns once the nickname has arrived.
        card.loadUserInfo(userId);
        TextView name = card.findViewById(R.id.tv_nick_name);
        // Compares with 明星, the name both tests give the shown user, so this helper only returns
        // for a user with that name.
        SignedIn.await(() -> "明星".equals(name.getText().toString()));
        return card;
    }
}
