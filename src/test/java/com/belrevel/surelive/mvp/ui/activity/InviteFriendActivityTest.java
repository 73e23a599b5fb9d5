/*
 * Opens InviteFriendActivity for a signed-in user and checks the shown id and the URL loaded in
 * its web view. It then calls the page's share hook for platform 2 and waits until one picture
 * file appears in the external DCIM/Camera folder.
 */
package com.belrevel.surelive.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import com.belrevel.surelive.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    @After
    public void end() {
        SignedIn.end();
    }

    @Test
    public void invitePageLoadsAndItsShareSavesTheCardPicture() throws Exception {
        String userId = SignedIn.user("邀请");
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);
        assertEquals("ID：" + userId, ((TextView) activity.findViewById(R.id.tv_userID)).getText().toString());
        WebView page = activity.findViewById(R.id.webView);
        // Only the end of the URL is compared, with the user id as its query parameter.
        assertTrue(shadowOf(page.getView()).getLastLoadedUrl().endsWith("/h5activity/redindex?userId=" + userId));

        // the page's Android.shareToPlatform(2): the card is drawn to a picture and handed to QQ
        activity.shareToPlatform(2);
        // The wait needs exactly one file, so any file already in this folder would make it time
        // out.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        SignedIn.await(() -> camera.list() != null && camera.list().length == 1);
    }
}
