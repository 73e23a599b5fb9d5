package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the settings screen.
 */
public class SettingsContract {

    public interface SettingsView extends BaseView {

        void showSwitch(boolean value);

        void showSaved();
    }

    public interface SettingsModel2 extends BaseModel2 {

        Observable<JsonResultModel<Object>> updateSwitch(String key, boolean enabled);

        Observable<JsonResultModel<Object>> updateSetting(String key);

        /**
         * Both extra values are plain ints. The order is withCoin then value, and swapping them
         * still compiles.
         */
        Observable<JsonResultModel<Object>> updateSettingWithValues(String key, int withCoin, int value);

        /**
         * Emits a Boolean, and RxJava 2 observables cannot emit null, so "no answer" has to arrive
         * as an error or an empty stream.
         */
        Observable<Boolean> checkSetting();
    }

    /**
     * The settings screen: message and sound notices, invisible mode.
     */
    public interface View extends BaseView {
        void onNotificationChanged(boolean enabled);

        void onSoundChanged(boolean enabled);

        void onInvisibleChanged(boolean invisible);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<Object>> setMessageNotify(ChatProto.MessageNotifyRequest request);

        Observable<JsonResultModel<Object>> setSoundNotify(ChatProto.SoundNotifyRequest request);

        Observable<JsonResultModel<Object>> setInvisible(ChatProto.InvisibleRequest request);
    }
}
