/*
 * Robolectric tests of BaseActivity through Screen, a minimal subclass that logs its hooks and bus
 * events in order. One test checks that the presenter is made before initView and initData and
 * that bus delivery stops at destroy. The other checks that repeated media-store changes report a
 * screenshot to the listener only once.
 */
package com.belrevel.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.mvp.ui.activity.liveroom.MFriendsRoomTest.Screenshots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        /**
         * Each hook and each counted bus event appends here, so the tests can compare the order of
         * calls.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            // A platform layout, so the activity inflates without app resources.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public BasePresenter initPresenter() {
            calls.add("presenter");
            return new BasePresenter<Object, Screen>(this);
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            calls.add("initView");
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            calls.add("initData");
        }

        @Override
        public void onEventMessage(EventMessage eventMessage) {
            // The long link's state reaches every screen while the app's network starts; only
            // the events posted here count.
            if (!"MARS_CONNECT_STATUS".equals(eventMessage.getKey())) {
                calls.add(eventMessage.getKey());
            }
        }
    }

    @Test
    public void aScreenshotIsReportedOnceHoweverOftenThePictureStoreChanges() throws Exception {
        File shot = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/Screenshot_1.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real PNG is written so the file holds a decodable picture.
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screenshots.newest = shot;
        // Screenshots, from the room test, is registered as the media-store provider and points at
        // the file just written.
        Robolectric.setupContentProvider(Screenshots.class, MediaStore.AUTHORITY);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<Bitmap> told = new ArrayList<>();
        screen.setScreenshotListener(told::add);

        // the store tells of the new screenshot twice, then of a change to another picture
        for (int change = 0; change < 3; change++) {
            screen.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            // Runs the main looper's pending tasks after each change, so every notification is
            // handled before the next one.
            ShadowLooper.idleMainLooper();
        }
        // One bitmap in total: neither the repeat nor the change to another picture may reach the
        // listener.
        assertEquals(1, told.size());
    }

    @Test
    public void createsPresenterBeforeHooksAndReceivesBusEventsUntilDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[presenter, initView, initData]", screen.calls.toString());
        assertTrue(screen.presenter != null);

        EventBus.post(new EventMessage("UPDATE_WALLET", 5L));
        // Index 3 because the first three entries are the hooks.
        assertEquals("UPDATE_WALLET", screen.calls.get(3));

        controller.destroy();
        assertFalse(EventBus.isRegistered(screen));
        EventBus.post(new EventMessage("LATE"));
        // Still four entries, so LATE was not delivered after destroy.
        assertTrue(screen.calls.size() == 4);
    }
}
