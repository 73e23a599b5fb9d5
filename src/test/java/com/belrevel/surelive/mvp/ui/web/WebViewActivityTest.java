/*
 * The tests open WebViewActivity on a page served by the in-memory Backend and reach the JsBridge
 * the page sees as "Android" through its ShadowWebView. They check both directions. Bridge calls
 * start WebBridgeActivity with extras that lead on to a room or the RechargeDialog. App events
 * such as pay results, WebReceiver broadcasts and gift history pages end as JavaScript that is
 * loaded or evaluated in the page. openPage builds a fresh activity before each test, and the Mars
 * link is dropped once, after the whole class.
 */
package com.belrevel.surelive.mvp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.App;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.JsBridge;
import com.belrevel.surelive.PayResultEvent;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RechargeDialog;
import com.belrevel.surelive.mvp.model.LoginModel;
import com.belrevel.surelive.mvp.model.entity.H5Entity;
import com.belrevel.surelive.AppDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import backend.HomeService;
import backend.State;

/**
 * A page of the server in WebViewActivity: it opens, its calls to the "Android" bridge reach the
 * app, and the app's calls reach the page; the page's load more of the gift history gets the next gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private Backend backend;
    private String url;
    private WebViewActivity activity;
    private ShadowWebView page;

    @Before
    public void openPage() throws Exception {
        // Backend.start runs first because it also points the JVM's HTTP proxy at the in-memory
        // server, which the app's later requests go through.
        backend = Backend.start();
        AppDriver.initApp();
        url = backend.baseUrl() + "/app/html/minor/index.html";
        activity = Robolectric.buildActivity(WebViewActivity.class, new Intent(App.getContext(), WebViewActivity.class)
                .putExtra("h5Entity", new H5Entity("未成年人保护", url))).setup().get();
        // The X5 WebView wraps a platform view. getView() gives that inner view, whose shadow
        // records loaded URLs, evaluated scripts and JavaScript interfaces.
        page = shadowOf(((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView());
    }

    @AfterClass
    public static void disconnect() {
        // no link stays up to report its state into the next test class
        MarsServiceProxy2.disconnect();
    }

    @Test
    public void serverPageOpensAndItsRoomButtonEntersTheRoom() throws Exception {
        // The room is opened before fetch() reads the page, so the server writes this room's
        // button into the HTML.
        HomeService.Room room = HomeService.home(backend.state()).openRoom(backend.state().newUser().userId, "夜听", 1);
        assertEquals(url, page.getLastLoadedUrl());

        // the room button of the page as the server wrote it
        Matcher button = Pattern.compile("Android\\.enterRoom\\('(" + room.roomId + ")'\\)\">" + room.name)
                .matcher(fetch(url));
        // Group 1 captures the room id in the onclick, and the room's name must follow the tag.
        // Robolectric's WebView runs no script, so the test calls enterRoom itself with that id.
        assertTrue(button.find());
        bridge().enterRoom(button.group(1));

        // The bridge does not enter the room directly. It starts WebBridgeActivity with the roomId
        // extra, which the test must build by hand because Robolectric launches no started
        // activity.
        Intent bridgeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(room.roomId, bridgeIntent.getStringExtra("roomId"));
        WebBridgeActivity bridgeScreen = Robolectric.buildActivity(WebBridgeActivity.class, bridgeIntent).setup().get();
        // The room screen may start only after more work, so awaitStarted polls. Any started class
        // whose name contains "Room" passes.
        Intent roomIntent = awaitStarted(bridgeScreen);
        assertTrue(roomIntent.getComponent().getClassName().contains("Room"));
    }

    @Test
    public void rechargeCallOpensTheRechargeDialogAndPaymentReachesThePage() {
        bridge().toRecharge("100");
        Intent bridgeIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("100", bridgeIntent.getStringExtra("differenceMoney"));
        Robolectric.buildActivity(WebBridgeActivity.class, bridgeIntent).setup();
        // setup() is enough for the bridge screen to show the recharge dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);

        // Payment result 1 posted on the EventBus reaches the page once the looper idles, as
        // evaluated JavaScript rather than a loaded URL.
        EventBus.post(new PayResultEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:rechargeSuccess()", page.getLastEvaluatedJavascript());
    }

    @Test
    public void broadcastOfTheAppReachesTheOpenPage() {
        // The broadcast is addressed to WebReceiver by component. Its message JSON is passed into
        // onBroadcastCallJS unquoted, after cmdId 2100.
        Intent broadcast = new Intent("com.belrevel.broadcast").setComponent(
                new ComponentName(App.getContext(), WebReceiver.class)).putExtra("type", 1)
                .putExtra("cmdId", 2100).putExtra("message", "{\"count\":3}");
        App.getContext().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onBroadcastCallJS(2100,{\"count\":3})", page.getLastLoadedUrl());
    }

    @Test
    public void broadcastReachesThePageAgainOnceTheSecondPageItOpenedCloses() {
        // Order traced: first is shown, then paused under second; second is paused, first resumes,
        // and second is stopped and destroyed. The broadcast must still reach first's page after
        // second closes.
        Intent open = new Intent(App.getContext(), WebViewActivity.class).putExtra("h5Entity", new H5Entity("未成年人保护", url));
        ActivityController<WebViewActivity> first = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        ShadowWebView firstPage = shadowOf(((com.tencent.smtt.sdk.WebView) first.get().findViewById(R.id.webView)).getView());
        first.pause();
        ActivityController<WebViewActivity> second = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        second.pause();
        first.resume();
        second.stop().destroy();

        App.getContext().sendBroadcast(new Intent("com.belrevel.broadcast").setComponent(
                new ComponentName(App.getContext(), WebReceiver.class)).putExtra("type", 1)
                .putExtra("cmdId", 2100).putExtra("message", "{\"count\":3}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:onBroadcastCallJS(2100,{\"count\":3})", firstPage.getLastLoadedUrl());
    }

    @Test
    public void giftHistoryLoadMoreGivesTheNextGifts() throws Exception {
        State.User me = backend.state().newUser();
        backend.state().tokens.put("gifts-token", me.userId);
        // The app logs on as this user through LoginModel, waiting at most 10 s, so the gift
        // history the page asks for is this user's.
        assertTrue(new LoginModel().loginWithToken(me.userId, "gifts-token").timeout(10, TimeUnit.SECONDS).blockingFirst().isSuccess());
        HomeService.Home home = HomeService.home(backend.state());
        String first = backend.state().newUser().userId;
        String later = backend.state().newUser().userId;
        // GIFT_HISTORY_PAGE gifts from first fill exactly one page; later's single gift is the
        // next one. With a page of 20, it is gift 20.
        for (int i = 0; i < HomeService.GIFT_HISTORY_PAGE; i++) {
            home.gift(first, me.userId, 10, "", System.currentTimeMillis());
        }
        home.gift(later, me.userId, 10, "", System.currentTimeMillis());

        // the page has the first page of gifts (0 to 19) and asks for those after the last
        bridge().loadMore(String.valueOf(HomeService.GIFT_HISTORY_PAGE - 1));
        // Before any script runs, the last evaluated JavaScript is null, and String.valueOf turns
        // that into "null" so startsWith can be called. The next gifts come as command 2099.
        new AppDriver().runUntil("the next gifts on the page", () -> String.valueOf(page.getLastEvaluatedJavascript())
                .startsWith("javascript:onBroadcastCallJS(2099,"));
        // Ids appear as quoted JSON strings. The next page must hold later's id and none of
        // first's.
        assertTrue(page.getLastEvaluatedJavascript().contains("\"" + later + "\""));
        assertFalse(page.getLastEvaluatedJavascript().contains("\"" + first + "\""));
    }

    private JsBridge bridge() {
        return (JsBridge) page.getJavascriptInterface("Android");
    }

    private static String fetch(String address) throws Exception {
        // The "\\A" delimiter makes next() return the whole stream as one token. The try closes
        // both the scanner and the stream.
        try (InputStream in = new URL(address).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static Intent awaitStarted(WebBridgeActivity screen) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s. Each round idles the main looper so posted work
        // runs, checks for a started activity, then sleeps to give background threads time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no room opened");
    }
}
