package com.belrevel.common.http;

import android.util.SparseArray;

/**
 * Texts for the states the client itself gives a failed request (negative codes). A code without
 * a text gives "ERROR:" and the code, which the subscribers do not show.
 */
public class LocalStateCode {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(-1, "请求失败，请稍后重试");
        MESSAGES.put(-2, "网络连接超时，请稍后重试");
        MESSAGES.put(-3, "数据解析错误");
        MESSAGES.put(-4, "无法连接服务器，请检查网络");
        MESSAGES.put(-5, "网络不可用，请检查网络是否连接！");
        MESSAGES.put(-7, "无法解析服务器地址，请检查网络");
        MESSAGES.put(-16, "操作过于频繁，请稍后再试");
    }

    public static String getStateCodeMsg(int code) {
        String message = MESSAGES.get(code);
        return message != null ? message : "ERROR:" + code;
    }
}
