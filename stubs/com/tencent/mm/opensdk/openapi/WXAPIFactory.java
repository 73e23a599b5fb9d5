// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not on this machine, so every
// request is taken and answered as if the user cancelled it in WeChat: no sign-in code and no share
// result ever comes back to the app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", req.getClass().getName() + " for " + appId + ": cancelled by the user");
                return true;
            }
        };
    }
}
