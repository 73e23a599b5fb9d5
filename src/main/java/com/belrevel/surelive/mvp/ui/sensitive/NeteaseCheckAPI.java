/*
 * Checks user text against a remote text-moderation endpoint and reports flagged text to the app's
 * backend. checkContent builds a signed form post and runs it synchronously inside
 * Observable.create. It then maps the response to an inner Observable: just(0) when the action is
 * 0, the yellowReport result otherwise, and an error for a non-200 code or a missing body. Callers
 * must subscribe on a background scheduler because the post blocks, and they must flatten the
 * nested Observable to get the final integer.
 */
package com.belrevel.surelive.mvp.ui.sensitive;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.mars.net.RequestUtils;
import com.belrevel.surelive.IpAddressProvider;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NeteaseCheckAPI {


    private static final String TXT_API_URL = "https://as.dun.163yun.com/v3/text/check";

    /**
     * Credentials and the business id are read once, when the class is first loaded, so later
     * configuration changes are not picked up.
     */
    private static String SECRET_ID = Config.getInstance().getYellowSecretId();
    private static String SECRET_KEY = Config.getInstance().getYellowSecretKey();
    private static String TXT_BUSINESS_ID = Config.getInstance().getTxtBusinessId();

    public static Observable<Observable<Integer>> checkContent(final int actionType, final String content) {
        return Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                // 设置实例参数
                Map<String, String> params = new HashMap<>(8);
                params.put("secretId", SECRET_ID);
                params.put("businessId", TXT_BUSINESS_ID);
                params.put("version", "v3.1");
                // 毫秒时间戳
                String curTime = System.currentTimeMillis() + "";
                params.put("timestamp", curTime);
                // A fresh random nonce and the millisecond timestamp make each signed request
                // distinct.
                params.put("nonce", String.valueOf(new Random().nextInt()));

                // dataId is the MD5 of the content plus the timestamp, so the same text checked at
                // two moments gets different ids.
                params.put("dataId", Md5Util.md5(content + curTime));
                params.put("content", content);
                params.put("ip", IpAddressProvider.getIp());
                // Every field must be in params before the signature is added, because
                // genSignature hashes the whole map.
                params.put("account", UserSession.getAccount());
                // 生成签名
                params.put("signature", SignatureUtils.genSignature(SECRET_KEY, params));

                // Blocks until the server answers or a 90-second timeout expires; an IOException
                // reaches the subscriber as onError.
                Response response = sentPost(TXT_API_URL, params);
                emitter.onNext(response);
            }
        }).map(new Function<Response, Observable<Integer>>() {
            @Override
            public Observable<Integer> apply(Response response) throws Exception {
                ResponseBody body = response.body();
                if (body != null) {
                    JsonParser parser = new JsonParser();
                    // body.string() reads the whole body and can be consumed only once. The body
                    // must be JSON with an integer code and a string msg, otherwise parsing throws
                    // and the stream errors.
                    JsonObject json = parser.parse(body.string()).getAsJsonObject();
                    int code = json.get("code").getAsInt();
                    String msg = json.get("msg").getAsString();
                    if (code == 200) {
                        Logger.i(String.format("checkTxt return=%s, content=%s", response, content));
                        JsonObject resultObject = json.getAsJsonObject("result");
                        // An action of 0 is emitted as it is; any other value is reported through
                        // yellowReport.
                        int action = resultObject.get("action").getAsInt();

                        int level = 0;
                        int label = 0;

                        if (action != 0) {//二次文本检测
                            // When there are several labels, each iteration overwrites level and
                            // label, so the report carries the last element's values; an empty
                            // array leaves both at 0.
                            JsonArray labels = resultObject.getAsJsonArray("labels");
                            for (JsonElement element : labels) {
                                JsonObject elementObject = element.getAsJsonObject();
                                level = elementObject.get("level").getAsInt();
                                label = elementObject.get("label").getAsInt();
                            }
                            String checkContent = StringUtils.normalize(content);
                            // The reported text goes through StringUtils.normalize. subscribeOn
                            // moves the backend request onto the io scheduler, and the Observable
                            // is returned without being subscribed.
                            return yellowReport(actionType, action, level, label, checkContent).subscribeOn(Schedulers.io());

                        } else {
                            return Observable.just(action);
                        }
                    } else {
                        Logger.e(String.format("checkTxt ERROR: code=%s, msg=%s, content=%s", code, msg, content));
                        // A non-200 code becomes an error Observable rather than a thrown
                        // exception, so it surfaces only when the inner Observable is subscribed.
                        return Observable.error(new Exception(String.format("checkTxt ERROR: code=%s, msg=%s, content=%s", code, msg, content)));
                    }
                } else {
                    return Observable.error(new Exception());
                }

            }
        });

    }

    /**
     * Sends the check result to the backend as a YellowReportRequest and emits the reply's integer
     * data, then completes. Only onResult is overridden here, so this Observable emits only when
     * the request yields a result.
     */
    public static Observable<Integer> yellowReport(int actionType, int action, int level, int label, String content) {

        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                RequestUtils.get(SensitiveCheckProtos.YellowReportRequest.newBuilder()
                        .setActionType(actionType)
                        .setAction(action)
                        .setLevel(level)
                        .setLabel(label)
                        .setContent(content)
                        .build()).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<JsonResultModel<Object>>() {
                    @Override
                    public void onResult(JsonResultModel<Object> model) {
                        RedEnvelopeProto.PullBlackResponse response = (RedEnvelopeProto.PullBlackResponse) model.getData();
                        int data = response.getData();
                        emitter.onNext(data);
                        emitter.onComplete();
                    }
                });
            }
        });

    }

    /**
     * Posts params as a URL-encoded form. Entries with null or empty values are logged but left
     * out of the body.
     */
    private static Response sentPost(String url, Map<String, String> params) throws IOException {
        // 需要post的数据
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Logger.i(entry.getKey() + "=" + entry.getValue());
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = builder.build();

        // 创建Request对象
        Request request = new Request.Builder().url(url).post(body).build();
        return create().newCall(request).execute();
    }

    @NonNull
    private static OkHttpClient create() {
        // A new client is built for every request, with 90-second read, connect and write
        // timeouts.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS);
        return builder.build();
    }
}
