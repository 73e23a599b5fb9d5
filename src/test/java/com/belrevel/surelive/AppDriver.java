package com.belrevel.surelive;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.surelive.app.service.LiveRoomService;

import org.greenrobot.eventbus.Subscribe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app for a test as the device would: the permissions the manifest asks for are granted,
 * each activity the app starts is started, each one it finishes is ended, and the main looper runs
 * while the stand-ins answer on their own threads.
 */
public class AppDriver {
    /**
     * The limit of every wait in the tests (this driver's, SignedIn's, OtherUser's, the requests'): generous, so that
     * a slow or busy 2-core machine does not run it out; a job that never ends still fails, when it is reached.
     */
    public static final long LIMIT_MS = 120000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> open = new ArrayList<>();

    public AppDriver() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        serveRoomChatCache(app);
        freshClicks();
        freshBus();
    }

    /**
     * ButterKnife's clicks wait, in a static flag, for a runnable posted to the tapped view; one that an earlier test's
     * end dropped would leave every click ignored. Each start of the app is a new process, where the flag is fresh.
     */
    public static void freshClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * EventBus hands what other threads post for the main thread over in one handler message, and sends no other
     * while it counts that one as out; one that an earlier test's end dropped from the main looper would hold back
     * every later one (the long link's states among them), and the posts it still held would reach the next start (a
     * second long-link state 4, a second logon). Each start of the app is a new process, where it is fresh and empty.
     */
    public static void freshBus() {
        try {
            java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object handler = poster.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = handler.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            java.lang.reflect.Field queue = handler.getClass().getDeclaredField("queue");
            queue.setAccessible(true);
            Object posts = queue.get(handler);
            java.lang.reflect.Method poll = posts.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (handler) {
                active.setBoolean(handler, false);
                while (poll.invoke(posts) != null) {
                    // a post left from the last process
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity, as a tap on the app's icon. */
    public AppDriver start() throws Exception {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!open.isEmpty()) {
            // the activity covered pauses, and resumes when it is in front again (step)
            open.get(open.size() - 1).pause();
        }
        ActivityController<?> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            // as on a device, one that finishes in its onCreate is neither started nor resumed
            controller.destroy();
            if (!open.isEmpty()) {
                open.get(open.size() - 1).resume();
            }
            return controller.get();
        }
        controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        open.add(controller);
        return controller.get();
    }

    /** Runs the app until the condition holds; fails when it does not within the limit. */
    public void runUntil(String what, Callable<Boolean> condition) throws Exception {
        long started = System.currentTimeMillis();
        while (System.currentTimeMillis() - started < LIMIT_MS) {
            // the looper's clock moves on with the wait, so that delayed posts (frames, timers) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            step();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("not reached: " + what + " (front: " + front() + ")");
    }

    /** Runs the app until an activity of the type is in front, and gives it. */
    public <T extends Activity> T awaitFront(final Class<T> type) throws Exception {
        runUntil(type.getSimpleName() + " in front", () -> type.isInstance(front()));
        return type.cast(front());
    }

    /** The dialog of the type shown over the screen in front, once it shows. */
    public Dialog dialogOverFront(Class<? extends Dialog> type) throws Exception {
        Dialog[] shown = new Dialog[1];
        runUntil(type.getSimpleName() + " over " + front(), () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // the activity under the dialog's context wrappers
                Context context = dialog.getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (type.isInstance(dialog) && dialog.isShowing() && context == front()) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Taps the view (by id) of the activity in front, then lets the app run a step. */
    public void click(int id) throws Exception {
        View view = front().findViewById(id);
        if (view == null) {
            fail("no view " + app.getResources().getResourceEntryName(id) + " in " + front());
        }
        view.performClick();
        step();
    }

    /** Ends every activity still open, newest first, so that none acts on after the test. */
    public void close() {
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).pause().stop().destroy();
        }
        open.clear();
    }

    public Activity front() {
        return open.isEmpty() ? null : open.get(open.size() - 1).get();
    }

    private void step() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                launch(next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> controller : new ArrayList<>(open)) {
            if (controller.get().isFinishing()) {
                boolean wasFront = controller == open.get(open.size() - 1);
                open.remove(controller);
                controller.pause().stop().destroy();
                if (wasFront && !open.isEmpty()) {
                    open.get(open.size() - 1).resume();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }

    /** Robolectric runs no bound service itself: binding LiveRoomService (the room chat cache) gets its binder. */
    private static void serveRoomChatCache(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LiveRoomService.class),
                new ComponentName(app, LiveRoomService.class), Robolectric.setupService(LiveRoomService.class).onBind(null));
    }

    /**
     * App.init as the loader runs it (AppInit, then the long link); waits for the link's status 4. The room chat
     * cache is bound as MainActivity binds it (ImManager.init).
     */
    public static void initApp() throws InterruptedException {
        freshBus();
        serveRoomChatCache(App.getInstance());
        ImManager.getInstance().init(App.getInstance());
        awaitLongLink(() -> App.getInstance().init());
    }

    /** Runs the start of a long link and waits for its status 4 on the bus. */
    public static void awaitLongLink(Runnable start) throws InterruptedException {
        LinkUp listener = new LinkUp();
        EventBus.register(listener);
        try {
            start.run();
            assertTrue("long link status 4", listener.connected.await(LIMIT_MS, TimeUnit.MILLISECONDS));
        } finally {
            EventBus.unregister(listener);
        }
    }

    public static class LinkUp {
        final CountDownLatch connected = new CountDownLatch(1);

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            if ("MARS_CONNECT_STATUS".equals(message.getAction()) && message.getData() instanceof MarsConnectInfo
                    && ((MarsConnectInfo) message.getData()).getLonglinkstatus() == 4) {
                connected.countDown();
            }
        }
    }

    /** The texts the activity shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The view in the tree that shows exactly the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
