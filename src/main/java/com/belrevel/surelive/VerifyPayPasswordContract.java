package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Paying a conversion with the pay password: income (live), guild income (family) or red packets
 * into the chosen diamond package.
 */
public class VerifyPayPasswordContract {

    public interface View extends BaseView {
        void onPaySuccess();
    }

    /** The password screen: a paid conversion ends it. */
    public interface View2 extends View {
        void convertSuccess();

        @Override
        default void onPaySuccess() {
            convertSuccess();
        }
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<Object>> liveExchange(String rechargeId, String targetId, int rechargePrice, String password);

        Observable<JsonResultModel<Object>> familyExchange(String rechargeId, String targetId, int rechargePrice, String password);

        Observable<JsonResultModel<Object>> redExchangeGoldShell(String rechargeId, String targetId, int rechargePrice, String password);
    }
}
