/*
 * Maps a pay type number to a PayHandler: 2 gives the WeChat handler, and any other value,
 * including 1 and unknown numbers, gives the Alipay handler. The Alipay handler runs Alipay's
 * blocking payV2 call on an io thread, then posts the outcome on the main thread as a
 * PayResultEvent.
 */
package com.belrevel.surelive;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.belrevel.surelive.mvp.presenter.common.PayPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * The pay channel of a pay type: 1 Alipay, 2 WeChat Pay.
 */
public class PayHandlerFactory {
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    public static PayHandler create(int payType) {
        if (payType == PAY_TYPE_WECHAT) {
            return new WechatPayHandler();
        }
        return new AlipayHandler();
    }

    /**
     * Alipay: the order string goes to the Alipay app, whose answer status "9000" means paid.
     */
    static class AlipayHandler implements PayHandler<String> {
        private static final String STATUS_PAID = "9000";

        @Override
        public void pay(final Activity activity, PayPresenter presenter, final String orderString) {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and the
            // result is observed back on the main thread.
            Observable.fromCallable(() -> new PayTask(activity).payV2(orderString, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Map<String, String> result) -> {
                        Logger.e("alipay result:" + result);
                        // Any status other than the paid one, such as a user cancel, gives 2. A
                        // thrown error also posts 2, so each call produces exactly one event.
                        EventBus.post(new PayResultEvent(STATUS_PAID.equals(result.get("resultStatus")) ? 1 : 2));
                    }, error -> EventBus.post(new PayResultEvent(2)));
        }

        /**
         * Alipay answers through payV2's return value, not through an activity result, so this
         * method has nothing to handle.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
