package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Results are typed as Object, so the view has to cast them to whatever the calling presenter
 * sent.
 */
public class ObjectResultContract {

    public interface ObjectResultView extends BaseView {

        void showResult(Object object);

        void showResultWithMessage(Object object, String message);

        void showEmptyView();

        void showStatus(boolean success, String text);

        /**
         * showLoadingDialog and hideLoadingDialog form a pair. Each show needs a matching hide on
         * both the success and the failure path.
         */
        void showLoadingDialog();

        void hideLoadingDialog();
    }

    public interface ObjectResultModel extends BaseModel2 {

        Observable<JsonResultModel<Object>> sendSms(ChatProto.SmsRequestProto request);

        Observable<JsonResultModel<Object>> bindPhone(ChatProto.BindPhoneRequestProto request);

        Observable<JsonResultModel<Object>> requestPhoneCode(PhoneCodeProto.PhoneCodeRequestProto request);

        Observable<JsonResultModel<Object>> deleteItem(String id);

        Observable<JsonResultModel<Object>> updateItem(String s, int position);

        Observable<JsonResultModel<Object>> submitItem(String item, String content);
    }
}
