package com.belrevel.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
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
    public void createsPresenterBeforeHooksAndReceivesBusEventsUntilDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[presenter, initView, initData]", screen.calls.toString());
        assertTrue(screen.presenter != null);

        EventBus.post(new EventMessage("UPDATE_WALLET", 5L));
        assertEquals("UPDATE_WALLET", screen.calls.get(3));

        controller.destroy();
        assertFalse(EventBus.isRegistered(screen));
        EventBus.post(new EventMessage("LATE"));
        assertTrue(screen.calls.size() == 4);
    }
}
