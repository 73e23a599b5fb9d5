/*
 * Turns a protobuf message into an Observable that emits one JsonResultModel per subscription. The
 * optional GlobalMarsHandler can replace the outgoing message before it is sent, and it can also
 * transform the result. Between those two hooks, the message goes one of two ways based on its
 * class name. It goes either to a blocking short-link call or to a long-link task, which is
 * wrapped in AbstractMarsTaskWrapper and given to MarsServiceProxy2. Both paths subscribe on the
 * io scheduler. The only shared state is a static request id counter.
 */
package com.belrevel.common.http.mars.net;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.exception.MarsServerException;
import com.belrevel.common.http.mars.GlobalMarsHandler;
import com.belrevel.common.http.mars.NetConstants;
import com.belrevel.common.http.mars.ProtobufController;
import com.belrevel.common.http.mars.ShortLinkRequest;
import com.belrevel.common.http.mars.net.task.AbstractMarsTaskWrapper;
import com.google.protobuf.Message;
import com.belrevel.surelive.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestUtils<T> {
    /**
     * Shared by every instance. incrementAndGet means the first short-link request gets id 1.
     */
    private static final AtomicInteger requestIdCounter = new AtomicInteger(0);

    public static <T> Observable<JsonResultModel<T>> get(Message messageLite, GlobalMarsHandler mHandler){
        RequestUtils<T> request = new RequestUtils<>();
        return request.sendRequest(messageLite, mHandler);
    }

    /**
     * Passing a null handler skips both hooks, so the message and the result pass through
     * unchanged.
     */
    public static <T> Observable<JsonResultModel<T>> get(Message messageLite){
        RequestUtils<T> request = new RequestUtils<>();
        return request.sendRequest(messageLite, null);
    }

    private Observable<JsonResultModel<T>> sendRequest(Message messageLite, GlobalMarsHandler mHandler){
        // Built lazily from Observable.just, so nothing is sent until something subscribes. Each
        // subscriber triggers its own request.
        return Observable.just(messageLite).flatMap(new Function<Message, ObservableSource<Message>>() {
            @Override
            public ObservableSource<Message> apply(Message broadcastMessage2) throws Exception {
                if(mHandler != null) {
                    return mHandler.onRequestBefore(broadcastMessage2);
                }else{
                    return Observable.just(broadcastMessage2);
                }
            }
        }).flatMap(new Function<Message, ObservableSource<JsonResultModel<T>>>() {
            @Override
            public ObservableSource<JsonResultModel<T>> apply(Message broadcastMessage2) {
                // Center commands go over the short link, everything else over the long link
                String reqName = broadcastMessage2.getClass().getName();
                // This is a substring test on the fully qualified class name, package included.
                // Any class whose name contains CenterCmd anywhere takes the short path.
                if(reqName.contains("CenterCmd")) {
                    return sendShortRequest(broadcastMessage2);
                }else{
                    return sendLongRequest(broadcastMessage2);
                }
            }
        }).flatMap(new Function<JsonResultModel<T>, ObservableSource<JsonResultModel<T>>>() {
            @Override
            public ObservableSource<JsonResultModel<T>> apply(JsonResultModel<T> result) throws Exception {
                if(mHandler != null) {
                    // The post hook gets the message as passed to get, not the one onRequestBefore
                    // may have returned.
                    return mHandler.onResultResponse(result, messageLite);
                } else{
                    return Observable.just(result);
                }
            }
        });
    }

    private Observable<JsonResultModel<T>> sendLongRequest(Message messageLite){
        // The task is handed to MarsServiceProxy2 inside subscribe, so its callbacks run on
        // whatever thread delivers them and push into this emitter.
        return Observable.create(new ObservableOnSubscribe<JsonResultModel<T>>() {
            @Override
            public void subscribe(ObservableEmitter<JsonResultModel<T>> emitter) {
                MarsServiceProxy2.send(new AbstractMarsTaskWrapper(messageLite) {
                    @Override
                    public void onResponse(int cmd, int respType, Message bodyData) {
                        // A disposed emitter means the subscriber has gone away, so the response
                        // is dropped.
                        if (emitter != null && !emitter.isDisposed()) {
                            try{
                                JsonResultModel<T> result = null;
                                // The first argument is used as the command id. When it is zero or
                                // negative, the body is discarded and the result is built with
                                // null data.
                                if (cmd > 0) {
                                    result = JsonResultModel.getResult(respType, cmd, bodyData);
                                } else {
                                    result = JsonResultModel.getResult(respType, cmd, null);
                                }
                                emitter.onNext(result);
                            } catch(Exception e) {
                                emitter.onError(e);
                            }finally {
                                // The stream completes after one response, because each request
                                // yields one result.
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onEnd(MarsServerException e) {
                        // The failure from the task layer becomes this Observable's error. No
                        // result is emitted on this path.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Runs on an io thread because ShortLinkRequest.request is called directly inside map and its
     * result is used right away.
     */
    private Observable<JsonResultModel<T>> sendShortRequest(Message messageLite){
        return Observable.just(messageLite).map(new Function<Message, JsonResultModel<T>>() {
            @Override
            public JsonResultModel<T> apply(Message msg) throws Exception {
                String requestUrl = NetConstants.getShortLinkUrl();
                // The command id comes from the message builder, and each request gets a fresh
                // counter value, e.g. 1, then 2, then 3.
                int cmdId = ProtobufController.getProtoId(msg.toBuilder());
                int requestId = requestIdCounter.incrementAndGet();
                ShortLinkRequest.ResponseData responseData = new ShortLinkRequest().request(requestUrl, cmdId, requestId, msg);
                Message respData = null;
                // The body is decoded only when bytes came back, using the cmdId from the response
                // rather than the one sent. Otherwise respData stays null.
                if (responseData.protoData != null) {
                    respData = ProtobufController.decodeFromNet(responseData.cmdId, responseData.protoData);
                }
                // An exception in the response wins even when a body was decoded. Throwing it
                // inside map turns it into onError.
                if (responseData.responseException != null) {
                    throw responseData.responseException;
                }else{
                    return JsonResultModel.getResult(responseData.state, responseData.cmdId, respData);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The command name is the last dot-separated part of the response class name, e.g.
     * "a.b.Outer$Inner" gives "Outer$Inner". It stays empty when there is no body.
     */
    private static void printResponse(int taskId, ShortLinkRequest.ResponseData responseData, Message respData) {
        if (responseData.responseException != null) {
            Logger.debug("center_data", "receive message taskId:%d, exception:%s", taskId, responseData.responseException.getMessage());
        } else {
            String cmdName = "";
            if (respData != null) {
                String className = respData.getClass().getName();
                String[] split = className.split("\\.");
                cmdName = split[split.length - 1];
            }
            Logger.debug("center_data", "receive message taskId:%d, state:%d, cmdId:%d, cmdName:%s",
                    taskId, responseData.state, responseData.cmdId, cmdName
            );
            if (respData != null) {
                Logger.error("center_response_data", respData.toString());
            }
        }
    }
}
