package com.belrevel.surelive;

import android.content.Context;

import com.belrevel.common.base.BaseApplication;
import com.belrevel.common.base.LogoutEvent;
import com.belrevel.common.http.mars.net.MarsServiceProxy2;
import com.belrevel.surelive.mvp.model.entity.AppInitEntity;
import com.belrevel.surelive.app.view.CommonRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * The application: the one context the screens and helpers share, and the flags they leave for each other.
 */
public class App extends BaseApplication {
    public static boolean needRefresh;
    public static boolean needRefreshUserInfo;
    public static boolean dynamicNeedRefresh;
    public static boolean splashPending;
    private static IWXAPI wxApi;

    static {
        // Every pull-to-refresh list shows the app's own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CommonRefreshHeader(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        EventBus.register(this);
    }

    /**
     * Signed out: the stored token no longer opens the main screen on the next start.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        UserSession.setTickToken("");
    }

    public static App getInstance() {
        return (App) BaseApplication.getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * The handle on WeChat that sign-in and sharing send their requests through.
     */
    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    /**
     * Starts what the screens need from the server: the settings, then the networking. Called on
     * each start of the loader; each call starts the networking anew.
     */
    public void init() {
        ServerConfig.init();
        startNetworksLogic();
    }

    /**
     * Registers the push listeners, asks AppInit where the servers are, then connects the long
     * link to the host and port it named (its state arrives as "MARS_CONNECT_STATUS" events).
     */
    public void startNetworksLogic() {
        PushDispatcher.init();
        ApiInitRequester.fetchAppInit().subscribe(new SimpleObserver<AppInitEntity>() {
            @Override
            public void onNext(AppInitEntity init) {
                MarsServiceProxy2.connect(ServerConfig2.SERVER_HOST, ServerConfig2.getPorts());
            }
        });
    }
}
