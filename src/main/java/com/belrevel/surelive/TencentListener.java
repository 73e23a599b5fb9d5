package com.belrevel.surelive;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * What QQ reports back after a share, told to the user in a short message.
 */
public class TencentListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.show("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.show("取消分享");
    }
}
