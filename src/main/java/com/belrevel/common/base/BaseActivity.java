/*
 * Gives every screen one lifecycle and a few shared helpers. onCreate binds the layout, obtains
 * the presenter through a chain of overridable factories, joins the event bus and calls ten empty
 * hooks in a fixed order, while onStart and onDestroy pass on to the presenter. Three pieces of
 * per-screen state (a main-thread handler, a reusable progress dialog and a media-store observer
 * for screenshots) are made on first use and released in onDestroy.
 */
package com.belrevel.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.BaseView;
import com.belrevel.surelive.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * The screen every activity extends. onCreate shows getLayoutId(), binds the ButterKnife fields and
 * clicks, makes the presenter, joins the event bus (EventMessages come to onEventMessage), then runs
 * the setup hooks in order (onPrepareData ... loadData); screens override those they use.
 * onDestroy leaves the bus and ends the presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Both fields hold the same presenter, assigned together in onCreate; the lifecycle calls go
     * through presenter, so a screen may read either name.
     */
    protected P presenter;
    protected P mPresenter;
    private Handler handler;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    /**
     * The presenter of the screen; obtainPresenter, providePresenter and initPresenter hand on to it
     * unless a screen overrides one of them.
     */
    protected P createPresenter() {
        // Null by default, so a screen without a presenter still works: onStart and onDestroy skip
        // the calls.
        return null;
    }

    protected P initPresenter() {
        return createPresenter();
    }

    protected P providePresenter() {
        return initPresenter();
    }

    protected P obtainPresenter() {
        return providePresenter();
    }

    protected void onPrepareData(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initActivity(Bundle savedInstanceState) {
    }

    protected void onInitialize(Bundle savedInstanceState) {
    }

    protected void onViewCreated(Bundle savedInstanceState) {
    }

    protected void initListener(Bundle savedInstanceState) {
    }

    protected void initEvents(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void loadData(Bundle savedInstanceState) {
    }

    /**
     * Whether the screen receives events from the bus; all do unless they say otherwise.
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * Every EventMessage posted on the bus comes here, then to onEvent and onReceiveEvent; a screen
     * overrides the one it listens with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        onEvent(eventMessage);
    }

    public void onEvent(EventMessage eventMessage) {
        onReceiveEvent(eventMessage);
    }

    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Made after the views are bound and before the hooks, so every hook can use the presenter
        // and its bound fields.
        presenter = mPresenter = obtainPresenter();
        // EventBus refuses a second registration of the same object, so the check keeps a screen
        // that registered itself earlier from failing here; onEventMessage supplies the subscriber
        // method the bus requires.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The hooks run in this order with the same bundle, which is null on a first launch and
        // holds the saved state after a recreation; loading comes last so it finds views and
        // listeners already set.
        onPrepareData(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initActivity(savedInstanceState);
        onInitialize(savedInstanceState);
        onViewCreated(savedInstanceState);
        initListener(savedInstanceState);
        initEvents(savedInstanceState);
        initData(savedInstanceState);
        loadData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /**
     * Told of a screenshot taken while the screen listens (the newest picture, when its path names a
     * screenshot).
     */
    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    private ContentObserver screenshotObserver;
    /**
     * Path of the last screenshot reported; the media store may signal several changes for one
     * picture, and this keeps it from being reported twice.
     */
    private String lastScreenshotPath;

    /**
     * Replaces any earlier listener, so at most one observer is registered; the observer uses
     * getHandler(), so onChange and the listener run on the main thread.
     */
    public void setScreenshotListener(final OnScreenshotListener listener) {
        removeScreenshotListener();
        screenshotObserver = new ContentObserver(getHandler()) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Bitmap bitmap = latestScreenshot();
                if (bitmap != null) {
                    listener.onScreenshot(bitmap);
                }
            }
        };
        // Passing true also reports changes to single image URIs under the collection, which is
        // how a new picture shows up.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver);
    }

    public void removeScreenshotListener() {
        if (screenshotObserver != null) {
            getContentResolver().unregisterContentObserver(screenshotObserver);
            screenshotObserver = null;
        }
    }

    /**
     * Looks only at the newest image by DATE_ADDED. It returns null when there is none, when the
     * path lacks "screenshot" in any letter case, or when the path was already reported. The path
     * is remembered only after a successful decode, so a file that cannot be read yet can still be
     * reported on the next change.
     */
    private Bitmap latestScreenshot() {
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            if (path == null || !path.toLowerCase().contains("screenshot") || path.equals(lastScreenshotPath)) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                lastScreenshotPath = path;
            }
            return bitmap;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in turn the dialog, the screenshot observer, the handler's pending work, the
        // bus registration and the presenter, so no callback reaches the destroyed screen.
        super.onDestroy();
        dismissProgress();
        removeScreenshotListener();
        if (handler != null) {
            // A null token removes every pending callback and message posted through getHandler.
            handler.removeCallbacksAndMessages(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * These four return the activity itself, under the names the views and presenters call.
     */
    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getHostContext() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    /**
     * A handler on the main thread whose pending work ends with the screen.
     */
    public Handler getHandler() {
        // Created once per activity on the main looper and reused, so onDestroy can clear
        // everything posted on it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void launchActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void launchActivity(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
    }

    /**
     * A modal progress message over the screen, replaced by the next one, until dismissProgress.
     */
    public void showProgress(String message) {
        // A finishing screen gets no dialog; the call is ignored.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key does not close it; only dismissProgress does.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // A second call while the dialog shows only swaps its message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissLoadingDialog() {
        dismissProgress();
    }
}
