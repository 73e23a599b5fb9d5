package com.belrevel.surelive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What the server is told about this device: the login parameters every login carries, and the
 * device's addresses and names ("" where the system does not give them).
 */
public class DeviceInfo {
    /** A login's parameters: its type, then this device's id, type, model, system and app version. */
    public static AccountProto.ParamMap.Builder newParamMap(String loginType) {
        AccountProto.ParamMap.Builder params = AccountProto.ParamMap.newBuilder();
        params.addParamKey("loginType").addParamValue(loginType);
        params.addParamKey("deviceId").addParamValue(DeviceIdUtil.getDeviceId().toUpperCase());
        params.addParamKey("deviceType").addParamValue("1");
        params.addParamKey("model").addParamValue(getModel());
        params.addParamKey("release").addParamValue(getRelease());
        params.addParamKey("version").addParamValue(AppVersionUtils.getVersionName());
        params.addParamKey("channelId").addParamValue(ChannelUtil.getChannelId());
        return params;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei() {
        try {
            TelephonyManager telephony = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }
}
