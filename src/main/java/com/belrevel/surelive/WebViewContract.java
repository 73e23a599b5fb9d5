package com.belrevel.surelive;

import android.app.Activity;

import com.belrevel.common.http.JsonResultModel;
import com.google.protobuf.Message;

import io.reactivex.Observable;

/**
 * The web page screen's contract: what WebViewPresenter asks of its view and its model.
 */
public class WebViewContract {

    public interface WebViewView extends PayOrderContract.PayOrderView {
        Activity getActivity();

        /** Hands a server's answer to the page as onBroadcastCallJS(cmdId, json); a view without a page drops it. */
        default void broadcastToJs(int cmdId, Message broadcastData) {
        }

        default void onWeChatUnionid(String unionid) {
        }
    }

    public interface WebViewModelApi extends BaseModel2 {
        Observable<JsonResultModel<GoodsProto.GoodsBag>> queryGift(int type, String starId);

        Observable<JsonResultModel<GoodsProto.GiftSendRecordList>> loadGiftRecords(String lastId);
    }
}
