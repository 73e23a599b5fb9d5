package com.belrevel.surelive;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One signed form POST of the API servers: the path is tried on each host in turn, and the first
 * host that answers gives the result, read from its JSON as the given class.
 */
public class ApiRequest<T> {
    private final Class<T> type;
    private final String path;
    private final List<String> hosts;
    private final TreeMap<String, String> params;

    public ApiRequest(Class<T> type, String path, List<String> hosts, TreeMap<String, String> params) {
        this.type = type;
        this.path = path;
        this.hosts = hosts;
        this.params = params;
    }

    public Observable<T> execute2() {
        return Observable.fromCallable(this::post);
    }

    private T post() throws IOException {
        IOException failure = new IOException("no API host");
        for (String host : hosts.toArray(new String[0])) {
            Request request = new Request.Builder().url(host + path)
                    .post(ApiInitRequester.buildFormBody(new TreeMap<>(params))).build();
            try (Response response = RetrofitFactory.createDefaultClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    return new Gson().fromJson(response.body().string(), type);
                }
                failure = new IOException(host + path + ": HTTP " + response.code());
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
