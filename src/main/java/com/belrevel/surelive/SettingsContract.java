package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the settings screen.
 */
public class SettingsContract {

    public interface SettingsView extends BaseView {

        /** true: the user is a patrol manager (avatar and ban menu), false: the report reasons. */
        void onModeChanged(boolean flag);

        void onExit();
    }

    public interface SettingsModel2 extends BaseModel2 {

        Observable<JsonResultModel<Object>> ban(String userId, boolean permanent);

        Observable<JsonResultModel<Object>> deleteAvatar(String userId);

        /**
         * Both extra values are plain ints. The order is scene then reason, and swapping them
         * still compiles.
         */
        Observable<JsonResultModel<Object>> report(String userId, int scene, int reason);

        /**
         * Emits a Boolean, and RxJava 2 observables cannot emit null, so "no answer" has to arrive
         * as an error or an empty stream.
         */
        Observable<Boolean> fetchChatSetting();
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
