/*
 * Splash screen that draws under a transparent status bar and shows the splash image. When a
 * session token is stored, it initialises the app, opens MainActivity and finishes at once.
 * Otherwise it registers on the event bus and creates the presenter and permission helper, and
 * each resume re-checks permissions and initialises the app. A MARS_CONNECT_STATUS event whose
 * status equals 4 then starts checkLoginAndLoad. That method either logs in as a visitor, with
 * onVisitorLogin opening MainActivity, or sends the user to LoginActivity. onDestroy unregisters
 * from the bus and clears the image.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.glide.GlideManager;
import com.belrevel.common.http.mars.MarsConnectInfo;
import com.belrevel.surelive.ActivityHelper;
import com.belrevel.surelive.App;
import com.belrevel.surelive.AppConstants;
import com.belrevel.surelive.AppSettings;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EventBus;
import com.belrevel.surelive.EventMessage;
import com.belrevel.surelive.R;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserDetailContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.presenter.LoaderPresenter;
import com.belrevel.surelive.mvp.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoaderActivity extends Activity implements UserDetailContract.UserDetailView {
    private ActivityHelper permissionHelper = null;

    private LoaderPresenter presenter;
    private ImageView loaderImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The insets listener and setStatusBarColor need newer APIs, so older devices keep the
        // default window layout.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(20)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Default insets are applied first and only the top inset is replaced with 0.
                    // Content then lies under the status bar while the left, right and bottom
                    // insets are kept.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Forces a fresh inset pass so the listener installed above takes effect now.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        setContentView(R.layout.activity_loader);
        loaderImage = findViewById(R.id.iv_loader);

        // Skipping the memory cache keeps the one-off splash drawable out of Glide's in-memory
        // cache.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
        // getLifecycleActivity in this class always returns null, so null is the first argument
        // passed here.
        GlideManager.loader(getLifecycleActivity(), loaderImage, R.drawable.background_splash, requestOptions);


        // Fast path for an existing session. The early return skips bus registration, the
        // presenter and permissionHelper, so those stay null on this path.
        if (StringUtils.isNotEmpty(UserSession.getToken())) {
            App.getInstance().init();
            MainActivity.launch(this, false, false);
            finish();
            Logger.e("----------------------------------start main");
            return;
        }

        // Registration must happen before the connection reports its status, or onComingEvent
        // never sees the event that drives navigation.
        EventBus.register(this);
        presenter = new LoaderPresenter(this);
        permissionHelper = new ActivityHelper(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Created lazily because the token path in onCreate returns before assigning it.
        if (permissionHelper == null) {
            permissionHelper = new ActivityHelper(this);
        }
        // App init runs on every resume where checkPermissions returns true, so it can run more
        // than once during the activity's life.
        if (permissionHelper.checkPermissions(AppConstants.REQUIRED_PERMISSIONS)) {
            startApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Guarded because the helper can still be null if a permission result arrives before
        // onResume created it.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only initialises the app, and navigation waits for the connection status event.
     */
    private void startApp() {
        App.getInstance().init();
    }


    /**
     * These view callbacks are empty, so presenter calls to them have no visible effect here.
     */
    @Override
    public void showToast(@NonNull String msg) {
    }

    @Override
    public void navigateTo(Class<?> clazz) {
    }

    @Override
    public void navigateToWithBundle(Class<?> clazz, Bundle bundle) {
    }

    @Override
    public FragmentActivity getLifecycleActivity() {
        // Always null, and every caller in this class receives null.
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComingEvent(EventMessage eventMessage) {
        // Only events with action MARS_CONNECT_STATUS and a MarsConnectInfo payload are handled. A
        // status other than 4 is ignored, so checkLoginAndLoad runs once for each event whose
        // status is 4.
        if (eventMessage == null) return;
        if (eventMessage.getAction().equals("MARS_CONNECT_STATUS")
                && eventMessage.getData() instanceof MarsConnectInfo) {

            MarsConnectInfo info = (MarsConnectInfo) eventMessage.getData();
            if (4 != info.getLonglinkstatus()) {
                return;
            }
            checkLoginAndLoad();
        }
    }


    /**
     * 检查是否登录并加载
     */
    private void checkLoginAndLoad() {
        // Visitor login needs both flags to be true, and any other combination goes to
        // LoginActivity and finishes this screen.
        boolean isLogin = AppSettings.isLogin();
        boolean isLoadedUser = AppSettings.isUserLoaded();

        if (isLogin && isLoadedUser) {
            // A new presenter replaces the one made in onCreate each time this branch runs.
            presenter = new LoaderPresenter(this);
            presenter.loginAsVisitor();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onVisitorLogin(JsonResultModel<UserProto.LoginResponse2> model) {
        // The response model is not read, and unlike the token path this does not finish the
        // loader.
        MainActivity.launch(this,false,true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of closing the splash. Returning
        // false stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The check is needed because the token path never registered, and unregistering an
        // unregistered subscriber is avoided.
        if (EventBus.isRegistered(this)) {
            EventBus.unregister(this);
        }
        clearLoaderImage();
    }

    private void clearLoaderImage() {
        // The same null lifecycle activity is passed as when the image was loaded.
        GlideManager.clearImageView(getLifecycleActivity(), loaderImage);
    }
}
