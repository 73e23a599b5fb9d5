package com.belrevel.surelive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The start example (README, "Start"): the host's part only. It starts the stand-ins, creates the
 * real App, grants the permissions the manifest asks for (as the device's user would), launches the
 * activity the manifest names as launcher, and runs the main looper - starting each activity the
 * app starts and ending each one it finishes - until the screen settles. Then it prints the
 * activity in front and the texts it shows, and saves a picture of it as target/start.png.
 * Outside the normal test run (app/pom.xml); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static final long SETTLE_MS = 3000;
    private static final long LIMIT_MS = 60000;

    private final List<ActivityController<?>> open = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        long started = System.currentTimeMillis();
        long quietSince = started;
        Activity front = front();
        while (System.currentTimeMillis() - quietSince < SETTLE_MS && System.currentTimeMillis() - started < LIMIT_MS) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
            }
            closeFinished();
            if (front() != front || next != null) {
                front = front();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }

        if (front == null) {
            System.out.println("START: no activity is open");
            return;
        }
        View root = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // each on a line of its own that starts with START, as the activity's and the picture's lines do: a reader who
        // keeps only the START lines of the build's output keeps the texts too
        System.out.println("START: " + front.getClass().getName());
        System.out.println("START texts: " + texts.size());
        for (String text : texts) {
            System.out.println("START text: " + text);
        }
        // the build's target/ holds test-classes/com/android/tools/test_config.properties
        File target = new File(StartExample.class.getClassLoader()
                .getResource("com/android/tools/test_config.properties").toURI()).getParentFile()
                .getParentFile().getParentFile().getParentFile().getParentFile();
        save(root, new File(target, "start.png"));
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        open.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void closeFinished() {
        for (ActivityController<?> controller : new ArrayList<>(open)) {
            if (controller.get().isFinishing()) {
                open.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    private Activity front() {
        return open.isEmpty() ? null : open.get(open.size() - 1).get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START picture: " + file.getAbsolutePath());
    }
}
