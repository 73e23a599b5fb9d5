/*
 * Fetches the app's startup configuration from the server and stores it for later use.
 * fetchAppInit first puts any cached API host back into the shared host list, then on an IO thread
 * sends a request to the init endpoint with that list and an empty parameter map. applyAppInit
 * then copies each non-empty field of the reply into UserSession, AppSettings and the server
 * config classes. Separately, addCommonParams adds device and app fields to a parameter map and
 * signs it with buildSignString, and buildFormBody turns the signed map into a form body.
 */
package com.belrevel.surelive;

import android.text.TextUtils;

import com.belrevel.surelive.mvp.model.entity.AppInitEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

public class ApiInitRequester {

    public static final int VERSION = 1;

    /**
     * 生成待签名格式
     */
    private static String buildSignString(TreeMap<String, String> params) {
        // Entries are joined as key=value pairs separated by '&'. Because a TreeMap iterates in
        // ascending key order, the result is sorted by key, and the leading '&' is stripped at the
        // end. Example: {b=2, a=1, c=} gives "a=1&b=2".
        String signString = "";
        for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>)iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are removed from the caller's map itself, not
            // just skipped. They are therefore neither signed nor later added to the form body.
            if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
                iterator.remove();
                continue;
            }
            // An existing sign entry stays in the map but is kept out of the signed string, so a
            // map that was signed before can be signed again without the old sign affecting the
            // new one.
            if (entry.getKey().equals("sign")) {
                continue;
            }
            signString += "&" + key + "=" + value;
        }
        return signString.startsWith("&") ? signString.substring(1) : signString;
    }

    /**
     * Adds the device and app fields, then signs. The sign is the MD5 of the sorted query string
     * with the app key appended directly after it, for example "a=1&b=2" followed by the key. The
     * map is changed in place, and any caller keys with the same names are overwritten.
     */
    private static void addCommonParams(TreeMap<String, String> params) {
        params.put("channelId", ChannelUtil.getChannelId());
        params.put("deviceId", DeviceIdUtil.getDeviceId().toUpperCase());
        params.put("deviceType", "1");
        params.put("mac", DeviceInfo.getMac(App.getContext()));
        params.put("imei", DeviceInfo.getImei());
        params.put("model", DeviceInfo.getModel());
        params.put("release", DeviceInfo.getRelease());
        params.put("version", AppVersionUtils.getVersionName());
        // Signing has to come after all the puts above; a field added later would be sent but
        // would not be covered by the sign.
        String signBefore = buildSignString(params) + ServerConfig.getAppKey();
        params.put("sign", Md5Util.md5(signBefore));
    }

    /**
     * Signs the map in place, then copies every entry with a non-empty value into the form body.
     * Each key and value, including sign, is also written to the debug log.
     */
    static FormBody buildFormBody(TreeMap<String, String> map) {
        addCommonParams(map);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Logger.debug(entry.getKey() + "=" + entry.getValue());
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Copies the init reply into local state field by field. A field is applied only when it is
     * non-empty or non-zero, so an absent value keeps whatever an earlier init stored. The visitor
     * and new-user flags are the exception and are always written.
     */
    private static void applyAppInit(AppInitEntity data) {
        //接口地址
        String apiServer = data.getApiServer();
        // A new API host is appended to the shared host list only once. It is also cached so that
        // fetchAppInit can restore it on the next start.
        if (StringUtils.isNotEmpty(apiServer) && !ServerConfig2.getHosts().contains(apiServer)) {
            ServerConfig2.getHosts().add(apiServer);
            UserSession.put(AppConstants3.KEY_API_SERVER, apiServer);
        }
        String cdnServer = data.getCdnServer();
        if (StringUtils.isNotEmpty(cdnServer)) {
            UserSession.put(AppConstants3.KEY_CDN_SERVER, cdnServer);
        }
        int envtype = data.getEnvtype();
        // Zero means no environment was given. Any other value is stored, and the server
        // environment is switched to it.
        if (envtype != 0) {
            UserSession.put(AppConstants3.KEY_ENV_TYPE, envtype);
            ServerConfig.switchEnvironment(envtype);
        }
        String centerServer = data.getCenterServer();
        if (StringUtils.isNotEmpty(centerServer)) {
            UserSession.put(AppConstants3.KEY_CENTER_SERVER, centerServer);
        }
        String officialServer = data.getOfficialServer();
        if (StringUtils.isNotEmpty(officialServer)) {
            UserSession.put(AppConstants3.KEY_OFFICIAL_SERVER, officialServer);
        }
        String logicHost = data.getLogicHost();
        if (StringUtils.isNotEmpty(logicHost)) {
            // The logic port replaces both the single port and the port array, which is left with
            // one entry, so only that port remains.
            ServerConfig2.SERVER_HOST = logicHost;
            ServerConfig2.PORTS = new int[]{data.getLogicPort()};
            ServerConfig2.PORT = data.getLogicPort();
            UserSession.put(AppConstants3.KEY_LOGIC_HOST, logicHost);
            UserSession.put(AppConstants3.KEY_LOGIC_PORT, data.getLogicPort());
        }
        String logoServer = data.getLogoServer();
        if (StringUtils.isNotEmpty(logoServer)) {
            UserSession.put(AppConstants3.KEY_LOGO_SERVER, logoServer);
        }
        String musicServer = data.getMusicServer();
        if (StringUtils.isNotEmpty(musicServer)) {
            UserSession.put(AppConstants3.KEY_MUSIC_SERVER, musicServer);
        }
        String resServer = data.getResServer();
        if (StringUtils.isNotEmpty(resServer)) {
            UserSession.put(AppConstants3.KEY_RES_SERVER, resServer);
        }
        String h5Server = data.getH5Server();
        if (StringUtils.isNotEmpty(h5Server)) {
            UserSession.put(AppConstants3.KEY_H5_SERVER, h5Server);
        }
        if (StringUtils.isNotEmpty(data.getShareUrl())) {
            UserSession.put(AppConstants3.SHARE_URL_KEY, data.getShareUrl());
        }
        //强制升级
        if (data.getForceUpdate() != 0) {
            UserSession.put("force_update", data.getForceUpdate());
        }
        if (StringUtils.isNotEmpty(data.getDownloadUrl())) {
            UserSession.put(AppConstants3.KEY_DOWNLOAD_URL, data.getDownloadUrl());
        }
        if (StringUtils.isNotEmpty(data.getVersion())) {
            UserSession.put(AppConstants3.KEY_VERSION, data.getVersion());
        }
        AppSettings.setVisitor(data.isVisitor());
        AppSettings.setNew(data.isNew());
        // The look-me flag is only ever set to true here; a reply with isNew false leaves its
        // stored value unchanged.
        if (data.isNew()) {
            AppSettings.setNewLookMe(data.isNew());
        }
    }

    /**
     * Returns a cold Observable, so nothing is sent until it is subscribed. The cached API host is
     * merged into the host list first so that the request below receives it.
     */
    public static Observable<AppInitEntity> fetchAppInit() {
        Logger.error("=======doAppInit()========");
        String apiServer = UserSession.get(AppConstants3.KEY_API_SERVER);
        Logger.error("======appInit 本地缓存:" + apiServer);
        if (StringUtils.isNotEmpty(apiServer)) {
            if (!ServerConfig2.getHosts().contains(apiServer)) {
                ServerConfig2.getHosts().add(apiServer);
            }
        }
        // Observable.just captures the shared host list object itself, so any host added to it
        // before subscription is seen by the request. The flatMap runs on an IO thread.
        return Observable.just(ServerConfig2.getHosts()).subscribeOn(Schedulers.io()).flatMap(new Function<List<String>,
                        Observable<AppInitEntity>>() {
            @Override
            public Observable<AppInitEntity> apply(List<String> hosts) throws Exception {
                ApiRequest<AppInitEntity> request = new ApiRequest<>(AppInitEntity.class,
                                                                     "/Api/AppInit.do", hosts, new TreeMap<>());
                return request.execute2();
            }
        }).doOnNext(new Consumer<AppInitEntity>() {
            @Override
            public void accept(AppInitEntity init) throws Exception {
                Logger.error("doAppInit()>>>>>" + init.toString());
                applyAppInit(init);
            }
        });
    }
}
